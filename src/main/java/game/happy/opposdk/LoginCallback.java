/*
 * Receives OppoSdk.login results: the SDK's success string, or one combined failure message.
 */
package game.happy.opposdk;

public interface LoginCallback {
    void loginSuccess(String msg);

    void loginFailed(String msg);
}
