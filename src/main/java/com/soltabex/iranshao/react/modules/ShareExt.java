/*
 * Bridge module "ShareExt" with one share method that routes a share request from JavaScript to
 * whichever of eight activity types is in front. Each supported activity implements its own
 * share(ReadableMap); this class only picks the target with an instanceof chain and passes the
 * params on unchanged. Any activity not in the chain, or no activity at all, drops the request
 * without a result, and there is no promise or callback to report success or failure.
 */
package com.soltabex.iranshao.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.soltabex.iranshao.react.activity.AlbumsA;
import com.soltabex.iranshao.react.activity.AlltestDetailA;
import com.soltabex.iranshao.react.activity.CertificateActivity;
import com.soltabex.iranshao.react.activity.InjuryPreventionA;
import com.soltabex.iranshao.react.activity.PhotoActivity;
import com.soltabex.iranshao.react.activity.PhotoDetailActivity;
import com.soltabex.iranshao.react.activity.RaceDetailA;
import com.soltabex.iranshao.react.activity.RaceHomeA;

public class ShareExt extends ReactContextBaseJavaModule {
    public ShareExt(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ShareExt";
    }

    @ReactMethod
    public void share(ReadableMap params) {
        // Tests run top to bottom and the first matching type takes the call, so if one listed
        // class extends another, the earlier entry wins.
        if (getCurrentActivity() instanceof AlltestDetailA) {
            AlltestDetailA activity = (AlltestDetailA) getCurrentActivity();
            activity.share(params);
        } else if (getCurrentActivity() instanceof InjuryPreventionA) {
            InjuryPreventionA activity = (InjuryPreventionA) getCurrentActivity();
            activity.share(params);
        } else if (getCurrentActivity() instanceof RaceHomeA) {
            RaceHomeA activity = (RaceHomeA) getCurrentActivity();
            activity.share(params);
        } else if (getCurrentActivity() instanceof AlbumsA) {
            AlbumsA activity = (AlbumsA) getCurrentActivity();
            activity.share(params);
        } else if (getCurrentActivity() instanceof PhotoActivity) {
            PhotoActivity activity = (PhotoActivity) getCurrentActivity();
            activity.share(params);
        }  else if (getCurrentActivity() instanceof CertificateActivity) {
            CertificateActivity activity = (CertificateActivity) getCurrentActivity();
            activity.share(params);
        } else if (getCurrentActivity() instanceof PhotoDetailActivity) {
            PhotoDetailActivity activity = (PhotoDetailActivity) getCurrentActivity();
            activity.share(params);
        } else if (getCurrentActivity() instanceof RaceDetailA) {
            RaceDetailA activity = (RaceDetailA) getCurrentActivity();
            activity.share(params);
        }
    }
}
