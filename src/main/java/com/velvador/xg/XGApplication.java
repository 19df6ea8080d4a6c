/*
 * Keeps a static reference to the running Application, set in onCreate, so getInstances returns
 * null until then. MMKV is initialised before the shared location service is created.
 */
package com.velvador.xg;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.velvador.xg.services.LocationOnceService;

public class XGApplication extends Application {

    private static XGApplication instance;

    public LocationOnceService locationService;

    public static XGApplication getInstances() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        locationService = new LocationOnceService(getApplicationContext());
    }
}
