/*
 * Declares an activity-scoped Dagger component that combines five modules with the AppComponent
 * dependency and can inject four activities. Its activityContext() accessor exposes the Context
 * provided through ActivityModule.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.CropImageA;
import com.soltabex.iranshao.activity.PictureViewA;
import com.soltabex.iranshao.activity.SendMessageA;
import com.soltabex.iranshao.activity.StickAndTouchA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.DealImageModule;
import com.soltabex.iranshao.injector.modules.MessageModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;

import dagger.Component;

@Activity
@Component (
        modules = {
                ActivityModule.class,
                UserInfoModule.class,
                DealImageModule.class,
                CalendarModule.class,
                MessageModule.class
        },
        dependencies = AppComponent.class
)
public interface DealImageComponent extends ActivityComponent {

    void inject(PictureViewA activity);

    void inject(CropImageA activity);

    void inject(SendMessageA sendMessageA);

    void inject(StickAndTouchA stickAndTouchA);

    Context activityContext();
}
