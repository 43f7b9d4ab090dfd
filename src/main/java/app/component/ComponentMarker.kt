package app.component

/** Hilt's marker interface of generated components ([dagger.hilt.internal.GeneratedComponent]) under the name its caller checks. */
typealias ComponentMarker = dagger.hilt.internal.GeneratedComponent
