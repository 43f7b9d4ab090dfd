package lifecycle;

/** An activity component as the source of its activity's view-model factory (UiUtils.activityFactory reads it). */
public interface ActivityFactoryEntryPoint {
}
