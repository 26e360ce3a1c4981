/*
 * Exposes a React Native module named UserExt whose getUserInfo resolves a promise with the user
 * info held by the current activity, which must be a BaseReactActivity.
 */
package com.soltabex.iranshao.react.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.soltabex.iranshao.react.activity.BaseReactActivity;

public class UserExt extends ReactContextBaseJavaModule {
  public UserExt(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void getUserInfo(final Promise promise) {
    try {
      // With no current activity, or one of another class, this line throws, so the promise is
      // rejected with the exception's message instead.
      promise.resolve(((BaseReactActivity) getCurrentActivity()).getUserInfo());
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
  }

  @Override
  public String getName() {
    return "UserExt";
  }
}
