/*
 * Activity with no UI of its own that launches the system camera's video capture. It copies the
 * returned video from its content Uri into a timestamped .mp4 under Constants.FILE_VIDEO_PATH and
 * returns that path to its caller. It finishes in every case.
 */
package com.velvador.xg.function.videorecorde;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.velvador.xg.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制视频：调用系统相机录像，复制到 FILE_VIDEO_PATH 后返回 key_intent_video_path
 */
public class RecordVideoActivity extends Activity {
    private static final int REQUEST_VIDEO_CAPTURE = 1;

    public static void start(Activity activity, int requestCode) {
        // The caller's requestCode applies to this activity's result. REQUEST_VIDEO_CAPTURE is
        // used only for the round trip to the camera.
        activity.startActivityForResult(new Intent(activity, RecordVideoActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重建时相机已打开，不再打开一次
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled is set first, so any path that does not reach the OK result below returns
        // canceled. Those paths are a camera cancel, missing data or a copy failure.
        setResult(RESULT_CANCELED);
        //相机返回录像的 Uri，复制为本地文件
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            new File(Constants.FILE_VIDEO_PATH).mkdirs();
            // The path is built by plain string concatenation, so FILE_VIDEO_PATH must end with a
            // separator for the file to land inside the directory created above.
            String videoPath = Constants.FILE_VIDEO_PATH + System.currentTimeMillis() + ".mp4";
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(videoPath)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                setResult(RESULT_OK, new Intent().putExtra("key_intent_video_path", videoPath));
            } catch (IOException e) {
                // Removes a partly copied file so nothing half-written stays behind. The result
                // then stays canceled.
                new File(videoPath).delete();
            }
        }
        finish();
    }
}
