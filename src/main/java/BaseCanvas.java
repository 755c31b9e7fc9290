/*
 * Turns key presses and screen taps into press (1) and release (2) events for the subclass's
 * queueKey, and hands each paint to setScene with Frame.current. Soft keys are first normalized to
 * 999 and 998, then encoded as 90 and 99. isMoto is a shared static that picks which raw codes
 * count as soft keys.
 */
import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.Graphics;

public abstract class BaseCanvas extends FullCn {
	public abstract boolean queueKey(int state, int keyCode);

	public static boolean isMoto = false;

    public BaseCanvas() {
        try {
            // A nonzero game action for -6 turns isMoto on; if the probe throws, isMoto stays as
            // it was.
            if (getGameAction(-6) != 0) {
                isMoto = true;
		        System.out.println("is Moto");
            }
        } catch (Exception ex0) {
        }
    }
	/**
	 * Only 999 and 998 change; a raw 90 or 99 passes through and looks the same as an encoded soft
	 * key.
	 */
	public static int encodeKey(int keyCode) {
		switch (keyCode) {
			case 999: return 90;
			case 998: return 99;
			default:  return keyCode;
		}
	}

	public static int decodeKey(int keyCode) {
		switch (keyCode) {
			case 90: return 999;
			case 99: return 998;
			default: return keyCode;
		}
	}

	/**
	 * Taps below y 280 form a key strip: the outer edges queue the encoded soft keys, the middle
	 * bands go through keyPressed. x from 30 to 100 and the exact edges 120, 140, 155, 172 and 189
	 * match nothing.
	 */
	public void pointerPressed(int x, int y) {
		if (y > 280) {
		if (x < 30) {
			queueKey(1, 90);
		}
		if (x > 210) {
			queueKey(1, 99);
		}
		if (x > 100 && x < 120) {
			keyPressed(KEY_NUM1);
		}
		 if (x > 120 && x < 140) {
			 keyPressed(KEY_NUM7);
	    }
		 if (x > 140 && x < 155) {
			 keyPressed(KEY_STAR);
		 }
		 if (x > 155 && x < 172) {
			 keyPressed(KEY_NUM3);
		 }
		 if (x > 172 && x < 189) {
			 keyPressed(KEY_NUM9);
		 }
		 if (x > 189 && x <= 210) {
			 keyPressed(KEY_POUND);
		 }
	}	
	}

    public void keyPressed(int keyCode) {
        queueKey(1, BaseCanvas.encodeKey(normalizeKey(keyCode)));
    }

    private static int normalizeKey(int keyCode) {
        int result;
        // Once any of these codes is seen, isMoto stays true, and -6 and -7 then pass through
        // unmapped.
        if (keyCode == -21 || keyCode == 21 || keyCode == -22 || keyCode == 22) {
            isMoto = true;
        }
        if (isMoto) {
            switch (keyCode) {
                case -21:
                case 21:
                    result = 999;
                    break;
                case -22:
                case 22:
                    result = 998;
                    break;
                default:
                    result = keyCode;
            }
        } else {
            switch (keyCode) {
                case -6:
                    result = 999;
                    break;
                case -7:
                    result = 998;
                    break;
                default:
                    result = keyCode;
            }
        }
        return result;
    }

    public void keyReleased(int keyCode) {
        queueKey(2, BaseCanvas.encodeKey(normalizeKey(keyCode)));
    }

    public void paint(Graphics g) {
		 Frame.graphics = g;
		 this.setScene(Frame.current);
	}
    
public int getHeight() {
   return 160;
}	

    public abstract void setScene(Frame f);

}
