package app.heartbeat;

/**
 * Marker for heartbeat consumers; HeartBeatInfoController takes the set of them from its container.
 */
public interface e_2 {
}
