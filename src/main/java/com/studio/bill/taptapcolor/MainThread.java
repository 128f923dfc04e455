/*
 * Calls DrawUtils.draw with the panel's holder over and over on its own thread. Another thread
 * ends the loop with setRunning(false), and the loop then stops after the current frame.
 */
package com.studio.bill.taptapcolor;

import android.view.SurfaceHolder;

import com.studio.bill.taptapcolor.Utils.DrawUtils;

/**
 * The game loop: updates and draws the panel frame after frame while running.
 */
public class MainThread extends Thread {
    private SurfaceHolder surfaceHolder;
    private MainGamePanel gamePanel;
    /**
     * This field is volatile so that a setRunning(false) from the UI thread is seen at the loop's
     * next check.
     */
    private volatile boolean running;

    public MainThread(SurfaceHolder surfaceHolder, MainGamePanel gamePanel) {
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        // Nothing here sleeps between frames.
        while (running) {
            DrawUtils.draw(surfaceHolder, gamePanel, running);
        }
    }
}
