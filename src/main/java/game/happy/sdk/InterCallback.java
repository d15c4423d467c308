package game.happy.sdk;

public interface InterCallback {
    void showNextInter();
}
