/*
 * Gathers app-wide constants and mutable static caches: the permission groups to request, storage
 * folders for recorded audio and video, and fields that other code fills at run time and reads
 * later, such as the current position, event types, help numbers and the map of uploaded pictures.
 * These static fields start as null, or as empty text for the unit name, so readers must cope with
 * a value that has not been set yet.
 */
package com.velvador.xg;

import android.Manifest;
import android.os.Environment;

import com.baidu.mapapi.model.LatLng;
import com.velvador.xg.bean.response.EventTypeResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 全局常量与运行时缓存
 */
public class Constants {
    //服务器地址
    public static final String BASE_URL = "http://service.example/tsscjk/";
    //登录是否需要手机号和短信验证码：0 不需要，1 需要
    public static int IS_SHOW_PHONE = 0;

    public static final String[] ALLPERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] LOCATIONPERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CALLPHONEPERMS = {Manifest.permission.CALL_PHONE};

    //当前定位
    public static LatLng sDefaultLatLng;
    //事件类型
    public static List<EventTypeResponse> sTaskType;
    //单位名称
    public static String sTaskUnit = "";
    //求助电话
    public static List<String> sHelpPhone;
    //已上传的图片：本地路径 -> 服务器路径
    public static Map<String, String> pictureUploadPaths;

    /**
     * Evaluated once when the class loads. The audio and video paths below build on this root and
     * end with a separator, so a file name can be appended directly.
     */
    private static final String FILE_ROOT = Environment.getExternalStorageDirectory() + File.separator + "xg" + File.separator;
    public static final String FILE_AUDIO_PATH = FILE_ROOT + "audio" + File.separator;
    public static final String FILE_VIDEO_PATH = FILE_ROOT + "video" + File.separator;
}
