package app.flow.combine;

/** kotlinx.coroutines' SharingStarted.WhileSubscribed() under the name ArchivedProductsViewModel constructs (see K5.Y_2, flow.SharingPolicy). */
public final class SharingPolicy extends K5.Y_2 {
}
