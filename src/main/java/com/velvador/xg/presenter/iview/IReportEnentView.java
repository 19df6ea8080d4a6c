/*
 * Callbacks that deliver a recorded audio path with its duration, and a ready image grid adapter.
 */
package com.velvador.xg.presenter.iview;

import com.velvador.xg.view.adapter.GridImageAdapter;

public interface IReportEnentView {
    void recordAudioSuccess(String path, long recordingTime);

    void initAdapterSuccess(GridImageAdapter adapter);
}
