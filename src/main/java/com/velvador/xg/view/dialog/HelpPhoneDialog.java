/*
 * Lists help phone numbers in a titleless dialog. A tap on a number opens the dialer with that
 * number and then closes the dialog. Numbers are supplied as plain strings through setDatas and
 * bound to the row layout's phone variable.
 */
package com.velvador.xg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvador.xg.BR;
import com.velvador.xg.R;
import com.velvador.xg.view.adapter.UniversalAdapter;

import java.util.List;

/**
 * 求助电话列表，点击号码打开拨号界面
 */
public class HelpPhoneDialog extends Dialog {
    private UniversalAdapter<String> mAdapter;

    public HelpPhoneDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_help_phone);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new UniversalAdapter<>(R.layout.item_help_phone, BR.phone);
        mAdapter.setOnItemClickListener((view, position, data) -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // start the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
            // The dialer is started as a new task and then the dialog is dismissed, whether or not
            // the user goes on to call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            dismiss();
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The strings are passed to the adapter as is; a null list shows no rows.
     */
    public void setDatas(List<String> datas) {
        mAdapter.putOrNotifyItemDatas(datas);
    }
}
