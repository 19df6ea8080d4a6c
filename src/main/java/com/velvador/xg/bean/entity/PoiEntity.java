/*
 * Holds a chosen place, a name plus a map coordinate, and is Parcelable so it can travel in an
 * Intent or Bundle. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, because a parcel holds no field names.
 */
package com.velvador.xg.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * 选择的地点
 */
public class PoiEntity implements Parcelable {
    private String name;
    private LatLng latLng;

    public PoiEntity(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    protected PoiEntity(Parcel in) {
        name = in.readString();
        // Passes LatLng's own class loader so the map library class can be found when the
        // coordinate is rebuilt.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Creator<PoiEntity> CREATOR = new Creator<PoiEntity>() {
        @Override
        public PoiEntity createFromParcel(Parcel in) {
            return new PoiEntity(in);
        }

        @Override
        public PoiEntity[] newArray(int size) {
            return new PoiEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(latLng, flags);
    }
}
