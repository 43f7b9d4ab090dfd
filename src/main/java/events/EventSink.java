package events;

/** Receives lifecycle events dispatched by an EventHandler. */
public interface EventSink {
    void onStart(EventData data);

    void onStop(EventData data);

    void onUpdate(EventData data);

    void onReset();

    void onRelease();
}
