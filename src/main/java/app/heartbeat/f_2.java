package app.heartbeat;

/**
 * Tells which heartbeats are due for a key.
 */
public interface f_2 {

    enum a_2 {
        NONE, SDK, GLOBAL, COMBINED
    }

    a_2 a(String str);
}
