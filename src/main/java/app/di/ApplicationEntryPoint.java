package app.di;

/** The singleton component as CyraViaApp's injector: CyraViaApp casts its component to it. */
public interface ApplicationEntryPoint {
}
