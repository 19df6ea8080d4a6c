/*
 * Builds a navigation bar whose titles, icons, background colors and click handlers come from a
 * fluent Builder that fills one CommonNavigationParams object. builder() hands those params to the
 * base constructor, which calls applyView to push each set value into the view with a fixed id and
 * to attach three click listeners. Unless replaced, the left listener finishes the hosting
 * BaseActivity, and the right listeners ask for the call-phone permission, fetch a help number
 * from the network with stored and fixed fallbacks, and open the dialer. The Context given to
 * with() drives all of this, since the listeners test its class at click time.
 */
package com.velvador.xg.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvador.xg.Constants;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.request.GetPhoneCodeRequest;
import com.velvador.xg.bean.response.PhoneCodeResponse;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.activitys.ReportEventActivity;
import com.velvador.xg.view.activitys.ReportSuccessActivity;
import com.velvador.xg.view.dialog.HelpPhoneDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 导航栏
 */
public class CommonNavigationBar extends BaseNavigationBar<CommonNavigationBar.Builder.CommonNavigationParams> {

    public CommonNavigationBar(Builder.CommonNavigationParams params) {
        super(params);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }


    /**
     * Each part is applied only when its value is non-empty or non-zero, so anything not set on
     * the Builder keeps whatever the layout declares.
     */
    @Override
    public void applyView(Builder.CommonNavigationParams P) {
        //设置标题
        if (!TextUtils.isEmpty(P.tvTitle)) {
            setText(R.id.tvTitle, P.tvTitle, P.tvTitleColor, P.tvTitleSize);
        }
        //设置返回按钮
        if (!TextUtils.isEmpty(P.tvBack)) {
            setText(R.id.tvBack, P.tvBack, P.tvBackColor, P.tvBackSize);
        }
        //设置右边第一个
        if (!TextUtils.isEmpty(P.tvRightOne)) {
            setText(R.id.tvRightOne, P.tvRightOne, P.tvRightOneColor, P.tvRightOneSize);
        }
        //设置右边第二个
        if (!TextUtils.isEmpty(P.tvRightTwo)) {
            setText(R.id.tvRightTwo, P.tvRightTwo, P.tvRightTwoColor, P.tvRightTwoSize);
        }
        //设置返回图标
        if (P.ivBackResource != 0) {
            setIconResource(R.id.ivBack, P.ivBackResource);
        }
        //设置左边图标
        if (P.ivLeftResource != 0) {
            setIconResource(R.id.ivLeft, P.ivLeftResource);
        }
        //设置右边第一个图标
        if (P.ivRightOneResource != 0) {
            setIconResource(R.id.ivRightOne, P.ivRightOneResource);
        }
        //设置右边第二个图标
        if (P.ivRightTwoResource != 0) {
            setIconResource(R.id.ivRightTwo, P.ivRightTwoResource);
        }

        //view根布局背景颜色
        if (P.barLayoutColor != 0) {
            setBackgroundColor(R.id.action_bar, P.barLayoutColor);
        }
        //左边布局背景颜色
        if (P.backLayoutColor != 0) {
            setBackgroundColor(R.id.rlBackLayout, P.backLayoutColor);
        }
        //中间标题布局背景颜色
        if (P.titleLayoutColor != 0) {
            setBackgroundColor(R.id.tvTitle, P.titleLayoutColor);
        }

        //左边点击事件
        setOnClickListener(R.id.rlBackLayout, P.mLeftClickListener);
        //右边第一个事件
        setOnClickListener(R.id.tvRightOne, P.mTvRightOneClickListener);
        //右边第二个事件
        setOnClickListener(R.id.tvRightTwo, P.mTvRightTwoClickListener);

    }

    public static class Builder extends BaseNavigationBar.Builder {
        /**
         * The single params object that every setter writes to; calling builder() twice yields
         * bars that share it.
         */
        CommonNavigationParams P;

        public Builder(Context context) {
            P = new CommonNavigationParams(context);
        }

        @Override
        public CommonNavigationBar builder() {
            // Constructing the bar applies the params at once, so setters called on this Builder
            // afterwards do not change bars already built.
            return new CommonNavigationBar(P);
        }

