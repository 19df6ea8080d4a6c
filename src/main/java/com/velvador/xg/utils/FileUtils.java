/*
 * Static helpers that create, test and delete files by path; a null or empty path always yields
 * false.
 */
package com.velvador.xg.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    //文件不存在则创建（含父目录）
    public static boolean createOrExistsFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // An existing directory at the path counts as failure, not success.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        // A parent directory that cannot be created makes the method return false here instead of
        // letting createNewFile throw.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
