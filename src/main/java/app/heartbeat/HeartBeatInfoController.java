/*
 * Decides which heartbeat to report for an SDK key by asking a storage object whether an SDK
 * heartbeat and a global heartbeat are due now, then folding both answers into one HeartBeat
 * value. createComponent registers a factory that takes the Context and HeartBeatConsumer set from
 * the component container and builds the controller through the private constructor. That
 * constructor wraps storage creation in a Lazy, so HeartBeatInfoStorage.getInstance runs only on
 * the first heartbeat query.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

public class HeartBeatInfoController implements HeartBeatInfo {
    /**
     * Gives every executor thread the same fixed name so heartbeat work can be told apart in
     * thread listings.
     */
    private static final ThreadFactory threadFactory = runnable -> newHeartbeatThread(runnable);
    private Provider<HeartBeatInfoStorage> infoProvider;
    private final Executor executor;

    private HeartBeatInfoController(Context c, Set<HeartBeatConsumer> set) {
        // Core size 0, maximum 1 and an unbounded queue mean at most one worker runs queued tasks
        // one after another, and it ends after 30 idle seconds.
        this(new Lazy<>(() -> createStorage(c)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory));
    }

    /**
     * Takes the storage provider and executor as arguments, so callers can pass their own instead
     * of the Lazy and pool built above.
     */
    HeartBeatInfoController(Provider<HeartBeatInfoStorage> provider, Set<HeartBeatConsumer> set, Executor executor) {
        this.infoProvider = provider;
        this.executor = executor;
    }

    /**
     * Registers HeartBeatInfo built by createInstance from the container's Context and its
     * HeartBeatConsumer entries.
     */
    public static Component<HeartBeatInfo> createComponent() {
        return Component.builder(HeartBeatInfo.class).add(Dependency.required(Context.class)).add(Dependency.setOf(HeartBeatConsumer.class)).factory(container -> createInstance(container)).build();
    }

    private static HeartBeatInfo createInstance(ComponentContainer container) {
        return new HeartBeatInfoController(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
    }

    private static HeartBeatInfoStorage createStorage(Context context) {
        return HeartBeatInfoStorage.getInstance(context);
    }

    private static Thread newHeartbeatThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");
    }

    @Override
    public HeartBeat getHeartBeatCode(String key) {
        // One timestamp feeds both checks so they judge the same instant; for example, SDK due
        // with global not due gives SDK, and both due gives COMBINED.
        long now = System.currentTimeMillis();
        boolean sdkHeartBeat = this.infoProvider.get().shouldSendSdkHeartBeat(key, now);
        boolean globalHeartBeat = this.infoProvider.get().shouldSendGlobalHeartBeat(now);
        if (sdkHeartBeat && globalHeartBeat) {
            return HeartBeat.COMBINED;
        }
        if (globalHeartBeat) {
            return HeartBeat.GLOBAL;
        }
        return sdkHeartBeat ? HeartBeat.SDK : HeartBeat.NONE;
    }
}
