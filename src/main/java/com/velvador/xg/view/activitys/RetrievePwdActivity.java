/*
 * Resets a forgotten password in two steps: a valid phone number requests an SMS code, then the
 * code and a new password entered twice are submitted. Both buttons validate the fields first;
 * checkPhoneInput and checkAllInput copy the trimmed text into mPhone, mSmsCode and mPwd, and the
 * request builders read those fields. Each request goes through NetWorkManager with an RxObserver
 * whose error branch shows the exception message. A successful code request starts a 60-second
 * VerificationTimer on the code button, and onDestroy cancels it. A successful password upload
 * shows a toast and closes the screen.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.request.SmsCodeRequest;
import com.velvador.xg.bean.request.UploadPasswdRequest;
import com.velvador.xg.bean.response.BaseResponse;
import com.velvador.xg.databinding.ActivityRetrievePwdBinding;
import com.velvador.xg.interfaces.NoDoubleClickListener;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.utils.AppUtils;
import com.velvador.xg.utils.Md5Utils;
import com.velvador.xg.utils.RegexUtils;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.widget.CommonNavigationBar;
import com.velvador.xg.view.widget.VerificationTimer;

/**
 * Describe： 找回密码
 */
public class RetrievePwdActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Created in onCreate and used by the click handlers and by onFocusChange to drive the
     * layout's index variable.
     */
    private ActivityRetrievePwdBinding mViewBinding;
    private VerificationTimer mVerificationTimer;
    /**
     * Each of these holds the trimmed text from the last validation, not live field content; a
     * value is only current right after checkPhoneInput or checkAllInput has run.
     */
    private String mPhone;
    private String mSmsCode;
    private String mPwd;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RetrievePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_pwd);
        // The status bar is padded around the action_bar view and given dark icons.
        ImmersionBar.with(this).titleBar(R.id.action_bar).statusBarDarkFont(true).init();
        CommonNavigationBar.with(this)
                .setNavigationView(mViewBinding.llRoot)
                .setTvBack("找回密码")
                .builder();
        // All four inputs share one focus listener, which maps the focused field to an index from
        // 1 to 4.
        mViewBinding.etPhone.setOnFocusChangeListener(this);
        mViewBinding.etVerification.setOnFocusChangeListener(this);
        mViewBinding.etPassword.setOnFocusChangeListener(this);
        mViewBinding.etAffirmPassword.setOnFocusChangeListener(this);

        // Runs for 60 000 ms in 1000 ms ticks, which is 60 ticks, and is bound to the code button.
        mVerificationTimer = new VerificationTimer(60 * 1000, 1000, mViewBinding.btnVerification);

        mViewBinding.btnVerification.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The code is only requested after the phone check passes, and that check also
                // stores the number that is sent below.
                if (checkPhoneInput()) {
                    SmsCodeRequest request = new SmsCodeRequest();
                    request.setPhone(mPhone);
                    // The code request always carries the fixed "LOGIN" description.
                    request.setDescription("LOGIN");
                    NetWorkManager.getInstance().sendSmsCode(request, new RxObserver<BaseResponse>() {
                        @Override
                        protected void onRequestSuccess(BaseResponse bean) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed request leaves the button free to retry.
                            mVerificationTimer.start();
                            AppUtils.getInstance().hideIMM(RetrievePwdActivity.this);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    });
                }
            }
        });

        mViewBinding.btnSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Validation stops at the first bad field and shows a single toast for it.
                if (checkAllInput()) {
                    UploadPasswdRequest request = new UploadPasswdRequest();
                    request.setPhone(mPhone);
                    // checkAllInput re-reads the phone field, so the number sent is the one in the
                    // field at submit time, even if it changed after the code was requested.
                    request.setCode(mSmsCode);
                    // The request carries the lowercased output of Md5Utils.md5 for the new
                    // password, never the typed text itself.
                    request.setPassword(Md5Utils.md5(mPwd, "UTF-8").toLowerCase());
                    NetWorkManager.getInstance().uploadPasswd(request, new RxObserver<BaseResponse>() {
                        @Override
                        protected void onRequestSuccess(BaseResponse bean) {
                            ToastUtils.showShortToast("密码修改成功");
                            // Closing the screen after success returns the user to whatever screen
                            // opened it.
                            finish();
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so a field that gains focus and a field that loses it both set
        // their index.
        switch (v.getId()) {
            case R.id.etPhone:
                mViewBinding.setIndex(1);
                break;
            case R.id.etVerification:
                mViewBinding.setIndex(2);
                break;
            case R.id.etPassword:
                mViewBinding.setIndex(3);
                break;
            case R.id.etAffirmPassword:
                mViewBinding.setIndex(4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer reach the button after the screen is gone.
        mVerificationTimer.cancel();
    }

    private boolean checkPhoneInput() {
        // Trimming means an entry of spaces only counts as empty and fails the check.
        mPhone = mViewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone) || !RegexUtils.isMobileExact(mPhone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks in order: phone, SMS code, new password, then that the confirmation matches the new
     * password.
     */
    private boolean checkAllInput() {
        if (!checkPhoneInput()) {
            return false;
        }
        mSmsCode = mViewBinding.etVerification.getText().toString().trim();
        if (TextUtils.isEmpty(mSmsCode)) {
            ToastUtils.showShortToast("请输入短信验证码");
            return false;
        }
        mPwd = mViewBinding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.showShortToast("请输入新密码");
            return false;
        }
        // Both sides are trimmed before they are compared, so "abc " and "abc" count as a match.
        if (!mPwd.equals(mViewBinding.etAffirmPassword.getText().toString().trim())) {
            ToastUtils.showShortToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }
}
