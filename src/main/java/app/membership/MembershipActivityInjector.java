package app.membership;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface MembershipActivityInjector extends MembershipInjector {
}
