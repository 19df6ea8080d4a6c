/*
 * Callbacks for a launcher view: receiving a phone code and showing a dialog for task entities.
 */
package com.velvador.xg.presenter.iview;

import com.velvador.xg.bean.entity.TaskEntity;

import java.util.List;

public interface ILauncherView {

    void onGetPhoneCodeSuccess(String phoneCode);

    void showTempoaryDialog(List<TaskEntity> entities);

}
