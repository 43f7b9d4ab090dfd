package app.membership;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface MembershipDetailActivityInjector extends BenefitCompareInjector {
}
