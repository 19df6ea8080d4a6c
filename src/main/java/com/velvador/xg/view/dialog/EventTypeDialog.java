/*
 * Shows a list of event types in a titleless dialog, with rows bound through UniversalAdapter.
 * Callers fill the list with setDatas and react to taps by setting the item listener on the public
 * mAdapter.
 */
package com.velvador.xg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvador.xg.BR;
import com.velvador.xg.R;
import com.velvador.xg.bean.response.EventTypeResponse;
import com.velvador.xg.view.adapter.UniversalAdapter;

import java.util.List;

/**
 * 事件类型选择弹窗，点击项由调用方通过 mAdapter 处理
 */
public class EventTypeDialog extends Dialog {
    /**
     * Exposed so the caller can set the item listener and read the data; the dialog itself sets no
     * click handling.
     */
    public UniversalAdapter<EventTypeResponse> mAdapter;

    public EventTypeDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_event_type);
        RecyclerView recyclerView = findViewById(R.id.rvEventType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Each row binds its EventTypeResponse to the layout's typeEntity variable.
        mAdapter = new UniversalAdapter<>(R.layout.item_event_type, BR.typeEntity);
        recyclerView.setAdapter(mAdapter);
    }

    public void setDatas(List<EventTypeResponse> datas) {
        // The list goes straight to the adapter without a copy; null shows an empty list.
        mAdapter.putOrNotifyItemDatas(datas);
    }
}
