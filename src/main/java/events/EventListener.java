package events;

/** Receives published events (NoOpListener). */
public interface EventListener {
    void onEvent(Event event);
}
