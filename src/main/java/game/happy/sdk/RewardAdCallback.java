/*
 * Outcome callbacks for a rewarded video: failed, cancelled or rewarded.
 */
package game.happy.sdk;

public interface RewardAdCallback {
    void onRewardFailed();

    void onRewardCancel();

    void onRewardSuccess();
}
