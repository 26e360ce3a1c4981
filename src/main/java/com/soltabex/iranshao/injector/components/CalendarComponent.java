/*
 * Activity-scoped component that serves the calendar-related screens. It draws on AppComponent
 * plus the activity, user info, calendar, action set and home modules.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActionSetModule;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.HomeModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;

import dagger.Component;

@Activity
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class, UserInfoModule.class, CalendarModule.class, ActionSetModule.class, HomeModule.class}
)
public interface CalendarComponent extends ActivityComponent {

    Context activityContext();

    // One component type injects both TrainingA and MainActivity through these two overloads, so
    // both share the same module set.
    void inject(TrainingA activity);

    void inject(MainActivity activity);

}
