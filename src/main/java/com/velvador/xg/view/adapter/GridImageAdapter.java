/*
 * Shows the chosen pictures in a grid with an extra add cell at the end until selectMax is
 * reached. Tapping the add cell calls the required OnAddPicClickListener. Tapping a picture calls
 * the optional item listener. Deleting a picture removes it from the list and removes its matching
 * local path from Constants.pictureUploadPaths. Callers reach and change the same list instance
 * through setList and getData.
 */
package com.velvador.xg.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.xg.Constants;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.manager.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片九宫格，未选满时最后一格为添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final OnAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The limit on pictures; once the list is this long, the add cell disappears.
     */
    private int selectMax = 9;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public GridImageAdapter(BaseActivity context, OnAddPicClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and a limit of 9 there are 4 rows, the last being the add cell; with 9
        // pictures there are exactly 9 rows.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //添加按钮
        if (position == list.size()) {
            GlideEngine.createGlideEngine().loadImage(R.drawable.picture_icon_camera, holder.fiv, 20);
            holder.ivDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        GlideEngine.createGlideEngine().loadImage(list.get(position).getPath(), holder.fiv, 20);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at tap time because earlier deletions shift rows after this
            // holder was bound.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            LocalMedia media = list.remove(index);
            //与上传时相同的本地路径作为 key
            String path = media.getPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getRealPath();
            }
            if (TextUtils.isEmpty(path) || path.contains("content")) {
                path = media.getAndroidQToPath();
            }
            // The shared path list may be null, for example before anything was uploaded, so it is
            // checked before removing from it.
            if (Constants.pictureUploadPaths != null) {
                Constants.pictureUploadPaths.remove(path);
            }
            // A full refresh is used because every later position shifts and the add cell may come
            // back.
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
