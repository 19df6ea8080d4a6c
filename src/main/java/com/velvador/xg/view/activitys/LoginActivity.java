/*
 * Shows a login form for account and password, plus phone and SMS-code rows when
 * Constants.IS_SHOW_PHONE is 1. The verification button checks the phone, asks NetWorkManager to
 * send a code and, on success, starts a countdown on that button. The login button validates the
 * fields into the member strings and sends the account with a hashed password. On a response that
 * carries a user, it writes the session values to default MMKV, then opens LauncherActivity and
 * closes itself. Validation must run before each request because it is what fills mAccount, mPwd,
 * mPhone and mSmsCode.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.Constants;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.request.LoginReques;
import com.velvador.xg.bean.request.SmsCodeRequest;
import com.velvador.xg.bean.response.BaseResponse;
import com.velvador.xg.bean.response.LoginResponse;
import com.velvador.xg.databinding.ActivityLoginLayoutBinding;
import com.velvador.xg.interfaces.NoDoubleClickListener;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.utils.AppUtils;
import com.velvador.xg.utils.Md5Utils;
import com.velvador.xg.utils.RegexUtils;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.widget.VerificationTimer;
import com.tencent.mmkv.MMKV;

/**
 * Describe： 登陆界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private ActivityLoginLayoutBinding mViewBinding;
    /**
     * Set only by checkAllInput from trimmed field text; the click callbacks read it after
     * validation has passed.
     */
    private String mAccount;
    private String mPwd;
    /**
     * Created in onCreate and cancelled and nulled in onDestroy, which is why the SMS success
     * callback checks it for null.
     */
    private VerificationTimer mVerificationTimer;
    /**
     * Written by both checkPhoneInput and checkAllInput, so the SMS request and the login request
     * each use the phone that was last validated.
     */
    private String mPhone;
    private String mSmsCode;


    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_layout);

        /**************************沉浸式**************************/
        ImmersionBar.with(this)
                .fullScreen(true)
                .fitsSystemWindows(false)
                .init();

        mViewBinding.tvRetrievePwd.setOnClickListener(this);
        mViewBinding.etAccount.setOnFocusChangeListener(this);
        mViewBinding.etPassward.setOnFocusChangeListener(this);
        mViewBinding.etPhone.setOnFocusChangeListener(this);
        mViewBinding.etVerification.setOnFocusChangeListener(this);

        // Value 0 hides the phone and code rows; login and checkAllInput attach or check those
        // fields only when the value is exactly 1.
        if (Constants.IS_SHOW_PHONE == 0) {
            mViewBinding.llPhone.setVisibility(View.GONE);
            mViewBinding.linePhone.setVisibility(View.GONE);
            mViewBinding.llVerification.setVisibility(View.GONE);
        }

        // 60 000 ms total with 1 000 ms ticks gives sixty one-second steps on btnVerification; it
        // only starts after the server accepts the SMS request.
        mVerificationTimer = new VerificationTimer(60 * 1000, 1000, mViewBinding.btnVerification);

        mViewBinding.btnVerification.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An invalid phone shows a toast and sends nothing.
                if (checkPhoneInput()) {
                    SmsCodeRequest request = new SmsCodeRequest();
                    request.setPhone(mPhone);
                    request.setDescription("LOGIN");
                    NetWorkManager.getInstance().sendSmsCode(request, new RxObserver<BaseResponse>() {
                        @Override
                        protected void onRequestSuccess(BaseResponse bean) {
                            // The response can arrive after onDestroy has nulled the timer.
                            if (mVerificationTimer != null) {
                                mVerificationTimer.start();
                            }
                            AppUtils.getInstance().hideIMM(LoginActivity.this);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    });
                }
            }
        });

        mViewBinding.btnLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkAllInput()) {
                    LoginReques reques = new LoginReques();
                    reques.setUserName(mAccount);
                    // checkAllInput has already rejected an empty password; the trimmed text is
                    // hashed as UTF-8 and lowercased before sending.
                    reques.setPassword(Md5Utils.md5(mPwd, "UTF-8").toLowerCase());
                    if (Constants.IS_SHOW_PHONE == 1) {
                        reques.setPhone(mPhone);
                        reques.setCode(mSmsCode);
                    }
                    NetWorkManager.getInstance().login(reques, new RxObserver<LoginResponse>() {
                        @Override
                        protected void onRequestSuccess(LoginResponse bean) {
                            // A missing body or missing user counts as failure and shows a toast
                            // instead of navigating.
                            if (bean != null && bean.getUser() != null) {
                                // Resets the shared Constants.sTaskUnit before the new user's
                                // values are stored.
                                Constants.sTaskUnit = "";
                                MMKV.defaultMMKV().encode("key_mmkv_user_id", bean.getUser().getId());
                                MMKV.defaultMMKV().encode("key_mmkv_user_code", bean.getUser().getCodeX());
                                MMKV.defaultMMKV().encode("key_mmkv_user_account", bean.getUser().getUserName());
                                MMKV.defaultMMKV().encode("key_mmkv_user_phone", bean.getUser().getPhone());
                                MMKV.defaultMMKV().encode("key_mmkv_user_sysroles", bean.getUser().getSysRoles());
                                MMKV.defaultMMKV().encode("key_mmkv_user_token", bean.getToken());
                                MMKV.defaultMMKV().encode("key_mmkv_user_ORGHIERARCHY", bean.getOrghierarchy());

                                // Only the first organization's code is stored; a null or empty
                                // list leaves any earlier stored value untouched.
                                if (bean.getOrganization() != null && bean.getOrganization().size() > 0) {
                                    MMKV.defaultMMKV().encode("key_mmkv_user_tager_id", bean.getOrganization().get(0).getCodeX());
                                }

                                // finish follows so that Back from the launcher does not return to
                                // this form.
                                LauncherActivity.startActivity(LoginActivity.this);
                                finish();
                            } else {
                                ToastUtils.showShortToast("登录失败");
                            }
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
    public void onClick(View v) {
        // Only tvRetrievePwd is registered with this listener.
        switch (v.getId()) {
            case R.id.tvRetrievePwd:
                RetrievePwdActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so a field that loses focus also sets its own index on the binding.
        switch (v.getId()) {
            case R.id.etAccount:
                mViewBinding.setIndex(1);
                break;
            case R.id.etPassward:
                mViewBinding.setIndex(2);
                break;
            case R.id.etPhone:
                mViewBinding.setIndex(3);
                break;
            case R.id.etVerification:
                mViewBinding.setIndex(4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button once the screen is gone.
        mVerificationTimer.cancel();
        mVerificationTimer = null;
    }


    /**
     * Checks run in the order account, password, then phone and code when the flag is 1; the first
     * failure shows a toast and returns false. For example, an empty account stops the check
     * before the password is read, so mPwd keeps its earlier value.
     */
    private boolean checkAllInput() {
        mAccount = mViewBinding.etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(mAccount)) {
            ToastUtils.showShortToast("请输入账号名");
            return false;
        }

        mPwd = mViewBinding.etPassward.getText().toString().trim();
        if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.showShortToast("请输入密码");
            return false;
        }

        if (Constants.IS_SHOW_PHONE == 1) {
            mPhone = mViewBinding.etPhone.getText().toString().trim();
            // The phone must be non-empty and pass RegexUtils.isMobileExact; the same rule is used
            // by the SMS button.
            if (TextUtils.isEmpty(mPhone) || !RegexUtils.isMobileExact(mPhone)) {
                ToastUtils.showShortToast("请输入正确的手机号");
                return false;
            }

            mSmsCode = mViewBinding.etVerification.getText().toString().trim();
            if (TextUtils.isEmpty(mSmsCode)) {
                ToastUtils.showShortToast("请输入短信验证码");
                return false;
            }
        }
        return true;
    }

    private boolean checkPhoneInput() {
        mPhone = mViewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone) || !RegexUtils.isMobileExact(mPhone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return false;
        }
        return true;
    }


}
