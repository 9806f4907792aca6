package events;

/** Something the app publishes to its listeners (NoOpListener receives them). */
public class Event {
}
