package viewmodel;

/** A fragment's component as the source of its view-model factory (UiUtils.fragmentFactory casts to it). */
public interface SubComponentProvider {
}
