/*
 * Holds the Display and current canvas in statics; mapGameAction needs setScreen called first.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class ScreenManager {
    public static BaseCanvas currentScreen;
    public static Display display;
    public static ScreenManager instance = null;

    public ScreenManager(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        instance = this;
    }

    public static void setScreen(BaseCanvas canvas) {
        currentScreen = canvas;
        display.setCurrent(canvas);
    } 

    public static int mapGameAction(int keyCode) {
	    // Encoded keys are decoded first, so 90 queries 999; zero returns the code unchanged.
	    int ga = currentScreen.getGameAction(BaseCanvas.decodeKey(keyCode));
	    return ga == 0 ? keyCode : ga;
    }
}
