// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1), which no Maven registry here
// serves. Answers true when every permission is already granted; otherwise, from a FragmentActivity,
// asks the system through the same headless fragment as the RxJava 3 stand-in, and answers false
// where there is no activity to ask from.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                return Observable.just(true);
            }
            if (!(context instanceof FragmentActivity)) {
                return Observable.just(false);
            }
            io.reactivex.rxjava3.core.Observable<Boolean> asked =
                    new com.tbruyelle.rxpermissions3.RxPermissions((FragmentActivity) context).request(permissions);
            return Observable.create(subscriber -> asked.subscribe(
                    subscriber::onNext, subscriber::onError, subscriber::onCompleted));
        });
    }

    /** Re-requests the permissions each time the upstream emits and passes the answer on. */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.flatMap(ignored -> request(permissions));
    }
}
