package app.bridge;

import com.example.step.app.PedometerApp;

import events.Event;
import events.EventListener;

public final class NoOpListener implements EventListener {
    /**
     * The listener keeps no state, so this single shared instance serves every registration.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent(Event it) {
        // Only reads the companion; the callback does nothing else.
        PedometerApp.Companion companion = PedometerApp.Companion;
    }
}
