/*
 * Wraps a single Baidu LocationClient created from the given context and forwards listener
 * registration, start and stop to it. Callers register a listener, call start, and later stop and
 * unregister that same listener.
 */
package com.velvador.xg.services;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * 单次定位服务
 */
public class LocationOnceService {

    private final LocationClient client;

    public LocationOnceService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
