package com.velvador.xg.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvador.xg.R;
import com.velvador.xg.bean.entity.AudioEntity;
import com.velvador.xg.function.audiorecorde.AudioPlayManager;
import com.velvador.xg.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表：点击播放；canDelete 为 true 时每行可删除（删除同时移出传入的列表）
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {
    private final int mLayoutId;
    private final int mBrId;
    private final boolean canDelete;
    private List<AudioEntity> mDatas = new ArrayList<>();

    public AudioAdapter(int layoutId, int brId, boolean canDelete) {
        this.mLayoutId = layoutId;
        this.mBrId = brId;
        this.canDelete = canDelete;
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
        View delete = holder.itemView.findViewById(R.id.ivAudioDelete);
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            AudioPlayManager.getInstance().stopPlay();
            AudioEntity removed = mDatas.remove(index);
            if (removed.isLocal()) {
                FileUtils.delete(removed.getCurrentPath());
            }
            notifyDataSetChanged();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
