/*
 * Callbacks for a task report view: an audio recording path and duration, a ready image grid
 * adapter, and an error dialog for a clock entry.
 */
package com.velvador.xg.presenter.iview;

import com.velvador.xg.bean.entity.ClockEneity;
import com.velvador.xg.view.adapter.GridImageAdapter;

public interface IReportTaskView {

    void recordAudioSuccess(String path, long recordingTime);

    void initAdapterSuccess(GridImageAdapter adapter);

    void showErrorDialog(ClockEneity clockEneity, String error);
}
