/*
 * Binds task rows through BaseBindingAdapter and then hides or shows the status label depending on
 * whether the list holds the coming week's tasks.
 */
package com.velvador.xg.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.databinding.ItemTaskLayoutBinding;

/**
 * 任务列表；未来一周的任务还没有状态，不显示状态
 */
public class TaskAdapter extends BaseBindingAdapter<TaskEntity> {
    /**
     * When true, rows are the coming week's tasks and the tvStatus label is hidden.
     */
    private boolean isWeeks;

    public TaskAdapter(int layoutId, int variableId, boolean isWeeks) {
        super(layoutId, variableId);
        this.isWeeks = isWeeks;
    }

    public void setWeeks(boolean weeks) {
        isWeeks = weeks;
        // Rebinds every row so the status label's visibility follows the new flag.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // The generic binding runs first; the label visibility is set after it.
        super.onBindViewHolder(holder, position);
        ((ItemTaskLayoutBinding) holder.binding).tvStatus.setVisibility(isWeeks ? View.GONE : View.VISIBLE);
    }
}
