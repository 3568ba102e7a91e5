package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.heartbeat.e_2;
import app.heartbeat.f_2;
import app.heartbeat.g_2;

import com.google.firebase.inject.Provider;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

/**
 * Reports which heartbeat kinds are due for the given key at the current time; the result is
 * COMBINED, GLOBAL, SDK or NONE.
 */
public class HeartBeatInfoController implements f_2 {
    private static final ThreadFactory threadFactory = runnable -> newHeartbeatThread(runnable);
    private Provider<g_2> infoProvider;
    private final Executor executor;

    private HeartBeatInfoController(Context c, Set<e_2> set) {
        // The pool has at most one thread and an unbounded queue, so tasks run one at a time; the
        // idle thread exits after 30 seconds.
        this(new Lazy<>(() -> createStorage(c)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory));
    }

    HeartBeatInfoController(Provider<g_2> provider, Set<e_2> set, Executor executor) {
        this.infoProvider = provider;
        this.executor = executor;
    }

    /**
     * Registers f_2 built by createInstance from the container's Context and its e_2 entries.
     */
    public static Component<f_2> createComponent() {
        return Component.builder(f_2.class).add(Dependency.required(Context.class)).add(Dependency.setOf(e_2.class)).factory(container -> createInstance(container)).build();
    }

    private static f_2 createInstance(ComponentContainer container) {
        return new HeartBeatInfoController(container.get(Context.class), container.setOf(e_2.class));
    }

    private static g_2 createStorage(Context context) {
        return g_2.a(context);
    }

    /**
     * A fixed name makes the pool's thread easy to spot in thread dumps.
     */
    private static Thread newHeartbeatThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");
    }

    @Override
    public f_2.a_2 a(String str) {
        // Both checks share one timestamp, and both run before any branch, so neither is skipped
        // by short-circuiting.
        long now = System.currentTimeMillis();
        boolean sdkHeartBeat = this.infoProvider.get().d(str, now);
        boolean globalHeartBeat = this.infoProvider.get().c(now);
        if (sdkHeartBeat && globalHeartBeat) {
            return f_2.a_2.COMBINED;
        }
        if (globalHeartBeat) {
            return f_2.a_2.GLOBAL;
        }
        return sdkHeartBeat ? f_2.a_2.SDK : f_2.a_2.NONE;
    }
}
