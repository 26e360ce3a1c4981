/*
 * Declares a Dagger component that gives six activities, among them WXEntryActivity from the wxapi
 * package, one graph marked @Activity. The graph is built from seven modules plus AppComponent's
 * provision methods. Each activity calls its matching inject overload, and its injected reference
 * fields stay null until that call.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.LoginActivity;
import com.soltabex.iranshao.activity.RegisterActivity;
import com.soltabex.iranshao.activity.RegisterOrLoginActivity;
import com.soltabex.iranshao.activity.RegisterUserInfoA;
import com.soltabex.iranshao.activity.SafeAndAccountActivity;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DevSwitchModule;
import com.soltabex.iranshao.injector.modules.LoginModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VcodeModule;
import com.soltabex.iranshao.injector.modules.WechatLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.wxapi.WXEntryActivity;

import dagger.Component;

/**
 * All seven modules share one graph, so a module added here can fail compilation with a duplicate
 * binding even when it compiles fine in another component.
 */
@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, WechatLoginModule.class, WeiboLoginModule.class,
                UserInfoModule.class, DevSwitchModule.class, VcodeModule.class, LoginModule.class})
public interface OauthLoginComponent extends ActivityComponent {

    Context activityContext();

    void inject(SafeAndAccountActivity safeAndAccountActivity);
    void inject(RegisterActivity registerActivity);
    void inject(LoginActivity loginActivity);
    // This type sits outside the activity package yet uses the same graph and modules as the other
    // five.
    void inject(WXEntryActivity wxEntryActivity);
    void inject(RegisterOrLoginActivity registerOrLoginActivity);
    void inject(RegisterUserInfoA registerUserInfoA);

}
