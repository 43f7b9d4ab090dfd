package F2;

/**
 * Stand-in for the CSJ/Pangle ad SDK's custom-controller base class that the app's PangleContext
 * extends; the app overrides nothing, so it holds nothing.
 */
public abstract class K_2 {
}
