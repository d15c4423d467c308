package game.happy.afloat;

public interface Listener {
    void onClickMoreGame();

    void onClickYinSi();

    void onClickKeFu();

    void onClickBtnUser();
}
