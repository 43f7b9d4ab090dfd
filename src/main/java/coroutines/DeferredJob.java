package coroutines;

/** A launched job (kotlinx.coroutines' Job) under the name its callers hold it by. */
public interface DeferredJob extends CoroutineJob {
}
