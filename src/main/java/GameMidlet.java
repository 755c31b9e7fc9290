import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet {
    private boolean started = false;

    protected void startApp() {
        // Игра создаётся только при первом запуске
        if (started) return;
        started = true;
        new ScreenManager(this);
        ScreenManager.setScreen(new GameScreen(this));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
