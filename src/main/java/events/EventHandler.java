package events;

/** Dispatches one event, chosen by the handler, to a sink (a callback role of app.media.InsetsHandler). */
public interface EventHandler {
    void dispatchEvent(EventSink sink, EventData data, boolean handled);
}
