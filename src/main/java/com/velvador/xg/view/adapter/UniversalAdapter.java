/*
 * Binds each list item to one layout through a single data-binding variable id. The list is
 * swapped wholesale with putOrNotifyItemDatas. A row gets a click handler when there is an item
 * listener or when the adapter is in SELECT_SINGLE mode. In that mode a tap marks only the tapped
 * FutureweeksMapBean as selected before the listener is called. Subclasses such as
 * BaseBindingAdapter and TaskAdapter extend the binding and the data handling.
 */
package com.velvador.xg.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvador.xg.bean.response.TaskResponse;
import com.velvador.xg.interfaces.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用适配器：条目布局 + 绑定变量 id
 */
public class UniversalAdapter<T> extends RecyclerView.Adapter<UniversalAdapter.BindingHolder> {
    //单选（日期条）
    public static final int SELECT_SINGLE = 0;

    /**
     * The two-argument constructor sets this to -1, so only the three-argument constructor with
     * SELECT_SINGLE turns on selection marking.
     */
    private final int mSelectMode;
    private final int mLayoutId;
    private final int mVariableId;
    private List<T> mDatas = new ArrayList<>();
    private OnRvItemClickListener<T> mListener;

    public UniversalAdapter(int layoutId, int variableId) {
        this(-1, layoutId, variableId);
    }

    public UniversalAdapter(int selectMode, int layoutId, int variableId) {
        this.mSelectMode = selectMode;
        this.mLayoutId = layoutId;
        this.mVariableId = variableId;
    }

    public void putOrNotifyItemDatas(List<T> datas) {
        // The given list is kept as is rather than copied, so the caller and the adapter share it
        // afterwards; null becomes a new empty list.
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setOnItemClickListener(OnRvItemClickListener<T> listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = mDatas.get(position);
        holder.binding.setVariable(mVariableId, item);
        // Applies the bindings at once so a reused row does not briefly show its previous item.
        holder.binding.executePendingBindings();
        if (mListener == null && mSelectMode != SELECT_SINGLE) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            // A negative position means the row is no longer bound to an item, for example after
            // it was removed, so the tap is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index < 0) {
                return;
            }
            if (mSelectMode == SELECT_SINGLE) {
                // Only FutureweeksMapBean entries are marked and other types are skipped. Tapping
                // row 2 of 5 sets select true on row 2 and false on rows 0, 1, 3 and 4.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i) instanceof TaskResponse.FutureweeksMapBean) {
                        ((TaskResponse.FutureweeksMapBean) mDatas.get(i)).setSelect(i == index);
                    }
                }
                notifyDataSetChanged();
            }
            if (mListener != null) {
                // In single-select mode the listener runs after the selection has been updated and
                // the refresh requested.
                mListener.onItemClick(v, index, mDatas.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
