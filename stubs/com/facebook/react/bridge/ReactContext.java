// Stand-in for React Native's com.facebook.react.bridge.ReactContext (the JS engine cannot run
// here). It holds the native modules by name and the current activity. As no JavaScript runs, a
// call to a JavaScript module (such as RCTDeviceEventEmitter.emit) is only recorded: each entry of
// getJSCalls() is { "Module.method", arg0, arg1, ... }.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {

    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final List<Object[]> mJSCalls = Collections.synchronizedList(new ArrayList<Object[]>());
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithModules(List<NativeModule> modules) {
        for (NativeModule module : modules) {
            mNativeModules.put(module.getName(), module);
        }
    }

    /**
     * Each call is only recorded in getJSCalls() and returns null, unlike React Native, which
     * sends it across the bridge to JavaScript.
     */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(jsInterface, args);
                    }
                    int count = args == null ? 0 : args.length;
                    Object[] call = new Object[count + 1];
                    call[0] = jsInterface.getSimpleName() + "." + method.getName();
                    if (count > 0) {
                        System.arraycopy(args, 0, call, 1, count);
                    }
                    mJSCalls.add(call);
                    return null;
                });
    }

    public List<Object[]> getJSCalls() {
        return mJSCalls;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : mNativeModules.values()) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String name) {
        return mNativeModules.get(name);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The activity is only stored here; React Native also calls its registered lifecycle listeners
     * on resume and destroy.
     */
    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public void onHostDestroy() {
        mCurrentActivity = null;
    }
}
