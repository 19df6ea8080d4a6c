/*
 * Lets the user name the current location and returns it to the caller that used
 * startActivityForResult. The coordinates come from the shared Constants.sDefaultLatLng, which is
 * filled elsewhere. The confirm button returns RESULT_OK with a PoiEntity under "key_intent_poi".
 */
package com.velvador.xg.view.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.Constants;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.entity.PoiEntity;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.widget.CommonNavigationBar;

/**
 * 选择事件发生地点：当前定位 + 地点名称
 */
public class LocationSelectActivity extends BaseActivity {

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LocationSelectActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        ImmersionBar.with(this).titleBar(R.id.action_bar).statusBarDarkFont(true).init();
        CommonNavigationBar.with(this)
                .setNavigationView(findViewById(R.id.llRoot))
                .setTvBack("选择地点")
                .builder();
        TextView tvLocation = findViewById(R.id.tvLocation);
        EditText etName = findViewById(R.id.etName);
        // The label shows "lat, lng" only if a fix already exists, and it is not refreshed if a
        // fix arrives later.
        if (Constants.sDefaultLatLng != null) {
            tvLocation.setText(Constants.sDefaultLatLng.latitude + ", " + Constants.sDefaultLatLng.longitude);
        }
        findViewById(R.id.btnSure).setOnClickListener(v -> {
            // The name is trimmed, so input made only of whitespace counts as empty below.
            String name = etName.getText().toString().trim();
            // The location is checked before the name, so when both are missing the toast asks the
            // user to wait.
            if (Constants.sDefaultLatLng == null) {
                ToastUtils.showShortToast("正在定位，请稍候");
            } else if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast("请输入地点名称");
            } else {
                Intent intent = new Intent();
                // The PoiEntity holds the entered name and the coordinates as they are at the
                // moment of confirming.
                intent.putExtra("key_intent_poi", new PoiEntity(name, Constants.sDefaultLatLng));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
