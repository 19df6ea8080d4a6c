/*
 * Checks the launcher's routing. With no token stored, it finishes and opens LoginActivity. After
 * a token is written to the default MMKV under key_mmkv_user_token, a new launcher stays open and
 * shows HomeFragment in fl_content.
 */
package com.velvador.xg;

import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;
import com.velvador.xg.view.activitys.LauncherActivity;
import com.velvador.xg.view.activitys.LoginActivity;
import com.velvador.xg.view.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Harness.startServer();
    }

    @Test
    public void theLauncherOpensLoginWithoutATokenAndHomeWithOne() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Harness.next(launcher, LoginActivity.class);

        MMKV.defaultMMKV().encode("key_mmkv_user_token", "token");
        // This launcher is built after the write, so it finds the token.
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
    }
}
