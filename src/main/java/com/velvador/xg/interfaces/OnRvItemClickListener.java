/*
 * Callback for a RecyclerView row click, passing the view, its position and its item.
 */
package com.velvador.xg.interfaces;

import android.view.View;

/**
 * RecyclerView 条目点击
 */
public interface OnRvItemClickListener<T> {

    void onItemClick(View view, int position, T data);
}
