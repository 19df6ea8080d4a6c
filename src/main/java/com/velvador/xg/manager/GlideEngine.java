/*
 * Glide-based image loader that serves as PictureSelector's ImageEngine. The ImageEngine overloads
 * load a URL tied to the given Context, with folder and grid cells centre-cropped. The extra
 * radius overloads take a resource id or a path, crop it to the ImageView and round the corners.
 */
package com.velvador.xg.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide 图片加载引擎（PictureSelector 及页面通用）
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Returns a new instance on every call. The class holds no state, so instances are
        // interchangeable.
        return new GlideEngine();
    }

    //加载本地资源图片，radius 为圆角像素
    public void loadImage(int resId, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the final cropped
        // bitmap. Glide's RoundedCorners requires a radius greater than 0.
        Glide.with(imageView).load(resId).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    //加载路径或网络图片（视频取首帧），radius 为圆角像素
    public void loadImage(String path, ImageView imageView, int radius) {
        Glide.with(imageView).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
