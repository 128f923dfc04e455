/*
 * Runs one round of the tap-to-rotate colour game on a SurfaceView. update advances one frame and
 * render draws it; a MainThread receives the holder and this panel. When the bullet hits the
 * rotor, update either scores and resets the bullet or ends the round, saves a screenshot and
 * shows the game-over dialog. run starts a new thread one second later, pause stops it, and resume
 * restarts it only while a round is in play. The shared new-game flag decides whether
 * surfaceCreated builds a new game with a start dialog or only redraws.
 */
package com.studio.bill.taptapcolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Commons.Constants;
import com.studio.bill.taptapcolor.Dialogs.GameOverDialog;
import com.studio.bill.taptapcolor.Dialogs.NewGameDialog;
import com.studio.bill.taptapcolor.Models.Bullet;
import com.studio.bill.taptapcolor.Models.Level;
import com.studio.bill.taptapcolor.Models.PointCustom;
import com.studio.bill.taptapcolor.Models.Rotor;
import com.studio.bill.taptapcolor.Models.Score;
import com.studio.bill.taptapcolor.Utils.DrawUtils;
import com.studio.bill.taptapcolor.Utils.SoundUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Copied once at class load from the shared instance and used for all positioning and the
     * screenshot size.
     */
    private static int screenW = ApplicationResource.instance.get_screenW();
    private static int screenH = ApplicationResource.instance.get_screenH();

    private Rotor rotor;
    private Bullet bullet;
    private MainThread thread;
    private Context context;
    private Score score;
    private Level level;
    /** The timer of the loop's delayed start; pause() cancels it. */
    private Timer timer;
    /** True from run() until the game ends, so resume() knows that a round was being played. */
    private volatile boolean playing;
    /**
     * A full-screen buffer allocated with each panel; it is filled only when a round is lost.
     */
    private Bitmap screenShot = Bitmap.createBitmap(screenW, screenH, Bitmap.Config.ARGB_8888);

    public MainGamePanel(Context context) {
        super(context);
        init(context);
    }

    public MainGamePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainGamePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        getHolder().addCallback(this);
        // This thread is not started here; run replaces it with a new one before starting.
        thread = new MainThread(getHolder(), this);
        setFocusable(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // check if game was created before
        if(ApplicationResource.instance.getIsNewGame() == false){
            DrawUtils.draw(getHolder(), this, false);
        } else {
            // The flag is cleared before building, so a later surface creation only redraws this
            // game.
            ApplicationResource.instance.setIsNewGame(false);
            initGame();
            DrawUtils.draw(getHolder(), this, false);
            showNewGameDialog();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void initGame() {
        String rotorLevel = ApplicationResource.instance.get_rotorLevel();
        // The rotor is placed at the origin and then positioned from the screen size. The bullet
        // receives the rotor's colour array, so it draws from the same set of colours.
        rotor = new Rotor(new PointCustom(0, 0), Constants.RotorWH,rotorLevel);
        rotor.syncPosition(screenW, screenH);
        bullet = new Bullet(rotor.getArrColors(), new Point(0, 0), Constants.BulletWH);
        bullet.startPosition(screenW, screenH);
        score = new Score();
        level = new Level(score);
    }

    private void showNewGameDialog() {
        NewGameDialog dialog = new NewGameDialog();
        dialog.setGamePanel(this);
        dialog.show(ApplicationResource.instance.getFragmentManager(), "New Game");
    }

    private void showGameOverDialog() {
        GameOverDialog dialog = new GameOverDialog();
        dialog.updateScore(score.getScore(), score.getBestScore());
        dialog.setGamePanel(this);
        dialog.show(ApplicationResource.instance.getFragmentManager(), "Game Over");
    }

    public void update() {
        // Each frame checks for a collision first; the bullet then moves whether or not it hit.
        if (bullet.isImpact(rotor)) {
            Log.d(MainGamePanel.class.getSimpleName(), bullet.getColor().toString() + "-" + rotor.getCurrentColor().toString());

            if (bullet.isSameColor(rotor)) {
                score.add();
                SoundUtils.playSound(ApplicationResource.instance.scoreMedia());
                bullet.reset(screenW, screenH);
                if (level.isLevelUp()) {
                    level.levelUp();
                    // The bullet speeds up only on level-ups while the level is at most MaxDy.
                    // After that its speed stays fixed.
                    if (level.getLevel() <= Constants.MaxDy) {
                        bullet.speedUp(1);
                    }
                }
            } else {
                // A colour mismatch ends the round. The loop stops, playing is cleared so resume
                // will not restart it, the best score is saved, and the last frame is drawn onto a
                // green background in screenShot for the dialog.
                thread.setRunning(false);
                playing = false;
                score.updateBestScore();
                Canvas canvasScreen = new Canvas(screenShot);
                canvasScreen.drawColor(Color.parseColor("#669966"));
                renderElements(canvasScreen);
                this.showGameOverDialog();
            }
        }

        // Also runs in the frame that ended the round, after the thread was told to stop.
        bullet.move();
    }

    // Render all elements in screen
    public void render(Canvas canvas) {
        // Clears to white each frame so the moving bullet leaves no trail.
        canvas.drawColor(Color.WHITE);
        this.renderElements(canvas);
    }

    private void renderElements(Canvas canvas) {
        rotor.draw(canvas);
        bullet.draw(canvas);
        score.draw(canvas, screenW, screenH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        // Only the first press rotates. Moves and releases are ignored, but returning true keeps
        // the panel receiving the gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            rotor.Rotate();
        }
        return true;
    }

    /**
     * This tells the thread to stop and cancels a start that is still waiting. It is a no-op if
     * neither exists.
     */
    public void pause() {
        if (timer != null)
            timer.cancel();
        if (thread != null)
            thread.setRunning(false);
    }

    /**
     * Starts the loop again if a round was being played when the game paused.
     */
    public void resume() {
        if (playing)
            run();
    }

    public void run() {
        // The game thread starts one second later. Every call makes a new Timer, which replaces
        // the thread field from that timer's thread and then ends.
        playing = true;
        // The task captures the local t, so it cancels its own timer even if a later call has
        // already replaced the timer field.
        Timer t = new Timer();
        timer = t;
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                thread = new MainThread(getHolder(), MainGamePanel.this);
                thread.setRunning(true);
                thread.start();
                // Cancelling after the start ends this timer's background thread; the game thread
                // keeps running.
                t.cancel();
            }
        }, 1000L);
    }

    public Bitmap getScreenShot() {
        return screenShot;
    }
}
