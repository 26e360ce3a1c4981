/*
 * Starts the app's shared services when the process creates the application object, then exposes
 * them. onCreate records a static context, sets up Fresco and JPush, and builds the Dagger
 * AppComponent. The React Native host serves one package of six native modules. The static getters
 * and getAppComponent give meaningful values only once onCreate has run.
 */
package com.soltabex.iranshao;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerAppComponent;
import com.soltabex.iranshao.injector.modules.AppModule;
import com.soltabex.iranshao.react.modules.HelperExt;
import com.soltabex.iranshao.react.modules.InjuryPreventionModule;
import com.soltabex.iranshao.react.modules.SensorExt;
import com.soltabex.iranshao.react.modules.ShareExt;
import com.soltabex.iranshao.react.modules.SnackBarExt;
import com.soltabex.iranshao.react.modules.UserExt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class MainApplication extends Application implements ReactApplication {

    /**
     * Set to this application in onCreate and read through getContext; it is null before that.
     */
    private static Context sContext;
    // 银联SE支付类型: nothing here sets it, so it stays "0" (none).
    private static String sSEPayType = "0";

    private AppComponent mAppComponent;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, React Native does not fetch the JavaScript bundle from a
            // development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.<ReactPackage>singletonList(new ReactPackage() {
                @Override
                public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                    // A new set of module instances is built for each context the host passes in.
                    return Arrays.<NativeModule>asList(new HelperExt(reactContext), new InjuryPreventionModule(reactContext),
                            new SensorExt(reactContext), new ShareExt(reactContext), new SnackBarExt(reactContext),
                            new UserExt(reactContext));
                }

                @Override
                public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                    return Collections.emptyList();
                }
            });
        }
    };

    @Override
    public void onCreate() {
        // Fresco.initialize has to come before any Fresco image view is used, which is why it runs
        // here, before any screen is shown.
        super.onCreate();
        sContext = this;
        Fresco.initialize(this);
        JPushInterface.init(this);
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getSEPayType() {
        return sSEPayType;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
