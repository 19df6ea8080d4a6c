/*
 * Robolectric tests of the incident-report flow, each run after Harness.startServer(). The main
 * test drives the whole form from the home screen. It hands activity results back by hand between
 * screens, feeds pictures through the picture selector's static listener, and adds a voice note
 * and a video. It then commits and reads the saved event back through NetWorkManager to check what
 * was stored. Other tests cover the success screen's two exits, the order of the form's checks,
 * the permission-denied toast and the WAV file that IdealRecorder writes. Shared static state
 * (Constants.sDefaultLatLng, Constants.pictureUploadPaths, PictureSelectionConfig.listener) is set
 * directly, and reload events are counted on the default EventBus.
 */
package com.velvador.xg;

import static com.velvador.xg.Harness.click;
import static com.velvador.xg.Harness.type;
import static com.velvador.xg.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.xg.bean.request.EventHistoryRequest;
import com.velvador.xg.bean.response.EventListResponse;
import com.velvador.xg.function.audiorecorde.IdealRecorder;
import com.velvador.xg.function.audiorecorde.StatusListener;
import com.velvador.xg.function.videorecorde.RecordVideoActivity;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.view.activitys.LauncherActivity;
import com.velvador.xg.view.activitys.LocationSelectActivity;
import com.velvador.xg.view.activitys.RecordEventActivity;
import com.velvador.xg.view.activitys.ReportEventActivity;
import com.velvador.xg.view.activitys.ReportSuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportEventTest {

    @Before
    public void setUp() {
        Harness.startServer();
    }

    /**
     * Makes a file of that many zero bytes through Harness.file; for example, file("a.jpg", 3000)
     * gives a 3000-byte file.
     */
    private static File file(String name, int size) {
        return Harness.file(name, new byte[size]);
    }

    /**
     * Wraps a file as the LocalMedia the picture selector would hand back, carrying only its path.
     */
    private static LocalMedia media(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        return media;
    }

    /** Answers the screen the activity started for a result with the given result. */
    private static void answer(Activity activity, Intent data) {
        // Takes the activity's oldest pending start-for-result, which must exist (with none
        // pending the call gives null and .intent throws), and delivers RESULT_OK with the data,
        // since Robolectric never runs the started screen itself.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void aFullReportIsSavedWithItsPicturesVoiceNoteAndVideo() throws Exception {
        LauncherActivity launcher = Harness.home("zhangsan");
        // Registered on the default EventBus before the commit so the reloads it causes can be
        // counted; the test expects exactly one at the end.
        Harness.Reloads reloads = new Harness.Reloads(273);
        EventBus.getDefault().register(reloads);
        // This fixed default position is what the report saves: the latitude 30.2741 set here
        // comes back as the string "30.2741" from the event list.
        Constants.sDefaultLatLng = new LatLng(30.2741, 120.1551);
        View home = launcher.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        click(home.findViewById(R.id.tvReportIcon));
        ReportEventActivity report = Harness.next(launcher, ReportEventActivity.class);

        click(report.findViewById(R.id.etIncidentSite));
        LocationSelectActivity select = Harness.next(report, LocationSelectActivity.class);
        type(select, R.id.etName, "北门");
        click(select.findViewById(R.id.btnSure));
        // Robolectric does not pass the picker's result back on its own, so its result code and
        // intent are handed to the report screen's pending request by hand; the video below uses
        // the same pattern.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        type(report, R.id.etDetailedAddress, "3号楼东侧");
        type(report, R.id.etTaskTitle, "消防通道堵塞");
        // The event unit is filled in later rather than at once, so the test polls for the
        // expected name instead of asserting right away.
        waitFor(() -> "星光园区管理处".equals(((TextView) report.findViewById(R.id.etEventUnit)).getText().toString()));
        click(report.findViewById(R.id.etEventType));
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rvEventType);
        // The dialog's RecyclerView has no holder for row 0 until it has been laid out, hence the
        // wait before clicking it.
        waitFor(() -> types.findViewHolderForAdapterPosition(0) != null);
        click(types.findViewHolderForAdapterPosition(0).itemView);
        // Choosing row 0 shows its name in the field; the saved event's type later comes back as
        // "1".
        assertEquals("消防隐患", ((TextView) report.findViewById(R.id.etEventType)).getText().toString());

        RecyclerView pictures = report.findViewById(R.id.rvPicture);
        // Cell 0 of the picture grid opens the selector screen, which never runs; its result is
        // instead pushed through the selector's static listener, with two files of 3000 and 4000
        // bytes.
        click(pictures.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("com.luck.picture.lib.PictureSelectorWeChatStyleActivity",
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media(file("a.jpg", 3000)), media(file("b.jpg", 4000)))));
        // The upload map must reach two entries before going on; the saved event later lists
        // exactly two comma-separated images.
        waitFor(() -> Constants.pictureUploadPaths.size() == 2);

        View voice = report.findViewById(R.id.btnAudio);
        // A long press starts the voice note. The list gains its single entry while the button is
        // still held, and the ACTION_UP then releases it. The saved remarks hold that one note as
        // a URL, the marker "#&l&#", digits and a trailing comma.
        voice.performLongClick();
        RecyclerView audios = report.findViewById(R.id.rvAudio);
        waitFor(() -> audios.getAdapter().getItemCount() == 1);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        click(report.findViewById(R.id.ivVideo));
        // Two hops: the recording screen's own pending request is answered with a 20000-byte file,
        // and then its result is passed back to the report screen.
        RecordVideoActivity recorder = Harness.next(report, RecordVideoActivity.class);
        answer(recorder, new Intent().setData(Uri.fromFile(file("camera.mp4", 20000))));
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent,
                shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // A visible delete icon shows the video was taken into the form.
        assertEquals(View.VISIBLE, report.findViewById(R.id.ivVideoDelete).getVisibility());

        // The description is left empty on purpose; the event is then saved with the fallback text
        // "暂无上报内容的详细描述".
        type(report, R.id.etDescribe, "");
        click(report.findViewById(R.id.btnCommit));
        waitFor(() -> {
            // Each poll moves the main looper 100 ms ahead so delayed posts run; the wait ends
            // once the report screen finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return report.isFinishing();
        });
        assertEquals(ReportSuccessActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        // A successful commit leaves the shared upload map empty, so nothing carries over to the
        // next report.
        assertTrue(Constants.pictureUploadPaths.isEmpty());
        assertEquals(1, reloads.count);

        // Reads the event back through the app's list call (page 1, report dates "1", this user,
        // empty status); the answer arrives asynchronously, hence the wait for a non-empty list.
        EventHistoryRequest request = new EventHistoryRequest();
        request.setPage(1);
        request.setReportDates("1");
        request.setReportperson("zhangsan");
        request.setStatus("");
        List<EventListResponse.ListBean> saved = new ArrayList<>();
        NetWorkManager.getInstance().getEventList(request, new RxObserver<EventListResponse>() {
            @Override
            protected void onRequestSuccess(EventListResponse response) {
                saved.addAll(response.getList());
            }

            @Override
            protected void onRequestError(Throwable t) {
            }
        });
        waitFor(() -> !saved.isEmpty());
        // The first entry is taken to be the report just made.
        EventListResponse.ListBean event = saved.get(0);
        assertEquals("消防通道堵塞", event.getName());
        // The incident address joins the picked site and the detailed address with two spaces:
        // "北门" + "  " + "3号楼东侧".
        assertEquals("北门  3号楼东侧", event.getIncidentAddress());
        assertEquals("1", event.getType());
        assertEquals("暂无上报内容的详细描述", event.getIncidentDescription());
        assertEquals("30.2741", event.getLatitude());
        assertEquals(2, event.getImages().split(",").length);
        assertTrue(event.getRemarks().matches("http\\S+#&l&#\\d+,"));
        assertTrue(event.getVideos().contains("file_id="));
    }

    @Test
    public void theSuccessScreenGoesHomeOrToMyEvents() {
        // Each button is tried on a fresh screen, because the first click finishes its activity.
        ReportSuccessActivity success = Robolectric.buildActivity(ReportSuccessActivity.class).setup().get();
        click(success.findViewById(R.id.btnGoHome));
        assertTrue(success.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        ReportSuccessActivity again = Robolectric.buildActivity(ReportSuccessActivity.class).setup().get();
        click(again.findViewById(R.id.btnGoEvent));
        assertTrue(again.isFinishing());
        Intent events = shadowOf(again).getNextStartedActivity();
        assertEquals(RecordEventActivity.class.getName(), events.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so this passes only if the extra is present and
        // false.
        assertFalse(events.getBooleanExtra("key_intent_is_from_home", true));
    }

    @Test
    public void theFormChecksEachFieldInOrder() {
        ReportEventActivity report = Robolectric.buildActivity(ReportEventActivity.class).setup().get();
        View commit = report.findViewById(R.id.btnCommit);
        // Each row pairs the toast expected on commit with the field filled just before it. The
        // field id is kept as a string to fit the array, and null means nothing is filled. Filling
        // one field per step makes the commit stop at the next empty one, so the row order is the
        // order of the checks: with nothing filled the site is asked for first, and after the
        // event type only the picture check is left.
        String[][] steps = {{"请选择事件发生地址", null}, {"请输入事件发生的详细地址", "" + R.id.etIncidentSite},
                {"请输入事件名称", "" + R.id.etDetailedAddress}, {"请选择事件类型", "" + R.id.etTaskTitle},
                {"请至少选择一张图片", "" + R.id.etEventType}};
        for (String[] step : steps) {
            if (step[1] != null) {
                type(report, Integer.parseInt(step[1]), "x");
            }
            click(commit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        // A fresh empty map and a cleared toast history make sure the next toast comes from this
        // click, not from the loop's last step.
        Constants.pictureUploadPaths = new java.util.HashMap<>();
        ShadowToast.reset();
        click(commit);
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        // With one picture in the map every check passes, so this commit goes ahead and
        // Harness.leave runs right after it.
        Constants.pictureUploadPaths.put("a.jpg", "http://x/a.jpg");
        click(commit);
        Harness.leave(report);

        ReportSuccessActivity success = Robolectric.buildActivity(ReportSuccessActivity.class).setup().get();
        ReportEventActivity.startActivity(success);
        // Denying the permissions that opening the report screen asks for must give the toast
        // below.
        Harness.answerPermissions(success, PackageManager.PERMISSION_DENIED);
        assertEquals("部分权限被拒绝，影响该功能使用，请在设置中开启必要权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecorderWritesAWavAndStopsAtItsMaxTime() throws Exception {
        // Slot 0 gets the saved path or the text from either failure callback, so the wait ends
        // whether or not the save works; slot 1 gets the recorded time. An array is used because
        // the anonymous listener can capture only effectively final locals.
        Object[] saved = new Object[2];
        IdealRecorder recorder = IdealRecorder.getInstance();
        recorder.init(RuntimeEnvironment.getApplication());
        // Recording stops on its own at 2000 ms; the expected file size below follows from this
        // limit and the config.
        recorder.setRecordConfig(new IdealRecorder.RecordConfig(1, 48000, 16, 2)).setMaxRecordTime(2000L).setVolumeInterval(200L);
        recorder.setStatusListener(new StatusListener() {
            @Override
            public void onStartRecording() {
            }

            @Override
            public void onVoiceVolume(int volume) {
            }

            @Override
            public void onRecordError(int code, String errorMsg) {
                saved[0] = errorMsg;
            }

            @Override
            public void onFileSaveFailed(String error) {
                saved[0] = error;
            }

            @Override
            public void onFileSaveSuccess(String fileUri, long recordTimeMs) {
                saved[0] = fileUri;
                saved[1] = recordTimeMs;
            }

            @Override
            public void onStopRecording() {
            }
        });
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.wav");
        recorder.setRecordFilePath(wav.getPath());
        recorder.start();
        waitFor(() -> saved[0] != null);
        assertEquals(wav.getPath(), saved[0]);
        // The reported time equals the 2000 ms limit exactly.
        assertEquals(2000L, saved[1]);
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            in.readFully(header);
            // 44 + 2 * 48000 * 2 = 192044 bytes: the 44-byte header read here plus the data
            // expected for the 2000 ms recording.
            assertEquals(44 + 2 * 48000 * 2, in.length());
        }
        // A WAV file starts with "RIFF" at offset 0 and has "WAVE" at offset 8.
        assertEquals("RIFF", new String(header, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(header, 8, 4, "US-ASCII"));
        // The recorder comes from getInstance() and is shared, so the listener is removed here
        // rather than left in place for later tests.
        recorder.unStatusListener();
    }
}
