package app.timer;

/** Told when a TimeoutClearThread's wait runs out or is interrupted. */
public interface TimeoutTarget {
    void onTimeout();
}
