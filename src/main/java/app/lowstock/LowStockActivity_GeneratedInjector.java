package app.lowstock;

/** The activity component as LowStockActivity's injector: ActivityMembersInjector casts the component to it. */
public interface LowStockActivity_GeneratedInjector {
}
