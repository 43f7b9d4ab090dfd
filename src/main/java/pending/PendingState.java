package pending;

/** A pending result that is completed once, with a value or as cancelled. */
public interface PendingState {
    void complete(Object result, boolean cancelled);
}
