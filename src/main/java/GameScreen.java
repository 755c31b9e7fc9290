/*
 * Runs the game loop: a thread repaints at a speed-dependent interval until destroy clears
 * renderer. Each paint reaches setScene, which gives hud the latest queued press and release
 * before scenes draws the frame. Saved options load at construction. changeState pauses scenes,
 * swaps state, resumes scenes and reloads renderer.
 */
import java.io.IOException;

public final class GameScreen extends BaseCanvas implements Runnable, TextTable {

    // Ссылка на мидлет
    private GameMidlet midlet = null;
    public Renderer renderer = new Renderer(this);
    public Hud hud = new Hud(this);
    public SceneManager scenes = new SceneManager(this);
    public Settings settings = new Settings();
    public Thread thread = new Thread(this);
    public byte state = 0;
    public byte speedLevel = 1;
    public static boolean soundOn;
    public boolean busy = false;
    public int delay = 0;

    // Размеры экрана
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    // Размеры игрового поля
    public static int gameWidth = 0;
    public static int gameHeight = 0;

    public int pendingKey = 0;
    public int pendingRelease = 0;

    public GameScreen(GameMidlet midlet) {
        soundOn = true;
        this.midlet = midlet;
        loadOptions();
        changeState((byte) 98);
        thread.start();
        screenWidth = super.getWidth();
        screenHeight = super.getHeight();
        gameWidth = screenWidth;
        // Reserves 16 pixels, then rounds down to whole 16-pixel rows: a height of 300 gives (284
        // / 16) * 16 = 272.
        gameHeight  = ((screenHeight - 16) / 16) * 16; 

    }

    // Загружает сохранённые настройки
    private void loadOptions() {
        try {
            if (Storage.load("option.dat", 1)) {
                int iData[] = settings.read();
                settings.speed = iData[0];
                speedLevel = (byte) iData[1];
                // A stored 0 at index 2 or 3 means reversed or sound on.
                settings.reversed = iData[2] == 0;
                soundOn = iData[3] == 0;
            }
        } catch (IOException ex1) {
        }
        // Runs whether the load succeeded, found nothing or threw.
        settings.save();
    }

    public final void run() {
        // Кадры идут до destroy
        while (renderer != null) {
            long t1 = System.currentTimeMillis();
            repaint(0, 0, screenWidth, super.getHeight());
            try {
                long t2 = System.currentTimeMillis();
                // The frame budget is 80 - 25 * speedLevel + delay ms: with speedLevel 1 and delay
                // 0, a 20 ms frame sleeps 35 ms, and a frame over budget does not sleep.
                if ((t2 - t1) < (80 - speedLevel * 25) + delay) {
                    Thread.sleep((80 - speedLevel * 25) + delay - (t2 - t1));
                }
            } catch (InterruptedException ex) {
            }
        }
    }

    public final void setScene(Frame scene) {
        // Only one press and one release are held per frame, and a later queueKey overwrites an
        // earlier one.
        if (pendingKey != 0) {
            hud.pressKey(pendingKey);
            pendingKey = 0;
        }
        // После destroy кадр не рисуется
        if (renderer == null) return;
        if (pendingRelease != 0) {
            hud.releaseKey(pendingRelease);
            pendingRelease = 0;
        }
        renderer.clear();
        scenes.show(scene);
    }
    
    public final boolean queueKey(int state, int keyCode) {

        // A call that arrives while busy is dropped but still returns true.
        if (busy) return true;
        busy = true;

        if (state == 1) pendingKey = keyCode;
        else if (state == 2) pendingRelease = keyCode;

        busy = false;
        return true;
    }

    public final void changeState(byte state) {
    // Exceptions are swallowed, so state can change even if pause, resume or reload fails.
    try {
        scenes.pause();
        System.gc();
        this.state = state;
        scenes.resume();
        System.gc();
        renderer.reload();
    } catch (Exception ex) {}
    }

    public final void destroy() {
        // Освобождает ресурсы
        renderer = null;
        hud = null;
        scenes = null;
        settings = null;
        // Завершает приложение
        midlet.notifyDestroyed();
    }

}
