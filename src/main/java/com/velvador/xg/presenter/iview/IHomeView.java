/*
 * Callback contract through which home screen results reach a view: a phone code, a task list with
 * its date, weekly task groups and statistics.
 */
package com.velvador.xg.presenter.iview;

import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.bean.response.StatisticsResponse;
import com.velvador.xg.bean.response.TaskResponse;

import java.util.List;

public interface IHomeView {

    void onGetPhoneCodeSuccess(String phoneCode);

    void onTaskListSuccess(List<TaskEntity> list, String date);

    void onTaskWeekSuccess(List<TaskResponse.FutureweeksMapBean> list);

    void onStatisticsSuccess(StatisticsResponse response);
}
