package app.flow.combine;

/** kotlinx.coroutines' SharingStarted.WhileSubscribed() under the name ScanViewModel's stateIn calls construct (as flow.SharingPolicy). */
public final class CombineTransform extends K5.Y_2 {
}
