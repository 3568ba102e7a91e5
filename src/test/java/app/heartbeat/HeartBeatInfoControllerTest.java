package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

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
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), HeartBeatInfoController.createComponent());
        f_2 info = runtime.get(f_2.class);
        assertEquals(f_2.a_2.COMBINED, info.a("first-sdk"));
        assertEquals(f_2.a_2.NONE, info.a("first-sdk"));
        assertEquals(f_2.a_2.SDK, info.a("second-sdk"));
    }

    @Test
    public void aStoredHeartbeatBlocksItsKeyForExactlyOneDay() {
        g_2 storage = g_2.a(RuntimeEnvironment.getApplication());
        assertTrue(storage.d("day-rule", 1000L));
        assertFalse(storage.d("day-rule", 1000L + 86399999L));
        assertTrue(storage.d("day-rule", 1000L + 86400000L));
        assertFalse(storage.d("day-rule", 1000L + 86400001L));
    }

}
