package ads.pangle;

/** How a rewarded-ad request ended: granted, closed without reward, or unavailable. */
public interface AdOutcome {
}
