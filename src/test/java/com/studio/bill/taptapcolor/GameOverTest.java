/*
 * Plays one game to its end through GameScreen. It scores twice, forces a loss by giving the
 * bullet a colour other than the rotor's, and checks the Game Over dialog's score, best score,
 * new-best marker and stored best. It then presses share offline and online, checks the shared
 * screenshot's pixels, and replays for a lower score. Last, it checks that Exit and cancelling
 * both call System.exit(1), with a SecurityManager that turns the exit into an exception. Each
 * step depends on the dialog left by the one before, so the order matters.
 */
package com.studio.bill.taptapcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.studio.bill.taptapcolor.Models.Bullet;
import com.studio.bill.taptapcolor.Models.Colors;
import com.studio.bill.taptapcolor.Models.Rotor;
import com.studio.bill.taptapcolor.Models.Score;
import com.studio.bill.taptapcolor.Storages.BestScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameOverTest {

    /** Starts the loop with a bullet of another colour than the rotor's and waits for the game over. */
    private static DialogFragment loseWith(GameScreen game, View start) throws Exception {
        // The thread object stored before the click, so awaitLoop can tell when a different loop
        // has started.
        MainThread before = game.get("thread");
        start.performClick();
        Rotor rotor = game.get("rotor");
        ((Bullet) game.get("bullet")).setColor(rotor.getCurrentColor() == Colors.RED ? Colors.GREEN : Colors.RED);
        MainThread loop = game.awaitLoop(before);
        // The loop ends on its own at game over; join waits at most five seconds, and assertFalse
        // fails if it is still running.
        loop.join(5000);
        assertFalse(loop.isAlive());
        // dialog() idles the main looper first, so work posted to the main thread has run before
        // the lookup.
        return game.dialog("Game Over");
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void gameOverKeepsTheBestAndOffersReplayShareAndExit() throws Exception {
        GameScreen game = new GameScreen(0);
        // Two points are added before the start, so the game ends at 2, which the dialog also
        // shows as the best.
        Score score = game.get("score");
        score.add();
        score.add();
        DialogFragment over = loseWith(game, game.dialog("New Game").getView().findViewById(R.id.dlg_new_game_imgTap));
        assertEquals("2", text(over, R.id.dlg_game_over_score));
        assertEquals("2", text(over, R.id.dlg_game_over_best));
        // The new-best marker shows here for 2, and after the replay it is hidden when 0 does not
        // beat the best.
        assertEquals(View.VISIBLE, over.getView().findViewById(R.id.dlg_new_game_imgNew).getVisibility());
        assertEquals(2, new BestScore().getBestScore());

        ConnectivityManager cm = (ConnectivityManager) game.controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, pressing share must only show the no_internet toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        over.getView().findViewById(R.id.dlg_game_over_btFacebook).performClick();
        assertEquals(game.controller.get().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        // A connected Wi-Fi network lets the share go through.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        over.getView().findViewById(R.id.dlg_game_over_btFacebook).performClick();
        // The share's log entry under the ShareDialog tag must name one photo with exactly this
        // screenshot's size.
        Bitmap shot = game.panel.getScreenShot();
        assertEquals("1 photo(s), first " + shot.getWidth() + "x" + shot.getHeight(),
                ShadowLog.getLogsForTag("ShareDialog").get(0).msg);
        // The corner pixel lies outside the score panel, so it shows the screenshot's background
        // colour.
        assertEquals(Color.parseColor("#669966"), shot.getPixel(0, 0));
        // The 200dp score panel, centred: its background just inside its left edge.
        assertEquals(Color.parseColor("#263238"), shot.getPixel(shot.getWidth() / 2 - 95, shot.getHeight() / 2));

        // Replay: the same level from score 0; a lower score leaves the best as it was.
        View replay = over.getView().findViewById(R.id.dlg_game_over_btRePlay);
        // Replay goes through the same loss path; no points are added this time, so the score
        // stays 0.
        DialogFragment again = loseWith(game, replay);
        // Four rotor colours are what level cell 0 gives, so the replay kept the chosen level.
        assertEquals(4, ((Rotor) game.get("rotor")).getArrColors().size());
        assertEquals("0", text(again, R.id.dlg_game_over_score));
        assertEquals("2", text(again, R.id.dlg_game_over_best));
        assertEquals(View.INVISIBLE, again.getView().findViewById(R.id.dlg_new_game_imgNew).getVisibility());
        assertEquals(2, new BestScore().getBestScore());

        // Exit and cancelling end the process; this JVM stays.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops the JVM from exiting and carries the exit status into the
                // message.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Both the Exit button and cancelling the dialog must reach System.exit(1); reaching
            // fail means the call returned normally.
            for (Runnable end : new Runnable[]{
                    () -> again.getView().findViewById(R.id.dlg_game_over_btExit).performClick(),
                    () -> again.onCancel(again.getDialog())}) {
                try {
                    end.run();
                    fail("the process goes on");
                } catch (SecurityException e) {
                    assertEquals("exit 1", e.getMessage());
                }
            }
        } finally {
            // The manager is removed in finally so that later tests in this JVM run without it.
            System.setSecurityManager(null);
        }
    }
}
