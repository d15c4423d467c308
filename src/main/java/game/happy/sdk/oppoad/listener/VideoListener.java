/*
 * Rewarded video callbacks for cancellation, failure and reward.
 */
package game.happy.sdk.oppoad.listener;

/**
 * 激励广告视频监听
 */

public interface VideoListener {
    public void onCancel(String msg);

    public void onFailed(String error);

    /**
     * Varargs, so it takes zero or more values of any type.
     */
    public void onReward(Object... obj);
}
