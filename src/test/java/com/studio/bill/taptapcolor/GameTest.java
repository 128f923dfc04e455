/*
 * Checks the game's rules on the running screen: the starting layout and the loop's lifecycle,
 * touch turning the rotor, scoring and its sound, level and speed steps, and the rotor and bullet
 * models on their own. Most tests build a GameScreen and read the panel's rotor, bullet, score and
 * level by reflection. They place the bullet at the rotor's top with a matching colour, then run
 * one frame through update or DrawUtils.draw.
 */
package com.studio.bill.taptapcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.view.MotionEvent;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Commons.Constants;
import com.studio.bill.taptapcolor.Models.Bullet;
import com.studio.bill.taptapcolor.Models.Colors;
import com.studio.bill.taptapcolor.Models.Level;
import com.studio.bill.taptapcolor.Models.PointCustom;
import com.studio.bill.taptapcolor.Models.Rotor;
import com.studio.bill.taptapcolor.Models.Score;
import com.studio.bill.taptapcolor.Utils.DrawUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void newGameDialogStartsTheLoopAndLeavingStopsIt() throws Exception {
        GameScreen game = new GameScreen(1);
        Rotor rotor = game.get("rotor");
        Bullet bullet = game.get("bullet");
        int screenW = ApplicationResource.instance.get_screenW();
        int screenH = ApplicationResource.instance.get_screenH();
        // Level cell 1 gives five colours; cell 0 gives four, and Very hard gives six.
        assertEquals(5, rotor.getArrColors().size());
        // The rotor is centred and sits RotorMarginBottom above the bottom edge; the bullet is
        // centred and starts BulletMarginTop from the top.
        assertEquals(screenW / 2 - Constants.RotorWH / 2, rotor.getPoint().x);
        assertEquals(screenH - Constants.RotorWH - Constants.RotorMarginBottom, rotor.getPoint().y);
        assertEquals(screenW / 2 - Constants.BulletWH / 2, bullet.getPoint().x);
        assertEquals(Constants.BulletMarginTop, bullet.getPoint().y);
        assertEquals(0, ((Score) game.get("score")).getScore());
        assertEquals(1, ((Level) game.get("level")).getLevel());

        // A bullet that never falls keeps the loop going until the screen is left.
        GameScreen.set(bullet, "speed", 0);
        MainThread before = game.get("thread");
        game.dialog("New Game").getView().findViewById(R.id.dlg_new_game_imgTap).performClick();
        assertNull(game.dialog("New Game"));
        // Right after the click, the panel's thread is not yet started.
        assertEquals(Thread.State.NEW, ((MainThread) game.get("thread")).getState());
        // Leaving before the loop's one-second start keeps it from starting; coming back starts it.
        game.controller.pause();
        // Sleeping 1.5 seconds passes the one-second start, so a start that ignored the pause
        // would already have happened.
        Thread.sleep(1500);
        assertSame(before, game.get("thread"));
        game.controller.resume();
        // The resume brings up a different, started loop, which awaitLoop waits for.
        MainThread loop = game.awaitLoop(before);
        assertTrue(loop.isAlive());

        // Pausing stops the running loop, and it must end within five seconds.
        game.controller.pause();
        loop.join(5000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void touchTurnsTheRotorAndAMatchingBulletScores() {
        GameScreen game = new GameScreen(0);
        Rotor rotor = game.get("rotor");
        Bullet bullet = game.get("bullet");
        // The New Game dialog is still showing, so no loop runs and the test drives the frames
        // itself.
        assertNotNull(game.dialog("New Game"));
        // The device plays the score sound fresh for this test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Nulling the singleton's cached player keeps a player from an earlier test out of this
        // one.
        GameScreen.set(ApplicationResource.instance, "_scoreMedia", null);

        // One touch anywhere turns the rotor one step, from RED to YELLOW, in the order the last
        // test shows.
        game.panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(Colors.YELLOW, rotor.getCurrentColor());

        bullet.setColor(Colors.YELLOW);
        // A yellow bullet at the rotor's top counts as a same-colour hit.
        bullet.getPoint().y = rotor.getPoint().y;
        // Drawing with running set to true also updates, so this frame scores.
        DrawUtils.draw(game.panel.getHolder(), game.panel, true);
        assertEquals(1, ((Score) game.get("score")).getScore());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ApplicationResource.instance.scoreMedia()).getState());
        // After a score the bullet gets a new colour and restarts at the top, then moves one step
        // of its speed in the same frame.
        assertNotEquals(Colors.YELLOW, bullet.getColor());
        assertEquals(Constants.BulletMarginTop + bullet.getSpeed(), bullet.getPoint().y);

        // A second score while the sound still plays starts it again, on a player as strict as a device's.
        shadowOf(ApplicationResource.instance.scoreMedia()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        bullet.setColor(Colors.YELLOW);
        bullet.getPoint().y = rotor.getPoint().y;
        // update alone, without drawing, is enough to score.
        game.panel.update();
        assertEquals(2, ((Score) game.get("score")).getScore());
        // On a player that rejects invalid calls, the sound must still end up STARTED rather than
        // in an error state.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ApplicationResource.instance.scoreMedia()).getState());
    }

    @Test
    public void levelsRiseAtTheirThresholdsAndSpeedUpToLevelSix() {
        GameScreen game = new GameScreen(0);
        Rotor rotor = game.get("rotor");
        Bullet bullet = game.get("bullet");
        Level level = game.get("level");
        int speed = bullet.getSpeed();
        // Each row is {score, level, speed increase}. The level rises after 10, 30, 60, 100, 150,
        // 210 and 280 points, and speed grows by one per level up to +5 at level 6, then stays at
        // +5 for levels 7 and 8.
        int[][] scoreLevelSpeedUp = {{10, 1, 0}, {11, 2, 1}, {30, 2, 1}, {31, 3, 2}, {61, 4, 3}, {101, 5, 4},
                {151, 6, 5}, {211, 7, 5}, {281, 8, 5}};
        int score = 0;
        for (int[] expected : scoreLevelSpeedUp) {
            // Scores one hit at a time until the row's score is reached, each hit a matching
            // bullet placed at the rotor's top.
            while (score < expected[0]) {
                bullet.setColor(rotor.getCurrentColor());
                bullet.getPoint().y = rotor.getPoint().y;
                game.panel.update();
                score++;
            }
            assertEquals("level at " + score, expected[1], level.getLevel());
            assertEquals("speed at " + score, speed + expected[2], bullet.getSpeed());
        }
    }

    @Test
    public void rotorTurnsThroughItsLevelsColoursAndTheBulletHitsAtItsTop() {
        // Only the context is set here; no screen is built.
        ApplicationResource.instance.set_context(RuntimeEnvironment.getApplication());
        // A new String with the same text still gives Normal's colours, so the level is matched by
        // content, not by reference.
        Rotor normal = new Rotor(new PointCustom(0, 300), 100, new String(ApplicationResource.instance.getString(R.string.level_normal)));
        Rotor veryHard = new Rotor(new PointCustom(0, 300), 100, ApplicationResource.instance.getString(R.string.level_very_hard));
        assertEquals(Arrays.asList(Colors.RED, Colors.YELLOW, Colors.GREEN, Colors.VIOLET), normal.getArrColors());
        assertEquals(Arrays.asList(Colors.RED, Colors.YELLOW, Colors.GREEN, Colors.VIOLET, Colors.BROWN, Colors.BLUE),
                veryHard.getArrColors());
        // Each Rotate steps to the next colour and wraps from VIOLET back to RED.
        for (Colors expected : Arrays.asList(Colors.YELLOW, Colors.GREEN, Colors.VIOLET, Colors.RED)) {
            normal.Rotate();
            assertEquals(expected, normal.getCurrentColor());
        }

        // The bullet starts one pixel above the rotor's top at 300, with speed 15.
        Bullet bullet = new Bullet(normal.getArrColors(), Colors.RED, new Point(0, 300 - 1), 15);
        // At 299 it is no impact; after one move it is at 314 and counts as an impact.
        assertFalse(bullet.isImpact(normal));
        bullet.move();
        assertTrue(bullet.isImpact(normal));
        assertTrue(bullet.isSameColor(normal));
        // Turning the rotor away from RED makes the same bullet a mismatch.
        normal.Rotate();
        assertFalse(bullet.isSameColor(normal));
    }
}
