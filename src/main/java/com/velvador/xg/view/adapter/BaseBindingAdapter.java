package com.velvador.xg.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用绑定适配器：每行用 layoutId 布局，数据设到变量 variableId
 */
public class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder>
{
    private final int layoutId;
    private final int variableId;
    private final List<T> mData = new ArrayList<>();

    public BaseBindingAdapter(int layoutId, int variableId)
    {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public List<T> getData()
    {
        return mData;
    }

    //替换全部数据
    public void setNewData(List<T> data)
    {
        mData.clear();
        if (data != null)
        {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    //追加一页数据
    public void addData(List<T> data)
    {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position)
    {
        holder.binding.setVariable(variableId, mData.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder
    {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
