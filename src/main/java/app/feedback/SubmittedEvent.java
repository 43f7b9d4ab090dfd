/*
 * Feedback event that carries the id of a submitted entry; equality, hash and text form all depend
 * on that id alone.
 */
package app.feedback;

public final class SubmittedEvent implements FeedbackEvent {
    public final long id;

    public SubmittedEvent(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SubmittedEvent) && this.id == ((SubmittedEvent) obj).id;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "Submitted(id=" + this.id + ")";
    }
}
