/*
 * Callbacks for a task execution map view: the current location with a radius, clock points with
 * an exactness flag, punch card markers, a path to draw, and an error dialog for a clock entry.
 */
package com.velvador.xg.presenter.iview;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velvador.xg.bean.entity.ClockEneity;

import java.util.List;

public interface ITaskExecuteView {
    void onCurrentLocation(LatLng latLng, float radius);

    void onGetPonitList(List<ClockEneity> list, boolean isExact);

    void addPunchCardMark(MarkerOptions marker);

    void onDrawPath(List<LatLng> list);

    void showErrorDialog(ClockEneity entity,String err);

    void isExact(int i);
}
