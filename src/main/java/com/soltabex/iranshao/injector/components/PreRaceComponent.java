/*
 * Declares a fragment-level Dagger component that fills CalendarDayListF's @Inject members from
 * PreRaceModule and AppComponent; it declares no Context method.
 */
package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.fragment.CalendarDayListF;
import com.soltabex.iranshao.injector.Fragment;
import com.soltabex.iranshao.injector.modules.PreRaceModule;

import dagger.Component;

@Fragment
@Component(dependencies = AppComponent.class,
        modules = {PreRaceModule.class})


public interface PreRaceComponent {
    void inject(CalendarDayListF calendarDayListF);
}
