package app.util;

/**
 * Listener of a rewarded-video load; com.lorradex.reward.RewardDispatcher hands the SDK's reward
 * events to it (the reward outcome is read off the app.shared.AppBarBinding that implements it).
 */
public interface RewardVideoListener {
}