        /**
         * Without a navigation view the built bar does nothing, because every helper in the base
         * class returns early.
         */
        public Builder setNavigationView(View naviagtionView) {
            P.navigationView = naviagtionView;
            return this;
        }

        public Builder setTvTitle(String title) {
            P.tvTitle = title;
            return this;
        }

        public Builder setTvTitleColor(int titleColor) {
            P.tvTitleColor = titleColor;
            return this;
        }

        public Builder setTvTitleSize(int titleSize) {
            P.tvTitleSize = titleSize;
            return this;
        }

        public Builder setTvBack(String back) {
            P.tvBack = back;
            return this;
        }

        public Builder setTvBackColor(int backColor) {
            P.tvBackColor = backColor;
            return this;
        }

        public Builder setTvBackSize(int backSize) {
            P.tvBackSize = backSize;
            return this;
        }


        public Builder setTvRightOne(String rightOne) {
            P.tvRightOne = rightOne;
            return this;
        }

        public Builder setTvRightOneColor(int rightOneColor) {
            P.tvRightOneColor = rightOneColor;
            return this;
        }

        public Builder setTvRightOneSize(int rightOneSize) {
            P.tvRightOneSize = rightOneSize;
            return this;
        }

        public Builder setTvRightTwo(String rightTwoOne) {
            P.tvRightTwo = rightTwoOne;
            return this;
        }

        public Builder setTvRightTwoColor(int rightTwoColor) {
            P.tvRightTwoColor = rightTwoColor;
            return this;
        }

        public Builder setTvRightTwoSize(int rightTwoSize) {
            P.tvRightTwoSize = rightTwoSize;
            return this;
        }

        public Builder setIvBackResource(int ivBackResource) {
            P.ivBackResource = ivBackResource;
            return this;
        }

        /**
         * Writes ivLeftResource, which applyView draws into R.id.ivLeft; the back icon has its own
         * setter above.
         */
        public Builder setIvLeftResource(int ivBackResource) {
            P.ivLeftResource = ivBackResource;
            return this;
        }


        public Builder setIvRightOneResource(int ivRightOneResource) {
            P.ivRightOneResource = ivRightOneResource;
            return this;
        }

        public Builder setIvRightTwoResource(int ivRightTwoResource) {
            P.ivRightTwoResource = ivRightTwoResource;
            return this;
        }

        public Builder setBarLayoutColor(int barLayoutColor) {
            P.barLayoutColor = barLayoutColor;
            return this;
        }

        public Builder setTvRightOneClickListener(View.OnClickListener rightListener) {
            P.mTvRightOneClickListener = rightListener;
            return this;
        }

        public Builder setTvRightTwoClickListener(View.OnClickListener rightListener) {
            P.mTvRightTwoClickListener = rightListener;
            return this;
        }

        /**
         * Replaces the default handler that finishes the activity; applyView binds it to
         * R.id.rlBackLayout, not to an icon.
         */
        public Builder setIvLeftClickListener(View.OnClickListener ivListener) {
            P.mLeftClickListener = ivListener;
            return this;
        }


        public static class CommonNavigationParams extends BaseNavigationParams {
            /**
             * Strings count as unset when null or empty and ints when 0, matching the checks in
             * applyView.
             */
            private String tvTitle; //标题
            private String tvBack;  //返回
            private String tvRightOne; //右边第一个
            private String tvRightTwo; //右边第二个

            private int tvTitleColor;
            private int tvTitleSize;

            private int tvBackColor;
            private int tvBackSize;

            private int tvRightOneColor;
            private int tvRightOneSize;

            private int tvRightTwoColor;
            private int tvRightTwoSize;

            private int ivBackResource;
            private int ivLeftResource;
            private int ivRightOneResource;
            private int ivRightTwoResource;
            private int barLayoutColor;
            private int backLayoutColor;
            private int titleLayoutColor;


            public CommonNavigationParams(Context context) {
                super(context);
            }

            /**
             * 左边点击事件
             */
            public View.OnClickListener mLeftClickListener = view -> {
                //关闭  finish
                if (!(context instanceof BaseActivity)) return;
                // Only a BaseActivity context is finished; with any other context the click does
                // nothing.
                BaseActivity activity = (BaseActivity) context;
                if (activity != null) {
                    activity.finish();
                }
            };

