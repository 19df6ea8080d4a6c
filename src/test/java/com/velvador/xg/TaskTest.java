/*
 * Robolectric tests of clock-ins at inspection points and of the task record list. The helpers
 * build on each other. scan opens home at a fixed position, taps task T02 and answers its QR scan
 * with a point id. punch adds one picture through the selector's static listener. commit presses
 * the button and waits for either a finished screen or a confirm dialog. task reads a task back
 * through NetWorkManager so the tests can check the clock count a commit left.
 * Constants.sDefaultLatLng and Constants.pictureUploadPaths are shared static state set directly.
 */
package com.velvador.xg;

import static com.velvador.xg.Harness.click;
import static com.velvador.xg.Harness.rows;
import static com.velvador.xg.Harness.tab;
import static com.velvador.xg.Harness.type;
import static com.velvador.xg.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.flyco.tablayout.CommonTabLayout;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.bean.request.TaskRequest;
import com.velvador.xg.bean.response.TaskResponse;
import com.velvador.xg.function.videorecorde.RecordVideoActivity;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.view.activitys.PunchCardQRActivity;
import com.velvador.xg.view.activitys.LauncherActivity;
import com.velvador.xg.view.activitys.RecordTaskActivity;
import com.velvador.xg.view.adapter.TaskAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Before
    public void setUp() {
        Harness.startServer();
    }

    /** Taps today's T02 on home at the given fix, answers the scan with the point id and opens the clock-in. */
    private static PunchCardQRActivity scan(String point, double latitude, double longitude) {
        LauncherActivity launcher = Harness.home("zhangsan");
        // The position the clock-in is judged by. The tests pair P21 with 30.2732, 120.1519, which
        // finishes, and P22 with 30.2800, 120.1600, which is refused as out of range.
        Constants.sDefaultLatLng = new LatLng(latitude, longitude);
        RecyclerView rows = launcher.findViewById(R.id.rvInspectionTask);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        List<TaskEntity> tasks = ((TaskAdapter) rows.getAdapter()).getData();
        // T02's row is found by id, so the order of the three rows does not matter; get() throws
        // if T02 is missing.
        click(rows.findViewHolderForAdapterPosition(tasks.indexOf(tasks.stream().filter(t -> t.getId().equals("T02")).findFirst().get())).itemView);
        // The row starts the ZXing scan action for a result; the scan is answered by hand, with
        // the point id as SCAN_RESULT.
        Intent scan = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(launcher).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", point));
        return Harness.next(launcher, PunchCardQRActivity.class);
    }

    private static PunchCardQRActivity punch(String point, double latitude, double longitude) {
        PunchCardQRActivity activity = scan(point, latitude, longitude);
        // Cell 0 opens the picture selector, which never runs; one 500-byte file is pushed through
        // its static listener, and the wait lasts until the upload map holds it.
        click(((RecyclerView) activity.findViewById(R.id.rvPicture)).findViewHolderForAdapterPosition(0).itemView);
        LocalMedia media = new LocalMedia();
        media.setPath(Harness.file("point.jpg", new byte[500]).getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        waitFor(() -> Constants.pictureUploadPaths.size() == 1);
        return activity;
    }

    private static void commit(PunchCardQRActivity activity) {
        click(activity.findViewById(R.id.btnCommit));
        waitFor(() -> {
            // Each poll advances the main looper by 200 ms. The wait ends on a finished screen or
            // a showing dialog with a tvSure button, so callers must assert which of the two
            // happened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return activity.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tvSure) != null;
        });
    }

    private static TaskEntity task(String id) {
        // Reads the current user's tasks with report dates "4" and returns the one with the given
        // id; get() throws if it is absent. The reply is asynchronous, hence the wait for a
        // non-empty list.
        TaskRequest request = new TaskRequest();
        request.setReportDates("4");
        request.setUcode(AccountManager.getInstance().getUserCode());
        List<TaskEntity> tasks = new ArrayList<>();
        NetWorkManager.getInstance().getTaskList(request, new RxObserver<TaskResponse>() {
            @Override
            protected void onRequestSuccess(TaskResponse response) {
                tasks.addAll(response.getList());
            }

            @Override
            protected void onRequestError(Throwable t) {
            }
        });
        waitFor(() -> !tasks.isEmpty());
        return tasks.stream().filter(t -> t.getId().equals(id)).findFirst().get();
    }

    @Test
    public void aClockInWithinTheRadiusWithAVideoIsRecordedAndReloadsHome() {
        // Counts events on the default EventBus; exactly one is expected after the commit.
        Harness.Reloads reloads = new Harness.Reloads(546);
        EventBus.getDefault().register(reloads);
        PunchCardQRActivity activity = punch("P21", 30.2732, 120.1519);
        click(activity.findViewById(R.id.ivVideo));
        RecordVideoActivity recorder = Harness.next(activity, RecordVideoActivity.class);
        // The recording screen's camera request is answered with code -1, which is
        // Activity.RESULT_OK, and a 900-byte clip; that screen's own result then goes back to the
        // clock-in screen.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivityForResult().intent, -1,
                new Intent().setData(Uri.fromFile(Harness.file("clip.mp4", new byte[900]))));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        commit(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1, reloads.count);
        assertTrue(Constants.pictureUploadPaths.isEmpty());
        // The server now holds one clock-in for T02.
        assertEquals(1, task("T02").getClockCount());
    }

    @Test
    public void aClockInOutsideTheRadiusIsConfirmedAsAbnormal() {
        PunchCardQRActivity activity = punch("P22", 30.2800, 120.1600);
        commit(activity);
        // Out of range, the screen stays open behind a dialog whose message starts with "不在打卡范围内".
        // Nothing is recorded until tvSure is pressed, so the count goes from 0 to 1 only after
        // confirming.
        assertFalse(activity.isFinishing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        assertTrue(message.getText().toString().startsWith("不在打卡范围内"));
        assertEquals(0, task("T02").getClockCount());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        waitFor(activity::isFinishing);
        assertEquals(1, task("T02").getClockCount());
    }

    @Test
    public void leavingRightAfterTheCommitKeepsTheAppRunning() {
        PunchCardQRActivity activity = punch("P21", 30.2732, 120.1519);
        click(activity.findViewById(R.id.btnCommit));
        // Harness.leave runs while the commit is still pending; the test passes as long as that
        // raises nothing.
        Harness.leave(activity);
    }

    @Test
    public void aClockInNeedsAPicture() {
        PunchCardQRActivity activity = scan("P21", 30.2732, 120.1518);
        // The map is replaced by an empty one after the scan, so the commit stops at the picture
        // check and the screen stays open.
        Constants.pictureUploadPaths = new java.util.HashMap<>();
        click(activity.findViewById(R.id.btnCommit));
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void taskRecordsFilterByPeriodStatusAndName() {
        Harness.login("zhangsan", "123456");
        RecordTaskActivity list = Robolectric.buildActivity(RecordTaskActivity.class).setup().get();
        // The list opens with 3 rows, which the tabs split into 2 waiting and 1 done.
        waitFor(() -> rows(list) == 3);
        assertEquals("全部(3)", tab(list, 0));
        assertEquals("待巡检(2)", tab(list, 1));
        assertEquals("已完成(1)", tab(list, 2));
        // tvTaskTime4 widens the list to 7 rows and adds a fourth tab, "未完成(2)".
        click(list.findViewById(R.id.tvTaskTime4));
        waitFor(() -> rows(list) == 7);
        assertEquals("未完成(2)", tab(list, 3));
        // Child 0 of the CommonTabLayout holds the tab views, so its child 3 is the fourth tab;
        // selecting it leaves that tab's 2 rows.
        click(((ViewGroup) ((CommonTabLayout) list.findViewById(R.id.tabTaskStatus)).getChildAt(0)).getChildAt(3));
        waitFor(() -> rows(list) == 2);
        // The name search narrows the list to 1 row for "admin"; with no match the list is empty
        // and the RecyclerView is set to GONE.
        type(list, R.id.etName, "admin");
        click(list.findViewById(R.id.ivSearch));
        waitFor(() -> rows(list) == 1);
        type(list, R.id.etName, "nobody");
        click(list.findViewById(R.id.ivSearch));
        waitFor(() -> rows(list) == 0 && list.findViewById(R.id.recyclerView).getVisibility() == View.GONE);

        // On admin's home screen, the today-completed count must equal the rows the opened record
        // list shows (more than one) and the number in its third tab's label.
        LauncherActivity launcher = Harness.home("admin");
        TextView done = launcher.findViewById(R.id.tv_today_completed);
        waitFor(() -> done.getText().length() > 0);
        click(launcher.findViewById(R.id.ll_today_completed));
        RecordTaskActivity fromHome = Harness.next(launcher, RecordTaskActivity.class);
        waitFor(() -> rows(fromHome) == Integer.parseInt(done.getText().toString()) && rows(fromHome) > 1);
        assertEquals("已完成(" + done.getText() + ")", tab(fromHome, 2));
    }
}
