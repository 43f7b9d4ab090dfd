package coroutines;

/** kotlinx.coroutines' Job under the name its callers hold it by. */
public interface CoroutineJob extends kotlinx.coroutines.Job {
}
