package app.activity;

/** The activity component as MainActivity's injector: ActivityMembersInjector casts the component to it. */
public interface MainActivity_GeneratedInjector {
}
