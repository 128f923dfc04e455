/*
 * Drives the level-select screen. It reads the three cell titles, then clicks cells to check that
 * only the selected one gets a different background colour. It presses Select and checks the
 * stored level, the GameActivity intent that was started and that the screen finishes. A second
 * screen, left untouched, shows that Normal is stored when nothing was clicked.
 */
package com.studio.bill.taptapcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.UIs.GalaryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotorSelectActivityTest {

    private static int colorOf(View cell) {
        // Reads the solid colour of the cell background, which these cells draw as a
        // GradientDrawable.
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void choosesLevelAndOpensGame() {
        RotorSelectActivity activity = Robolectric.buildActivity(RotorSelectActivity.class).setup().get();
        // The looper is idled so the grid has built its cells before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        GalaryView grid = activity.findViewById(R.id.grid_select_level);
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            titles[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_text)).getText().toString();
        }
        assertEquals("Normal,Hard,Very hard", String.join(",", titles));

        // Cell 2 is never clicked, so its colour serves as the unselected one.
        int normal = colorOf(grid.getChildAt(2));
        // Clicking 0 and then 1 moves the selection, so cell 0 must go back to the unselected
        // colour.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(normal, colorOf(grid.getChildAt(0)));
        assertTrue(normal != colorOf(grid.getChildAt(1)));

        activity.findViewById(R.id.actSelect_btSelect).performClick();
        assertEquals(activity.getString(R.string.level_hard), ApplicationResource.instance.get_rotorLevel());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        RotorSelectActivity untouched = Robolectric.buildActivity(RotorSelectActivity.class).setup().get();
        untouched.findViewById(R.id.actSelect_btSelect).performClick();
        // With no click, the selection stays at its default and Select stores Normal.
        assertEquals(untouched.getString(R.string.level_normal), ApplicationResource.instance.get_rotorLevel());
    }
}
