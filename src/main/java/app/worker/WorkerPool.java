package app.worker;

/** The default entry app.pool.WorkerPoolHolder keeps; no member of it is called. */
public class WorkerPool {
}
