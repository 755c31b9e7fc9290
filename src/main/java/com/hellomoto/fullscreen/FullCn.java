package com.hellomoto.fullscreen;

import javax.microedition.lcdui.Canvas;

// Полноэкранный холст игры
public abstract class FullCn extends Canvas {
    public FullCn() {
        setFullScreenMode(true);
    }
}
