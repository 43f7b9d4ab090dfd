package bidi;

/** A text-direction policy that app.media.RequestMonitor's isRtlPrefix role holds (null means: use the enabled flag). */
public interface BidiPolicy {
}
