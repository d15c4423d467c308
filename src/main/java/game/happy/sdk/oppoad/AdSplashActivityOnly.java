package game.happy.sdk.oppoad;

/**
 * The splash ad over a running game (OppoAdUtil.onlyShowSplash): when it ends, it only finishes,
 * which returns to the caller.
 */
public class AdSplashActivityOnly extends AdSplashActivity {
    @Override
    protected void next() {
        finish();
    }
}
