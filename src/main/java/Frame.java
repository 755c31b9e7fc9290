import javax.microedition.lcdui.Graphics;

public class Frame {
    public static Graphics graphics;
    public static Frame current;
    // Выбранная строка сцены
    public int selected;
}
