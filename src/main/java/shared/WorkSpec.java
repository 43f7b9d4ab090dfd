package shared;

/** WorkManager's WorkSpec (final there) under its shrunk name. */
public class WorkSpec {
    public final androidx.work.impl.model.WorkSpec spec;
    public final String id;

    public WorkSpec(androidx.work.impl.model.WorkSpec spec) {
        this.spec = spec;
        this.id = spec.id;
    }
}
