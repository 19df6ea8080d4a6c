/*
 * Drives the home screen of LauncherActivity under Robolectric against the stub server. It checks
 * what the app sets up at start (a location fix, the lookups in Constants, and EventBus events
 * posted again and again), how the task tabs and the week list respond to clicks and events, how
 * the statistics figures and shortcut icons open record screens with index and status extras, and
 * which number the help call dials. Each test builds a fresh home through Harness and reads the
 * screen with the helpers home and started. Values the app keeps in static Constants fields and in
 * MMKV carry over between steps, so assertions read them directly.
 */
package com.velvador.xg;

import static com.velvador.xg.Harness.click;
import static com.velvador.xg.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mmkv.MMKV;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.request.TaskRequest;
import com.velvador.xg.bean.response.StatisticsResponse;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.server.StubServer;
import com.velvador.xg.view.activitys.LauncherActivity;
import com.velvador.xg.view.activitys.RecordEventActivity;
import com.velvador.xg.view.activitys.RecordTaskActivity;
import com.velvador.xg.view.activitys.ReportEventActivity;
import com.velvador.xg.view.activitys.ReportSuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * EventBus subscriber that keeps every posted EventBusEntity whose code is 2184, so a test can
     * count how many times the app has posted that event. It must be registered before the home
     * screen starts, or the first post is missed.
     */
    public static class Polls {
        final List<EventBusEntity> tasks = new ArrayList<>();

        @Subscribe
        public void on(EventBusEntity event) {
            // Events with other codes go through the same default bus and are ignored here, so the
            // count is not inflated by them.
            if (event.getCode() == 2184) {
                tasks.add(event);
            }
        }
    }

    @Before
    public void setUp() {
        Harness.startServer();
    }

    /**
     * Delivers one GPS location through the shadow LocationManager and stamps it with the current
     * time. Listeners the app registered for location updates receive it as a real fix.
     */
    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * The home fragment is whatever the launcher has placed in fl_content, so its root view is
     * where home's widgets are found.
     */
    private static View home(LauncherActivity launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    /**
     * Pops started intents off the launcher's shadow queue and drops any that restart
     * LauncherActivity itself. It returns the first intent for another screen, or null once the
     * queue is empty. Each call consumes what it reads, so each click must be followed by exactly
     * one call or later checks read the wrong intent.
     */
    private static Intent started(LauncherActivity launcher) {
        Intent intent;
        do {
            intent = shadowOf(launcher).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(LauncherActivity.class.getName()));
        return intent;
    }

    @Test
    public void theStartFixesTheLocationLoadsTheLookupsAndPollsTemporaryTasks() {
        Polls polls = new Polls();
        EventBus.getDefault().register(polls);
        Harness.home("zhangsan");
        // Double.MIN_VALUE is the smallest positive double, so this first fix sits at a latitude
        // of almost zero. The assertion below shows the app does not take it as the default
        // position.
        fix(Double.MIN_VALUE, 120.1551);
        // The task types, unit name and help phones come from separate requests, and the first
        // 2184 event also arrives during start. Waiting on all four together makes no assumption
        // about the order in which they finish.
        waitFor(() -> Constants.sTaskType != null && "星光园区管理处".equals(Constants.sTaskUnit)
                && Constants.sHelpPhone != null && polls.tasks.size() == 1);
        assertNull(Constants.sDefaultLatLng);
        // The second fix sets sDefaultLatLng. The third fix, at a different place, must leave it
        // at 30.2741, which shows that the first usable fix is kept.
        fix(30.2741, 120.1551);
        waitFor(() -> Constants.sDefaultLatLng != null);
        fix(30.5, 120.5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30.2741, Constants.sDefaultLatLng.latitude, 1e-9);
        assertEquals(4, Constants.sTaskType.size());
        assertEquals("000-00000000", Constants.sHelpPhone.get(0));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        assertEquals("临时巡查：北门施工区域", message.getText().toString());
        // Moving the main looper on by 61 seconds must produce a second 2184 event, so the
        // repeated post happens within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> polls.tasks.size() == 2);
    }

    @Test
    public void aRefusedLocationPermissionIsToldAndStartsNoFix() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, Harness.login("zhangsan", "123456")).setup().get();
        // Refusing the permission request must show the warning toast. A fix delivered afterwards
        // must leave sDefaultLatLng null.
        Harness.answerPermissions(launcher, PackageManager.PERMISSION_DENIED);
        assertEquals("部分权限被拒绝，会影响该功能使用", ShadowToast.getTextOfLatestToast());
        fix(30.2741, 120.1551);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Constants.sDefaultLatLng);
    }

    @Test
    public void homeListsTodaysTasksAndEachDayOfTheWeek() {
        View home = home(Harness.home("zhangsan"));
        assertEquals(View.GONE, home.findViewById(R.id.include_task).getVisibility());
        CommonTabLayout tabs = home.findViewById(R.id.tabTimeTask);
        RecyclerView tasks = home.findViewById(R.id.rvInspectionTask);
        RecyclerView weeks = home.findViewById(R.id.rvWeekTime);
        // The stub returns three tasks for today. Tab 0 shows that count in its title, so three
        // tasks give a title ending in (3).
        waitFor(() -> tabs.getTabCount() == 2 && tasks.getAdapter().getItemCount() == 3);
        assertEquals("今日任务(3)", tabs.getTitleView(0).getText().toString());
        // The tab layout's first child holds the tab views, and its child 1 is the second tab.
        // Choosing it shows the seven-day week list, whose first entry is the next day.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitFor(() -> weeks.getAdapter().getItemCount() == 7 && tasks.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, weeks.getVisibility());
        assertEquals("明天", ((TextView) weeks.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // Position 3 of the week list is a day with no stub tasks, so the task list empties and is
        // hidden rather than showing zero rows.
        click(weeks.findViewHolderForAdapterPosition(3).itemView);
        waitFor(() -> tasks.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, tasks.getVisibility());
        // Posting code 546 brings back today's three tasks, hides the week row, and shows the
        // status badge on the first row.
        EventBus.getDefault().post(new EventBusEntity<>(546));
        waitFor(() -> tasks.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, weeks.getVisibility());
        assertEquals(View.VISIBLE, tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus).getVisibility());
        assertEquals(View.VISIBLE, tasks.getVisibility());
    }

    @Test
    public void statisticsShowTheServersCountsAndEachFigureOpensItsRecords() {
        LauncherActivity launcher = Harness.home("admin");
        View home = home(launcher);
        // The one-element array carries the response out of the anonymous observer. The test
        // fetches the same statistics itself, so the screen is compared with whatever the stub
        // returns rather than with fixed numbers.
        StatisticsResponse[] expected = new StatisticsResponse[1];
        TaskRequest request = new TaskRequest();
        request.setCulturaCompanyCode(AccountManager.getInstance().getUserTargetId());
        NetWorkManager.getInstance().getStatisticsInfo(request, new RxObserver<StatisticsResponse>() {
            @Override
            protected void onRequestSuccess(StatisticsResponse response) {
                expected[0] = response;
            }

            @Override
            protected void onRequestError(Throwable t) {
            }
        });
        TextView sevenDone = home.findViewById(R.id.tv_sevendays_completed);
        waitFor(() -> expected[0] != null && sevenDone.getText().length() > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.include_event).getVisibility());
        assertEquals(expected[0].getMapSevendaysPatrolTask().get(0).getCompleted(), sevenDone.getText().toString());
        assertEquals(expected[0].getMapYearssPatrolIncident().get(0).getIsdealwith(),
                ((TextView) home.findViewById(R.id.tv_years_isdealwith_event)).getText().toString());

        // Each row holds a view id, the expected key_intent_index and the expected
        // key_intent_status. For example, clicking tv_sevendays_completed1 must open
        // RecordTaskActivity with index 2 and status 2.
        int[][] figures = {{R.id.tv_sevendays_completed1, 2, 2}, {R.id.ll_today_nodealwith, 1, 1}, {R.id.tv_thirtysday_notunfinished, 3, 3}};
        for (int[] figure : figures) {
            click(home.findViewById(figure[0]));
            Intent intent = started(launcher);
            assertEquals(RecordTaskActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(figure[1], intent.getIntExtra("key_intent_index", -1));
            assertEquals(figure[2], intent.getIntExtra("key_intent_status", -1));
        }
        // The yearly handled-events figure opens RecordEventActivity rather than the task records,
        // with index 4 and status 3.
        click(home.findViewById(R.id.tv_years_isdealwith1_event));
        Intent events = started(launcher);
        assertEquals(RecordEventActivity.class.getName(), events.getComponent().getClassName());
        assertEquals(4, events.getIntExtra("key_intent_index", -1));
        assertEquals(3, events.getIntExtra("key_intent_status", -1));

        // Among the shortcut icons, only the task icon marks its RecordEventActivity intent as
        // coming from home.
        click(home.findViewById(R.id.tvInspectionIcon));
        assertEquals(RecordTaskActivity.class.getName(), started(launcher).getComponent().getClassName());
        click(home.findViewById(R.id.tvTaskIcon));
        Intent own = started(launcher);
        assertEquals(RecordEventActivity.class.getName(), own.getComponent().getClassName());
        assertTrue(own.getBooleanExtra("key_intent_is_from_home", false));
        click(home.findViewById(R.id.tvReportIcon));
        assertEquals(ReportEventActivity.class.getName(), started(launcher).getComponent().getClassName());
    }

    @Test
    public void theHelpCallDialsTheServersNumberThenTheCachedOneThenTheFixedOne() {
        LauncherActivity launcher = Harness.home("zhangsan");
        View help = home(launcher).findViewById(R.id.tvHelpIcon);
        click(help);
        // The help click fetches the number from the server and caches it in MMKV under
        // key_mmkv_user_ORGHIERARCHY. The wait is for that cached value, after which the dial
        // intent is read.
        waitFor(() -> "0571-88888888".equals(MMKV.defaultMMKV().decodeString("key_mmkv_user_ORGHIERARCHY")));
        Intent dial = started(launcher);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88888888", dial.getDataString());

        // ReportSuccessActivity's right button also dials the number cached by the home screen.
        ReportSuccessActivity success = Robolectric.buildActivity(ReportSuccessActivity.class).setup().get();
        click(success.findViewById(R.id.tvRightOne));
        waitFor(() -> shadowOf(success).peekNextStartedActivity() != null);
        assertEquals("tel:0571-88888888", shadowOf(success).getNextStartedActivity().getDataString());

        // With the stub stopped, the request fails and the cached number is dialled. With an empty
        // cached string, the fixed number is dialled instead. The finally block starts the stub
        // again and points http.proxyPort at its new port, so later steps reach it even when an
        // assertion fails.
        StubServer.stop();
        try {
            MMKV.defaultMMKV().encode("key_mmkv_user_ORGHIERARCHY", "0571-12345678");
            click(help);
            waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            assertEquals("tel:0571-12345678", started(launcher).getDataString());
            MMKV.defaultMMKV().encode("key_mmkv_user_ORGHIERARCHY", "");
            click(help);
            waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            assertEquals("tel:13800000000", started(launcher).getDataString());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(StubServer.start()));
        }

        // With the call permission denied and the request answered with a refusal, a toast asks
        // the user to enable the permission, and no ACTION_DIAL intent is started.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Constants.CALLPHONEPERMS);
        click(help);
        Harness.answerPermissions(launcher, PackageManager.PERMISSION_DENIED);
        assertEquals("请在设置中开启打电话权限", ShadowToast.getTextOfLatestToast());
        Intent asked = shadowOf(launcher).getNextStartedActivity();
        assertFalse(asked != null && Intent.ACTION_DIAL.equals(asked.getAction()));
    }
}
