/*
 * Drives the app from its launcher intent through SplashA's routing under Robolectric, with AppRun
 * starting an activity and taking each screen that follows. One test checks the manifest's
 * application class and a first run that passes through GuideA to LoginActivity. The other logs a
 * user in, clears ApiSp's first-setup flag and expects a fresh start to land on MainActivity with
 * a four-tab bar.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.soltabex.iranshao.activity.GuideA;
import com.soltabex.iranshao.activity.LoginActivity;
import com.soltabex.iranshao.activity.SplashA;
import com.soltabex.iranshao.rest.ApiSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's application, then the launcher SplashA and its own routing, printing each
 * screen reached. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Builds the MAIN/LAUNCHER intent a home screen would send, but names SplashA explicitly, so
     * the intent targets it without any resolution step.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashA.class);
    }

    @Test
    public void firstRunShowsTheGuideThenTheLoginScreen() {
        assertEquals(MainApplication.class, RuntimeEnvironment.getApplication().getClass());
        AppRun.start(SplashA.class, launcher());
        GuideA guide = AppRun.next(GuideA.class);
        guide.findViewById(R.id.btn_finish_guide).performClick();
        AppRun.next(LoginActivity.class);
    }

    @Test
    public void aRegisteredUserLogsInAndTheNextStartOpensTheMainScreen() {
        AppRun.logIn("13900000001", "password1");
        new ApiSp(RuntimeEnvironment.getApplication()).setFirstSetup(false);
        AppRun.start(SplashA.class, launcher());
        MainActivity main = AppRun.next(MainActivity.class);
        assertEquals(4, ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
    }
}
