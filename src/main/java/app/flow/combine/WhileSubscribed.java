package app.flow.combine;

/** kotlinx.coroutines' SharingStarted.WhileSubscribed() under the name the settings view model constructs (see K5.Y_2). */
public final class WhileSubscribed extends K5.Y_2 {
}
