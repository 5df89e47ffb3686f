package com.telvivo.grid.screenshot;

/**
 * What part of the screen a capture takes; FULL is the whole capture view.
 */
public enum ScreenshotType {
    /**
     * The only constant, so every capture is of the full view.
     */
    FULL
}
