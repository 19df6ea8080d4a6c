/*
 * Acts as the entry screen. Without a stored token it forwards to login and closes. Otherwise it
 * shows HomeFragment, asks the presenter for permissions and temporary tasks, and sends four
 * messages to the shared HandlerService handler. Presenter results come back through the
 * ILauncherView methods, which either dial a phone code or list temporary tasks in a dialog.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.presenter.LauncherPresenter;
import com.velvador.xg.presenter.iview.ILauncherView;
import com.velvador.xg.services.HandlerService;
import com.velvador.xg.view.dialog.DouBtnDialog;
import com.velvador.xg.view.fragments.HomeFragment;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Describe： 启动页/首页：未登录去登录，已登录显示首页
 */
public class LauncherActivity extends BaseActivity<ILauncherView, LauncherPresenter> implements ILauncherView {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LauncherActivity.class);
        // 回到已有的首页，不重复创建（避免再开一条临时任务轮询）
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected LauncherPresenter onCreatePresenter() {
        return new LauncherPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same MMKV key that HeaderInterceptor sends as the token header.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("key_mmkv_user_token"))) {
            LoginActivity.startActivity(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_launcher);
        // On recreation the fragment manager restores HomeFragment itself, so adding it again
        // would stack a second copy; the startup requests are skipped as well.
        if (savedInstanceState != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new HomeFragment()).commit();
        mPresenter.checkPermission(this);
        mPresenter.getTemporaryTask();
        //事件类型、目标名称、求助电话、临时任务轮询
        HandlerService.getHandler().sendEmptyMessage(HandlerService.WHAT_ONT);
        HandlerService.getHandler().sendEmptyMessage(HandlerService.WHAT_TWO);
        HandlerService.getHandler().sendEmptyMessage(HandlerService.WHAT_THREE);
        //轮询每分钟自己再排一次，已在排队时不再开一条
        if (!HandlerService.getHandler().hasMessages(HandlerService.WHAT_FOUR)) {
            HandlerService.getHandler().sendEmptyMessage(HandlerService.WHAT_FOUR);
        }
    }

    @Override
    public void onGetPhoneCodeSuccess(String phoneCode) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneCode));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showTempoaryDialog(List<TaskEntity> entities) {
        // Each task name goes on its own line, and trim then drops the newline after the last one.
        StringBuilder msg = new StringBuilder();
        for (TaskEntity entity : entities) {
            msg.append(entity.getName()).append("\n");
        }
        DouBtnDialog dialog = new DouBtnDialog(this);
        dialog.show();
        dialog.setMessage("临时任务", msg.toString().trim(), "知道了");
        // The confirm button only closes the dialog.
        dialog.mSure.setOnClickListener(v -> dialog.dismiss());
    }
}
