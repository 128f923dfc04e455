/*
 * Draws one frame onto a SurfaceHolder: locks its canvas, advances the game state only while
 * running, renders, then posts the canvas.
 */
package com.studio.bill.taptapcolor.Utils;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.studio.bill.taptapcolor.MainGamePanel;

public class DrawUtils {
    public static void draw(SurfaceHolder pSurfaceHolder, MainGamePanel pGamePanel, boolean pIsRunning)
    {
        Canvas canvas = null;
        try {
            canvas = pSurfaceHolder.lockCanvas();
            synchronized (pSurfaceHolder) {
                if(pIsRunning) { pGamePanel.update();}
                pGamePanel.render(canvas);
            }
        } catch (Exception ex) {
            // a failed frame is skipped
        }
        finally {
            // Posting in finally releases the lock even when update or render throws; a null
            // canvas from lockCanvas is never posted.
            if (canvas != null) {
                pSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
