package lifecycle;

/** A fragment component as the source of its fragment's view-model factory (UiUtils.fragmentFactory reads it). */
public interface FragmentFactoryEntryPoint {
}