            /**
             * 右侧第一个点击事件
             */
            public View.OnClickListener mTvRightOneClickListener = view -> {
                //保修首页右上角拨打电话
                if (context instanceof ReportEventActivity || context instanceof ReportSuccessActivity) {
                    // On the two report screens this view requests the call permission and, once
                    // granted, looks up the phone number; RxPermissions needs a FragmentActivity,
                    // which the cast expects the context to be.
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
                    rxPermissions
                            .request(Constants.CALLPHONEPERMS)
                            .subscribe(aBoolean -> {
                                // A denial only shows a toast asking the user to enable the call
                                // permission in settings; nothing is retried.
                                if (!aBoolean) {
                                    ToastUtils.showShortToast("请在设置中开启打电话权限");
                                } else {
                                    getPhone();
                                }
                            });
                } else if (context instanceof BaseActivity) {
                    // On any other BaseActivity the same view opens the report screen instead,
                    // with no permission request.
                    ReportEventActivity.startActivity((FragmentActivity) context);
                }
            };

            /**
             * 右侧第二个点击事件
             */
            public View.OnClickListener mTvRightTwoClickListener = view -> {
                //保修首页右上角拨打电话
                if (context instanceof BaseActivity) {
                    // Hosted in a BaseActivity, the second right view always goes straight to the
                    // permission request and number lookup; other contexts ignore the click.
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
                    rxPermissions
                            .request(Constants.CALLPHONEPERMS)
                            .subscribe(aBoolean -> {
                                if (!aBoolean) {
                                    ToastUtils.showShortToast("请在设置中开启打电话权限");
                                } else {
                                    getPhone();
                                }
                            });
                }
            };


            /**
             * Chooses by list size: exactly one number opens the dialer with it filled in
             * (ACTION_DIAL does not place the call), more than one opens HelpPhoneDialog to choose
             * from, and an empty list shows a toast. FLAG_ACTIVITY_NEW_TASK lets the start succeed
             * even when the context is not an Activity.
             */
            private void callPhone(List<String> phones) {
                if (phones.size() == 1) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones.get(0)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (phones.size() > 1) {
                    // The cast means this branch needs an Activity context.
                    HelpPhoneDialog phoneDialog = new HelpPhoneDialog((Activity) context);
                    if (!phoneDialog.isShowing()) {
                        phoneDialog.show();
                    }
                    phoneDialog.setDatas(phones);
                } else {
                    ToastUtils.showShortToast("暂无求助电话，请联系管理人员");
                }
            }

            //获取号码
            private void getPhone() {
                GetPhoneCodeRequest phoneCodeRequest = new GetPhoneCodeRequest(1, 1);
                NetWorkManager.getInstance().getPhoneCode(phoneCodeRequest, new RxObserver<List<PhoneCodeResponse>>() {
                    @Override
                    protected void onRequestSuccess(List<PhoneCodeResponse> bean) {
                        List<String> phone = new ArrayList<>();
                        // Only the first entry of a non-empty response is used, and every path in
                        // this method puts exactly one number in the list, so callPhone always
                        // takes its dialer branch from here.
                        if (bean.size() > 0) {
                            phone.add(bean.get(0).getPhone());
                        } else {
                            //返回空
                            String phone2 = MMKV.defaultMMKV().decodeString("key_mmkv_user_ORGHIERARCHY");
                            if (!TextUtils.isEmpty(phone2)) {
                                phone.add(phone2);
                            } else {
                                phone.add("13800000000");
                            }
                        }
                        callPhone(phone);

                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        //返回错误的
                        List<String> phone = new ArrayList<>();
                        // A failed request uses the same stored-then-fixed fallback as an empty
                        // response, so a click that passed the permission check still ends at the
                        // dialer.
                        String phone2 = MMKV.defaultMMKV().decodeString("key_mmkv_user_ORGHIERARCHY");
                        if (!TextUtils.isEmpty(phone2)) {
                            phone.add(phone2);
                        } else {
                            phone.add("13800000000");
                        }
                        callPhone(phone);
                    }
                });
            }
        }
    }


}
