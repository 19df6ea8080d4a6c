// Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): a fix from Android's LocationManager.
package com.baidu.location;

import android.location.Location;

public class BDLocation {

    private final double latitude;
    private final double longitude;

    /**
     * Copies the platform's WGS-84 fix unconverted, unlike the SDK's GCJ-02/BD-09 coordinates.
     */
    public BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
