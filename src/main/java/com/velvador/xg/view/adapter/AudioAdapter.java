package com.velvador.xg.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvador.xg.bean.entity.AudioEntity;
import com.velvador.xg.function.audiorecorde.AudioPlayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表：点击播放。isRecord 为 true 是上报页刚录的音频，false 是详情页服务器上的音频
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {
    private final int mLayoutId;
    private final int mBrId;
    private List<AudioEntity> mDatas = new ArrayList<>();

    public AudioAdapter(int layoutId, int brId, boolean isRecord) {
        this.mLayoutId = layoutId;
        this.mBrId = brId;
    }

    public void putOrNotifyItemDatas(List<AudioEntity> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AudioEntity entity = mDatas.get(position);
        holder.binding.setVariable(mBrId, entity);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> AudioPlayManager.getInstance().play(entity.getCurrentPath()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
