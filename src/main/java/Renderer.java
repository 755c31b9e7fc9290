import javax.microedition.lcdui.Graphics;

public final class Renderer {
    public Renderer(GameScreen screen) {
    }

    // Очищает экран чёрным
    public void clear() {
        Graphics g = Frame.graphics;
        g.setColor(0);
        g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
    }

    // Новая сцена для текущего состояния
    public void reload() {
        Frame.current = new Frame();
    }
}
