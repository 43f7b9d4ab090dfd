package ads.pangle;

/** How a rewarded-ad load ended: LoadedAdResult with the ad, or UnavailableLoadResult with the reason. */
public interface AdLoadResult {
}
