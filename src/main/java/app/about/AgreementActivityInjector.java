package app.about;

/** Hilt entry point that the generated component implements; injection sites cast the component to it. */
public interface AgreementActivityInjector extends AgreementInjector {
}
