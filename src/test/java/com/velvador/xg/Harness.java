/*
 * Helpers for Robolectric tests. startServer routes the app's HTTP traffic through the JVM proxy
 * properties to a StubServer and clears the EventBus default instance, HandlerService's pending
 * messages and the shared Constants between tests. The other helpers drive screens: logging in,
 * typing, clicking past the double-click guard, answering permission requests, and building the
 * next started screen. waitFor and leave run the main looper, and waitFor also sleeps, until work
 * that finishes on other threads is visible.
 */
package com.velvador.xg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.response.UploadFileResponse;
import com.velvador.xg.network.interceptor.HeaderInterceptor;
import com.velvador.xg.network_file.RetrofitManagers;
import com.velvador.xg.network_file.callback.SimpleCallBack;
import com.velvador.xg.network_file.exception.ApiException;
import com.velvador.xg.server.StubServer;
import com.velvador.xg.services.HandlerService;
import com.velvador.xg.view.activitys.LauncherActivity;
import com.velvador.xg.view.activitys.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the server replacement behind the proxy setting, waiting for async work, following started screens.
 */
public final class Harness {
    /**
     * Zero until the first server start; afterwards it is compared with the proxy property to see
     * whether the server is still the one in use.
     */
    private static int port;
    private static long lastClick;

    private Harness() {
    }

    public static void startServer() {
        // A new server is started when none exists yet or when the proxy port was changed
        // elsewhere; otherwise the running one is reused.
        if (port == 0 || !String.valueOf(port).equals(System.getProperty("http.proxyPort"))) {
            port = StubServer.start();
            // Setting the HTTP proxy to the loopback host sends the app's plain HTTP requests to
            // the local server.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        // Clears the server's state so each test starts from the same responses.
        StubServer.reset();
        // screens of earlier tests stay registered and the poll keeps running: start clean
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            // EventBus.getDefault() builds a new bus when this static field is null, so
            // subscribers from earlier screens no longer receive events.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Drops every message and callback still queued on the service handler, including a
        // repeating poll.
        HandlerService.getHandler().removeCallbacksAndMessages(null);
        Constants.sTaskType = null;
        Constants.sTaskUnit = "";
        Constants.sHelpPhone = null;
        Constants.sDefaultLatLng = null;
        Constants.pictureUploadPaths = null;
    }

    /** Logs in and opens the home screen with every permission granted. */
    public static LauncherActivity home(String account) {
        // Always logs in with the password "123456", whatever the account.
        Intent intent = login(account, "123456");
        // Permissions are granted before the home screen is built so its startup checks already
        // see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.ALLPERMS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.CALLPHONEPERMS);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The wait is limited to 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Running the main looper delivers results that background threads have posted back to
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The 20 ms sleep gives background threads real time to finish, since idling the
            // looper does not move them forward.
            sleep(20);
        }
    }

    /** Leaves the screen, runs the service thread's work due in 3 s and waits for its answer (times out if it died). */
    public static void leave(Activity activity) {
        new Instrumentation().callActivityOnDestroy(activity);
        // Moves the main looper's clock forward 3 seconds so work posted with that delay becomes
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        boolean[] ran = {false};
        // The marker is posted to the same handler as the work, so it can only run once the work
        // already due ahead of it has run.
        HandlerService.getHandler().post(() -> ran[0] = true);
        waitFor(() -> ran[0]);
    }

    /** Clicks once the double-click guard's second (wall clock) has passed since the last click. */
    public static void click(View view) {
        // Example: if the last click was 400 ms ago, this sleeps 601 ms so that more than a second
        // separates the two clicks.
        long wait = lastClick + 1001 - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        // The time is recorded just before the click, so the next click measures its wait from
        // here.
        lastClick = System.currentTimeMillis();
        view.performClick();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen and returns the screen it opened. */
    public static Intent login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etAccount, account);
        type(login, R.id.etPassward, password);
        click(login.findViewById(R.id.btnLogin));
        // Waits until the login screen finishes itself, which happens once the login request has
        // been answered.
        waitFor(login::isFinishing);
        // The intent the login screen started, or null if it started none.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Answers the screen's last permission request as the user would. */
    public static void answerPermissions(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same result, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Uploads a file the way the app does and returns its server path. */
    public static String upload(File file) {
        String[] result = new String[1];
        // Sends a multipart POST with the same header interceptor the app uses, to the server the
        // proxy points at.
        RetrofitManagers.post("common-api/common/uploadFiles").params("file", file, file.getName(), null)
                .addInterceptor(new HeaderInterceptor()).execute(new SimpleCallBack<UploadFileResponse>() {
            @Override
            public void onError(ApiException e) {
                // The prefix keeps the result non-null on failure, so the wait ends and the test
                // can assert on the message.
                result[0] = "error " + e.getMessage();
            }

            @Override
            public void onSuccess(UploadFileResponse response) {
                result[0] = response.getUploadSrc();
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    public static File file(String name, byte[] bytes) {
        // Written to the app's cache directory, replacing any file with the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Counts the EventBus messages with one code. */
    public static class Reloads {
        private final int code;
        /**
         * Left package-private so tests in this package can read it; it only counts after the
         * object is registered with EventBus.
         */
        int count;

        Reloads(int code) {
            this.code = code;
        }

        @Subscribe
        public void on(EventBusEntity event) {
            // Events with other codes are ignored.
            if (event.getCode() == code) {
                count++;
            }
        }
    }

    /** Rows of a record list screen. */
    public static int rows(Activity list) {
        // Relies on the screen's list having an adapter set.
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Title of a record list screen's status tab. */
    public static String tab(Activity list, int position) {
        return ((CommonTabLayout) list.findViewById(R.id.tabTaskStatus)).getTitleView(position).getText().toString();
    }

    /** Builds the next screen that the activity started, asserting its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails with an assertion if the started screen's class differs, and then builds the
        // screen from the same intent so it gets the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
