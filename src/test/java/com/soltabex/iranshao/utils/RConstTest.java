package com.soltabex.iranshao.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RConstTest {

    /** The voice cues are raw sounds named by number: each number must stay a raw resource that opens. */
    @Test
    public void theNumbersOfRConstAreRawSounds() throws IOException {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int[] ids = {RConst.SECONDS[0], RConst.SECONDS[59], RConst.RUN_KM, RConst.RUN_FINISH, RConst.TRAIN_VIDEO_FINISH};
        for (int id : ids) {
            assertEquals("raw", res.getResourceTypeName(id));
            res.openRawResourceFd(id).close();
        }
    }
}
