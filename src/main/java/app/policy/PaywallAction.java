package app.policy;

/**
 * What a quota check decides for a gated action: Allow, ShowAd or ShowMember.
 */
public interface PaywallAction {
}
