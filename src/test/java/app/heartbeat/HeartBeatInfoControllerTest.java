/*
 * Checks the once-a-day heartbeat rule through the HeartBeatInfo component from
 * HeartBeatInfoController and directly on HeartBeatInfoStorage.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatInfoControllerTest {

    @Test
    public void eachHeartbeatIsDueOnceADay() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run makes the runtime do its work on the calling thread; the application is
        // registered as the Context component next to the controller's component.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), HeartBeatInfoController.createComponent());
        HeartBeatInfo info = runtime.get(HeartBeatInfo.class);
        // Nothing is recorded yet, so both first-sdk and the global heartbeat are due and the code
        // is COMBINED; the repeat gets NONE, and second-sdk, new but asked after the global one
        // was sent, gets SDK.
        assertEquals(HeartBeat.COMBINED, info.getHeartBeatCode("first-sdk"));
        assertEquals(HeartBeat.NONE, info.getHeartBeatCode("first-sdk"));
        assertEquals(HeartBeat.SDK, info.getHeartBeatCode("second-sdk"));
    }

    @Test
    public void aStoredHeartbeatBlocksItsKeyForExactlyOneDay() {
        HeartBeatInfoStorage storage = HeartBeatInfoStorage.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(storage.shouldSendSdkHeartBeat("day-rule", 1000L));
        // From 1000, a time 86399999 later is under ONE_DAY and refused without storing; 86400000
        // later is not under it, so it is due and stores 86401000; one more millisecond is only 1
        // past that and refused again.
        assertFalse(storage.shouldSendSdkHeartBeat("day-rule", 1000L + 86399999L));
        assertTrue(storage.shouldSendSdkHeartBeat("day-rule", 1000L + 86400000L));
        assertFalse(storage.shouldSendSdkHeartBeat("day-rule", 1000L + 86400001L));
    }

}
