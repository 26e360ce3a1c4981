package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

/**
 * Stand-in for RxPermissions 0.8 (com.tbruyelle.rxpermissions, not served here): a small working
 * replacement with only the members this app calls. request(...) answers from Android's own
 * permission state: it emits true once when every named permission is granted, else false. It
 * shows no system dialog of its own.
 */
public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** Emits true only if all of the permissions are granted; evaluated when subscribed. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return Observable.just(false);
                }
            }
            return Observable.just(true);
        });
    }
}
