package viewmodel;

/** An activity's component as the source of its view-model factory (UiUtils.activityFactory casts to it). */
public interface ComponentProvider {
}
