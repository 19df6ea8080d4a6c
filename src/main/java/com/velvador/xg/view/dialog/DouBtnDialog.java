/*
 * Shows a two-button dialog with no title bar: cancel only dismisses it, and the caller attaches
 * the confirm action to the public mSure view. setMessage fills the title, message and confirm
 * label together.
 */
package com.velvador.xg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.velvador.xg.R;

/**
 * 双按钮弹窗：取消 + 确认（确认的点击由调用方设置）
 */
public class DouBtnDialog extends Dialog {
    /**
     * Public so that callers can set the confirm click; nothing here dismisses the dialog when it
     * is tapped.
     */
    public TextView mSure;
    private TextView mTitle;
    private TextView mMessage;

    public DouBtnDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_dou_btn);
        mTitle = findViewById(R.id.tvTitle);
        mMessage = findViewById(R.id.tvMessage);
        mSure = findViewById(R.id.tvSure);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public void setMessage(String title, String msg, String sureText) {
        mTitle.setText(title);
        mMessage.setText(msg);
        mSure.setText(sureText);
    }
}
