/*
 * Stand-in for com.tbruyelle.rxpermissions:rxpermissions (RxJava 1 flavour), which no registry
 * serves here. Only what HomeActivity calls: new RxPermissions(Activity) and
 * request(String...) -> Observable<Boolean>. Unlike the library it does not wait for the user's
 * answer: it asks for the missing permissions and answers at once with the current state
 * (true only when all are granted).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), 0);
        }
        return Observable.just(missing.isEmpty());
    }
}
