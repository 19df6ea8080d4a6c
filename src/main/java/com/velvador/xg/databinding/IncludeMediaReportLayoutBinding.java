/*
 * Holds typed references to a media section of a form: labels and lists for pictures and audio, an
 * audio Button with a WaveLineView, and a video block with preview, play and delete icons. The
 * subclass locates each view in the inflated layout and passes them all to the single protected
 * constructor. That constructor stores them in final public fields, so callers reach the views
 * directly.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;



import jaygoo.widget.wlv.WaveLineView;

/**
 * 上报的媒体部分：照片、语音、视频
 */
public abstract class IncludeMediaReportLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAudio;
    @NonNull
    public final ImageView ivPlayVideo;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivVideoDelete;
    @NonNull
    public final RelativeLayout rlVideo;
    @NonNull
    public final RecyclerView rvAudio;
    @NonNull
    public final RecyclerView rvPicture;
    @NonNull
    public final TextView tvAudio;
    @NonNull
    public final TextView tvPicture;
    @NonNull
    public final TextView tvVideo;
    /**
     * vw is typed only as View; nothing here gives it a narrower type.
     */
    @NonNull
    public final View vw;
    @NonNull
    public final WaveLineView waveLineView;

    /**
     * Parameters follow the field order. Three TextViews and two RecyclerViews share types, so a
     * caller that swaps them still compiles but binds the wrong views.
     */
    protected IncludeMediaReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAudio
        , ImageView ivPlayVideo
        , ImageView ivVideo
        , ImageView ivVideoDelete
        , RelativeLayout rlVideo
        , RecyclerView rvAudio
        , RecyclerView rvPicture
        , TextView tvAudio
        , TextView tvPicture
        , TextView tvVideo
        , View vw
        , WaveLineView waveLineView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAudio = btnAudio;
        this.ivPlayVideo = ivPlayVideo;
        this.ivVideo = ivVideo;
        this.ivVideoDelete = ivVideoDelete;
        this.rlVideo = rlVideo;
        this.rvAudio = rvAudio;
        this.rvPicture = rvPicture;
        this.tvAudio = tvAudio;
        this.tvPicture = tvPicture;
        this.tvVideo = tvVideo;
        this.vw = vw;
        this.waveLineView = waveLineView;
    }
}
