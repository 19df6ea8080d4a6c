/*
 * Callbacks for a temporary report view: a ready image grid adapter and a commit message.
 */
package com.velvador.xg.presenter.iview;

import com.velvador.xg.view.adapter.GridImageAdapter;

public interface IReportTemporaryView {
    void initAdapterSuccess(GridImageAdapter adapter);

    void commitSuccess(String msg);
}
