// Stand-in for RxPermissions (not served): emits true when all are granted, else asks the system for the missing ones
// and emits once the user has answered, true when all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static int sRequests;

    private FragmentActivity activity;
    private Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    public Observable<Boolean> request(String... permissions) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> answer = PublishSubject.create();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("rxpermissions" + sRequests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    answer.onNext(result.size() == missing.size() && !result.containsValue(false));
                    answer.onComplete();
                });
        // The system request is launched as soon as request() is called, whereas RxPermissions
        // waits for a subscriber. Because a PublishSubject replays nothing, only observers already
        // subscribed when the answer arrives receive it.
        launcher[0].launch(missing.toArray(new String[0]));
        return answer;
    }
}
