package scan;

/** The fragment component as ScanFragment's injector: its Hilt base class casts the component to it (no members to inject). */
public interface ScanFragmentEntryPoint {
}
