/*
 * Checks the small helpers. SoundPoolPlayer plays a sound and releases, EnumUtils and ListUtils
 * step forward with wrap-around and pick random members, and FontUtils loads the font and converts
 * sp. DrawUtils.draw moves the bullet only when its running flag is true. The last test builds a
 * MainGamePanel directly on the application context after filling ApplicationResource, with no
 * activity.
 */
package com.studio.bill.taptapcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.Models.Bullet;
import com.studio.bill.taptapcolor.Models.Colors;
import com.studio.bill.taptapcolor.Utils.DrawUtils;
import com.studio.bill.taptapcolor.Utils.EnumUtils;
import com.studio.bill.taptapcolor.Utils.FontUtils;
import com.studio.bill.taptapcolor.Utils.ListUtils;
import com.studio.bill.taptapcolor.Utils.SoundPoolPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void soundPoolPlaysTinkUntilReleased() {
        SoundPoolPlayer player = new SoundPoolPlayer(RuntimeEnvironment.getApplication());
        // The private pool is read before release, so the shadow can check what it played.
        SoundPool pool = GameScreen.get(player, "mShortPlayer");
        player.playShortResource(R.raw.tink);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.tink));
        player.release();
        // release drops the pool by nulling the field.
        assertNull(GameScreen.get(player, "mShortPlayer"));
    }

    @Test
    public void enumsAndListsStepOnAndWrap() {
        assertEquals(Colors.YELLOW, EnumUtils.nextEnum(Colors.class, Colors.RED));
        assertEquals(Colors.RED, EnumUtils.nextEnum(Colors.class, Colors.BLUE));
        // null gives the first constant, RED.
        assertEquals(Colors.RED, EnumUtils.nextEnum(Colors.class, null));
        assertTrue(Arrays.asList(Colors.values()).contains(EnumUtils.randomEnum(Colors.class)));
        // A one-element list can only return that element.
        assertEquals(Colors.GREEN, EnumUtils.randomEnum(Arrays.asList(Colors.GREEN)));

        ArrayList<Colors> colors = new ArrayList<>(Arrays.asList(Colors.RED, Colors.YELLOW, Colors.GREEN));
        assertEquals(Colors.GREEN, ListUtils.nextElement(colors, Colors.YELLOW));
        assertEquals(Colors.RED, ListUtils.nextElement(colors, Colors.GREEN));
        // An element that is not in the list gives the first element, as does stepping past the
        // end, GREEN to RED.
        assertEquals(Colors.RED, ListUtils.nextElement(colors, Colors.BLUE));
        assertTrue(colors.contains(ListUtils.randomElement(colors)));
    }

    @Test
    public void fontAndOneFrameOfTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        assertNotNull(FontUtils.getInstance().getTypeface(app, 0));
        // The result is truncated like the test's (int) cast, and it uses scaledDensity, so the
        // user's font scale counts.
        assertEquals((int) (15 * app.getResources().getDisplayMetrics().scaledDensity), FontUtils.spToPixel(15));

        ApplicationResource.instance.set_context(app);
        // The level is set first, as the select screen does, before initGame builds the game
        // objects.
        ApplicationResource.instance.set_rotorLevel(app.getString(R.string.level_normal));
        MainGamePanel panel = new MainGamePanel(app);
        panel.initGame();
        Bullet bullet = GameScreen.get(panel, "bullet");
        int y = bullet.getPoint().y;
        // With running false, draw does not update, so the bullet stays at y.
        DrawUtils.draw(panel.getHolder(), panel, false);
        assertEquals(y, bullet.getPoint().y);
        // With running true, one update moves the bullet down by its speed.
        DrawUtils.draw(panel.getHolder(), panel, true);
        assertEquals(y + bullet.getSpeed(), bullet.getPoint().y);
    }
}
