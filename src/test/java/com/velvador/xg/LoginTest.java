/*
 * Tests the login and password-reset screens against the stub server. A good login must store the
 * user's fields in AccountManager and a token in MMKV, and a reset must make the old password
 * fail. Further tests check the validation toasts field by field, the SMS-code button's countdown,
 * and that destroying the screen while a code request is in flight raises no RxJava error. Two
 * tests change process-wide state (Constants.IS_SHOW_PHONE and the RxJavaPlugins error handler),
 * which tearDown restores after every test.
 */
package com.velvador.xg;

import static com.velvador.xg.Harness.click;
import static com.velvador.xg.Harness.type;
import static com.velvador.xg.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.tencent.mmkv.MMKV;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.server.StubServer;
import com.velvador.xg.view.activitys.LauncherActivity;
import com.velvador.xg.view.activitys.LoginActivity;
import com.velvador.xg.view.activitys.RetrievePwdActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        // IS_SHOW_PHONE is static and two tests set it to 1. Putting it back keeps the phone row
        // hidden in LoginActivity instances built by later tests.
        Constants.IS_SHOW_PHONE = 0;
        // Removes the error handler that leavingBeforeTheSmsCodeIsSentKeepsTheAppRunning installs,
        // so it cannot swallow errors in other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void aGoodLoginStoresTheUserAndOpensHome() {
        // Harness.login returns the intent started after login. Its target being LauncherActivity
        // shows that the login went through.
        assertEquals(LauncherActivity.class.getName(), Harness.login("zhangsan", "123456").getComponent().getClassName());
        assertEquals("U002", AccountManager.getInstance().getUserCode());
        assertEquals("zhangsan", AccountManager.getInstance().getUserAccount());
        assertEquals("C001", AccountManager.getInstance().getUserTargetId());
        assertEquals("13912345678", AccountManager.getInstance().getUserPhone());
        assertFalse(AccountManager.getInstance().isSysRoles());
        assertFalse(MMKV.defaultMMKV().decodeString("key_mmkv_user_token").isEmpty());
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tvRetrievePwd));
        RetrievePwdActivity retrieve = Harness.next(login, RetrievePwdActivity.class);
        type(retrieve, R.id.etPhone, "13912345678");
        Button code = retrieve.findViewById(R.id.btnVerification);
        click(code);
        // The stub records the code it sends for each phone. Once sent, the button shows a
        // 60-second countdown and stays unclickable while it runs.
        waitFor(() -> StubServer.smsCode("13912345678") != null && "60 s".equals(code.getText().toString()));
        assertFalse(code.isClickable());
        type(retrieve, R.id.etVerification, StubServer.smsCode("13912345678"));
        type(retrieve, R.id.etPassword, "654321");
        type(retrieve, R.id.etAffirmPassword, "654321");
        click(retrieve.findViewById(R.id.btnSure));
        // The reset screen finishing is the sign that the server accepted the new password.
        waitFor(retrieve::isFinishing);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.etAccount, "zhangsan");
        type(again, R.id.etPassward, "123456");
        click(again.findViewById(R.id.btnLogin));
        // The old password is now refused with the server's message toast, and the login screen
        // stays open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(LauncherActivity.class.getName(), Harness.login("zhangsan", "654321").getComponent().getClassName());
    }

    @Test
    public void loginChecksEachFieldAndTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.ll_phone).getVisibility());
        login.findViewById(R.id.etPassward).requestFocus();
        // Focus moves the blue underline to the password field while the account field keeps the
        // grey one.
        waitFor(() -> ((ColorDrawable) login.findViewById(R.id.linePassward).getBackground()).getColor() == 0xFF0095FF);
        assertEquals(0xFFE6E6E6, ((ColorDrawable) login.findViewById(R.id.lineAccount).getBackground()).getColor());
        View button = login.findViewById(R.id.btnLogin);
        // Fields are checked in order, so an empty form reports the missing account first, and the
        // password is checked only after an account is typed.
        click(button);
        assertEquals("请输入账号名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etAccount, "zhangsan");
        click(button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // IS_SHOW_PHONE is set before the activity is built, because the first screen kept the
        // phone row hidden. With it on, login also needs a valid phone number and an SMS code.
        Constants.IS_SHOW_PHONE = 1;
        LoginActivity withPhone = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, withPhone.findViewById(R.id.ll_phone).getVisibility());
        type(withPhone, R.id.etAccount, "zhangsan");
        type(withPhone, R.id.etPassward, "123456");
        // A ten-digit number is rejected locally. No code has been requested yet, as the check on
        // smsCode further down confirms.
        type(withPhone, R.id.etPhone, "1391234567");
        click(withPhone.findViewById(R.id.btnLogin));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(withPhone, R.id.etPhone, "13912345678");
        click(withPhone.findViewById(R.id.btnLogin));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.smsCode("13912345678") == null);

        Button code = withPhone.findViewById(R.id.btnVerification);
        click(code);
        waitFor(() -> StubServer.smsCode("13912345678") != null && !code.isClickable());
        // Types a code that cannot match the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(withPhone, R.id.etVerification, "000000".equals(StubServer.smsCode("13912345678")) ? "111111" : "000000");
        click(withPhone.findViewById(R.id.btnLogin));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(withPhone, R.id.etVerification, StubServer.smsCode("13912345678"));
        click(withPhone.findViewById(R.id.btnLogin));
        waitFor(withPhone::isFinishing);

        // After 61 seconds of looper time the countdown has ended, so the button shows its retry
        // text and is clickable again, even though the screen has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isClickable());
    }

    @Test
    public void leavingBeforeTheSmsCodeIsSentKeepsTheAppRunning() {
        Constants.IS_SHOW_PHONE = 1;
        Throwable[] error = {null};
        // Collects any error RxJava routes to its global handler, such as a result that arrives
        // after the observer's screen is gone.
        RxJavaPlugins.setErrorHandler(e -> error[0] = e);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.etPhone, "13912345678");
        click(login.get().findViewById(R.id.btnVerification));
        // The activity is destroyed while the code request is still in flight.
        login.destroy();
        waitFor(() -> StubServer.smsCode("13912345678") != null);
        // Waiting on the wall clock acts as a 500 ms pause after the stub records the code, giving
        // the late response time to reach the destroyed screen.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(error[0]);
    }

    @Test
    public void resetChecksEachFieldAndTheRepeat() {
        // The reset screen checks fields in order: phone, code, new password, then whether the two
        // passwords match. Only then does it ask the server, which rejects 123456 because no code
        // was requested for this phone.
        RetrievePwdActivity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        View sure = retrieve.findViewById(R.id.btnSure);
        click(sure);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.etPhone, "13912345678");
        click(sure);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.etVerification, "123456");
        click(sure);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.etPassword, "654321");
        type(retrieve, R.id.etAffirmPassword, "654322");
        click(sure);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.etAffirmPassword, "654321");
        click(sure);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(retrieve.isFinishing());
    }
}
