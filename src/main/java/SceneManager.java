import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public final class SceneManager implements TextTable {
    private GameScreen screen;
    // Музыка сцены
    public SoundPlayer music = new SoundPlayer();

    public SceneManager(GameScreen screen) {
        this.screen = screen;
        try {
            InputStream in = getClass().getResourceAsStream("/music.mid");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                bos.write(b);
            }
            in.close();
            music.load(bos.toByteArray(), "audio/midi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Экран настроек
    public void show(Frame scene) {
        Graphics g = Frame.graphics;
        String[] lines = {
            options[0] + screen.speedLevel,
            options[1] + (GameScreen.soundOn ? options[2] : options[3])
        };
        for (int i = 0; i < lines.length; i++) {
            if (i != scene.selected) g.setColor(0xFFFFFF);
            else g.setColor(screen.hud.key != 0 ? 0xFF8000 : 0xFFFF00);
            g.drawString(lines[i], GameScreen.gameWidth / 2, GameScreen.gameHeight / 3 + i * 30,
                    Graphics.TOP | Graphics.HCENTER);
        }
        // Полоса софт-клавиш под игровым полем
        int h = GameScreen.screenHeight - GameScreen.gameHeight;
        g.setColor(0x404040);
        g.fillRect(0, GameScreen.gameHeight, GameScreen.screenWidth, h);
        g.setColor(0xFFFFFF);
        g.drawString(options[4], 2, GameScreen.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString(options[5], GameScreen.screenWidth - 2, GameScreen.screenHeight,
                Graphics.BOTTOM | Graphics.RIGHT);
    }

    public void pause() {
        music.stop();
    }

    public void resume() {
        if (GameScreen.soundOn) music.start();
    }
}
