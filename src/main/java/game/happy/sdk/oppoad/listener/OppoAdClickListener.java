/*
 * One-method callback contract for reacting to an ad click.
 */
package game.happy.sdk.oppoad.listener;

/**
 * 广告点击监听
 */

public interface OppoAdClickListener {
    void clicked();
}
