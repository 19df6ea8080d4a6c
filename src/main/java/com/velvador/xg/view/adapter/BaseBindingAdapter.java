/*
 * Adds paging on top of UniversalAdapter: one call replaces the whole list, another appends a page
 * after the rows already shown.
 */
package com.velvador.xg.view.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表适配器：替换全部数据或追加一页
 */
public class BaseBindingAdapter<T> extends UniversalAdapter<T> {

    public BaseBindingAdapter(int layoutId, int variableId) {
        super(layoutId, variableId);
    }

    //替换全部数据
    public void setNewData(List<T> data) {
        // The list is copied so that later changes to the caller's list do not alter the rows; a
        // null list ends up empty.
        putOrNotifyItemDatas(data == null ? null : new ArrayList<>(data));
    }

    //追加一页数据
    public void addData(List<T> data) {
        // The old count is both the insert position and the first new index. For example, 10 rows
        // plus a page of 5 announces the range 10 to 14.
        int start = getItemCount();
        getData().addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
