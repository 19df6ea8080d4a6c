/*
 * Confirmation screen shown after a report, with the same title bar as the report screen. One
 * button returns to the launcher screen and the other opens RecordEventActivity with false; both
 * finish this screen.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.view.widget.CommonNavigationBar;

public class ReportSuccessActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context,ReportSuccessActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_success);
        ImmersionBar.with(this).titleBar(R.id.action_bar).statusBarDarkFont(true).init();
        CommonNavigationBar.with(this)
                .setNavigationView(findViewById(R.id.llRoot))
                .setTvBack("事件上报")
                .setTvRightOne("一键求助")
                .builder();
        findViewById(R.id.btnGoHome).setOnClickListener(this);
        findViewById(R.id.btnGoEvent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGoHome:
                // Finishing here takes this confirmation screen off the back stack, so Back does
                // not return to it.
                LauncherActivity.startActivity(this);
                finish();
                break;
            case R.id.btnGoEvent:
                // The screen finishes before RecordEventActivity is started with false.
                finish();
                RecordEventActivity.startActivity(this,false);
                break;
        }
    }
}
