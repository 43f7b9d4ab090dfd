package events;

/** The payload an EventSink receives with a start, stop or update. */
public interface EventData {
}
