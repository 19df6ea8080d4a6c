/*
 * Callbacks for a task history map view: receiving clock points, adding punch card marker options
 * and drawing a path of coordinates.
 */
package com.velvador.xg.presenter.iview;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velvador.xg.bean.entity.ClockEneity;

import java.util.List;

public interface ITaskHistoryView {
    void onGetPointList(List<ClockEneity> clock);

    void addPunchCardMark(MarkerOptions option);

    void onDrawPath(List<LatLng> list);
}
