package com.soltabex.iranshao.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiSpTest {

    @Test
    public void loginFollowsTheStoredTokenAndRecordsArePerUser() {
        ApiSp sp = new ApiSp(RuntimeEnvironment.getApplication());
        assertFalse(sp.isLogin());
        sp.setAccessToken("t1");
        assertTrue(sp.isLogin());
        sp.setAccessToken("");
        assertFalse(sp.isLogin());

        sp.setUserSlug("a");
        sp.setMissingPlanDialogRecord("2017-05", true);
        assertTrue(sp.getMissingPlanDialogRecord("2017-05"));
        sp.setUserSlug("b");
        assertFalse(sp.getMissingPlanDialogRecord("2017-05"));
        sp.setActionSetDownloaded("0512", "7", true);
        assertTrue(sp.isActionSetDownloaded("0512", "7"));
        assertEquals("b", sp.getUserSlug());
    }
}
