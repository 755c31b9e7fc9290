import javax.microedition.lcdui.Canvas;

public final class Hud {
    private GameScreen screen;
    // Удерживаемая клавиша
    public int key = 0;

    public Hud(GameScreen screen) {
        this.screen = screen;
    }

    public void pressKey(int code) {
        key = code;
        int action = ScreenManager.mapGameAction(code);
        Frame scene = Frame.current;
        if (action == Canvas.UP) {
            scene.selected = 0;
        } else if (action == Canvas.DOWN) {
            scene.selected = 1;
        } else if (action == Canvas.FIRE || code == 90) {
            if (scene.selected == 0) {
                // Уровни скорости 1, 2, 3
                screen.speedLevel = (byte) (screen.speedLevel % 3 + 1);
                screen.settings.level = screen.speedLevel;
            } else {
                GameScreen.soundOn = !GameScreen.soundOn;
                if (GameScreen.soundOn) screen.scenes.resume();
                else screen.scenes.pause();
            }
            screen.settings.save();
        } else if (code == 99) {
            screen.destroy();
        }
    }

    public void releaseKey(int code) {
        if (code == key) key = 0;
    }
}
