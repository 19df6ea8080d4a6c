/*
 * A RecyclerView that adds row clicks, a load-more trigger and an empty view. When a row is
 * attached it gets a click handler that reports the row's current adapter position. Scrolling
 * until the last row is visible calls the load-more listener once and sets isLoading, which blocks
 * further calls until the caller runs loadMoreComplete. setEmptyView inflates an empty layout
 * once, places it beside the list or its SwipeRefreshLayout and swaps visibility, and
 * setEmptyViewEnabled switches back.
 */
package com.velvador.xg.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 列表：行点击、滑到底部加载更多、空数据视图
 */
public class LoadMoreRecyclerView extends RecyclerView
{
    public interface OnItemClickListener
    {
        void onItemClick(View v, int position);
    }

    public interface OnLoadMoreListener
    {
        void onLoadMore();
    }

    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set when load-more fires and cleared only by loadMoreComplete; while it is set, no further
     * load-more calls happen.
     */
    private boolean isLoading;
    private View mEmptyView;

    public LoadMoreRecyclerView(@NonNull Context context)
    {
        this(context, null);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // A layout manager given in XML attributes is kept; a vertical LinearLayoutManager is only
        // the fallback.
        if (getLayoutManager() == null)
        {
            setLayoutManager(new LinearLayoutManager(context));
        }
        //行被加入列表时设置点击
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener()
        {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view)
            {
                // The listener is checked when a row attaches, so rows already on screen when
                // setOnItemClickListener is called get no handler until they attach again.
                if (mOnItemClickListener != null)
                {
                    view.setOnClickListener(v -> {
                        // The position is resolved at tap time, so rows that moved after attaching
                        // still report where they are now.
                        int position = getChildAdapterPosition(v);
                        if (position != NO_POSITION)
                        {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view)
            {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener)
    {
        mOnLoadMoreListener = listener;
    }

    //加载结束，允许下一次加载更多
    public void loadMoreComplete()
    {
        isLoading = false;
    }

    @Override
    public void onScrolled(int dx, int dy)
    {
        super.onScrolled(dx, dy);
        // Fires once when the last row is shown, until loadMoreComplete().
        if (mOnLoadMoreListener != null && !isLoading && getAdapter() != null && getAdapter().getItemCount() > 0
                && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1)
        {
            isLoading = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 显示空数据视图：加在列表(或包着它的 SwipeRefreshLayout)的父布局里、紧跟其后，并隐藏列表
     */
    public void setEmptyView(int layoutRes)
    {
        // The view is inflated and inserted only once; later calls reuse it even if a different
        // layoutRes is passed.
        if (mEmptyView == null)
        {
            // When the list sits inside a SwipeRefreshLayout, the empty view goes beside that
            // wrapper rather than inside it.
            View anchor = getParent() instanceof SwipeRefreshLayout ? (View) getParent() : this;
            ViewGroup parent = (ViewGroup) anchor.getParent();
            mEmptyView = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
            // Inserting at the anchor's index plus one places the empty view directly after the
            // list or its wrapper.
            parent.addView(mEmptyView, parent.indexOfChild(anchor) + 1);
        }
        setEmptyViewEnabled(true);
    }

    public void setEmptyViewEnabled(boolean enabled)
    {
        if (mEmptyView != null)
        {
            mEmptyView.setVisibility(enabled ? VISIBLE : GONE);
        }
        // Only the list's own visibility changes; a wrapping SwipeRefreshLayout keeps its
        // visibility.
        setVisibility(enabled ? GONE : VISIBLE);
    }
}
