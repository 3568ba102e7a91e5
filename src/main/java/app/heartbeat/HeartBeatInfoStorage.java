package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-day heartbeat storage over the app's SharedPreferences: the last time stored for each key,
 * and for the global heartbeat.
 */
public class HeartBeatInfoStorage {
    private static final long ONE_DAY = 86400000L;
    private static final String GLOBAL_KEY = "global-heartbeat";
    private static HeartBeatInfoStorage instance;
    private final SharedPreferences preferences;

    private HeartBeatInfoStorage(Context context) {
        preferences = context.getSharedPreferences("heartbeat-storage", Context.MODE_PRIVATE);
    }

    public static synchronized HeartBeatInfoStorage getInstance(Context context) {
        if (instance == null) {
            instance = new HeartBeatInfoStorage(context);
        }
        return instance;
    }

    /**
     * True, and millis stored for the key, when none is stored or the stored one is a day or more
     * before millis.
     */
    public synchronized boolean shouldSendSdkHeartBeat(String key, long millis) {
        if (preferences.contains(key) && millis - preferences.getLong(key, 0) < ONE_DAY) {
            return false;
        }
        preferences.edit().putLong(key, millis).apply();
        return true;
    }

    public boolean shouldSendGlobalHeartBeat(long millis) {
        return shouldSendSdkHeartBeat(GLOBAL_KEY, millis);
    }
}
