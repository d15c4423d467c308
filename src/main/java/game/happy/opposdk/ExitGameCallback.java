/*
 * Notified by OppoSdk.exitGame when the SDK's exit flow tells the game to quit.
 */
package game.happy.opposdk;

public interface ExitGameCallback {
    void exitGame();
}
