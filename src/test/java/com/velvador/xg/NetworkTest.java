/*
 * Calls the network layer directly, without any screen. Login through NetWorkManager with an
 * MD5-hashed password must return the user and organisation on success. A refusal must reach
 * onRequestError carrying the server's message, and RxObserver must also show that message as a
 * toast. A file uploaded through Harness and downloaded through RetrofitManagers must come back
 * with identical bytes.
 */
package com.velvador.xg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvador.xg.bean.request.LoginReques;
import com.velvador.xg.bean.response.LoginResponse;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.network_file.RetrofitManagers;
import com.velvador.xg.network_file.callback.DownloadProgressCallBack;
import com.velvador.xg.network_file.exception.ApiException;
import com.velvador.xg.utils.Md5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void setUp() {
        Harness.startServer();
    }

    @Test
    public void loginReturnsTheUserAndARefusalToastsTheServersMessage() {
        LoginReques reques = new LoginReques();
        reques.setUserName("admin");
        // The password is sent as the lower-cased MD5 digest of the plain text, encoded in UTF-8.
        reques.setPassword(Md5Utils.md5("123456", "UTF-8").toLowerCase());
        // Slot 0 takes the success response and slot 1 the error. The same observer is reused for
        // the second call, so slot 0 stays filled and the second wait watches slot 1.
        Object[] result = new Object[2];
        RxObserver<LoginResponse> observer = new RxObserver<LoginResponse>() {
            @Override
            protected void onRequestSuccess(LoginResponse response) {
                result[0] = response;
            }

            @Override
            protected void onRequestError(Throwable t) {
                result[1] = t;
            }
        };
        NetWorkManager.getInstance().login(reques, observer);
        Harness.waitFor(() -> result[0] != null);
        LoginResponse response = (LoginResponse) result[0];
        assertEquals("U001", response.getUser().getCodeX());
        assertTrue(response.getUser().getSysRoles());
        assertEquals("C001", response.getOrganization().get(0).getCodeX());

        reques.setPassword(Md5Utils.md5("654321", "UTF-8").toLowerCase());
        NetWorkManager.getInstance().login(reques, observer);
        Harness.waitFor(() -> result[1] != null);
        assertEquals("用户名或密码错误", ((Throwable) result[1]).getMessage());
        // The test's onRequestError only stores the error, so this toast shows that RxObserver
        // itself displays the server's message.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadedFileDownloadsWithTheSameBytes() throws Exception {
        byte[] bytes = new byte[50000];
        // A fixed seed gives the same 50000 bytes on every run, so a mismatch can be reproduced.
        new Random(7).nextBytes(bytes);
        // Slot 0 holds the address that upload returns and slot 1 the saved path. onError writes
        // "error" to slot 1 so the wait ends and the file read fails instead of hanging.
        String[] result = {Harness.upload(Harness.file("photo.jpg", bytes)), null};
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        RetrofitManagers.downLoad(result[0]).savePath(dir + "/down/").saveName("copy.jpg")
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        result[1] = "error";
                    }

                    @Override
                    public void update(long read, long count, boolean done) {
                    }

                    @Override
                    public void onComplete(String path) {
                        result[1] = path;
                    }
                });
        Harness.waitFor(() -> result[1] != null);
        assertArrayEquals(bytes, Files.readAllBytes(new File(result[1]).toPath()));
    }
}
