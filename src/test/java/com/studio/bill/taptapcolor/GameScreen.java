/*
 * Test helper that opens the game through the level-select screen and exposes the panel's private
 * state. The constructor clicks a grid cell and Select, builds GameActivity from the intent that
 * was started, finds the panel as the content view's first child and fires its surface callbacks.
 * The get and set helpers read and write private fields by name. awaitLoop polls the panel's
 * thread field until a started loop replaces a known one.
 */
package com.studio.bill.taptapcolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.studio.bill.taptapcolor.Commons.ApplicationResource;
import com.studio.bill.taptapcolor.UIs.GalaryView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The game as a player reaches it: the launcher, a level cell, Select, then GameActivity, with the
 * test doing the device's part for the surface callbacks.
 */
final class GameScreen {
    final ActivityController<GameActivity> controller;
    final MainGamePanel panel;

    GameScreen(int levelCell) {
        // A new process starts with a new game; the test JVM keeps the singleton between tests.
        ApplicationResource.instance.setIsNewGame(true);
        RotorSelectActivity select = Robolectric.buildActivity(RotorSelectActivity.class).setup().get();
        // The looper is idled before the grid is read, so its cells exist for getChildAt.
        idle();
        GalaryView grid = select.findViewById(R.id.grid_select_level);
        // The same index serves as view, position and id. By the cell titles, 0 is Normal, 1 is
        // Hard and 2 is Very hard.
        grid.performItemClick(grid.getChildAt(levelCell), levelCell, levelCell);
        select.findViewById(R.id.actSelect_btSelect).performClick();
        // GameActivity is built from the intent that Select actually started, not from a bare one.
        controller = Robolectric.buildActivity(GameActivity.class, shadowOf(select).getNextStartedActivity()).setup();
        panel = (MainGamePanel) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // Every callback registered on the fake holder gets surfaceCreated, as it would once a
        // real surface existed.
        for (SurfaceHolder.Callback callback : shadowOf(panel).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(panel.getHolder());
        }
        // Work posted while the screen was created runs before the test continues.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    DialogFragment dialog(String tag) {
        idle();
        // Returns null when no fragment has that tag, as after the New Game dialog is dismissed.
        return (DialogFragment) controller.get().getFragmentManager().findFragmentByTag(tag);
    }

    /** A private field of the panel, or of another object. */
    <T> T get(String name) {
        return get(panel, name);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            // The cast is unchecked, so a wrong T fails only where the caller uses the value.
            return (T) field(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an AssertionError, so tests fail without
            // declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Waits, in real time as the game's Timer does, until a loop other than the given one has started. */
    MainThread awaitLoop(MainThread before) throws InterruptedException {
        // The deadline is five seconds. The loop counts as started once the field holds an object
        // other than before and that thread has left NEW. On timeout the last value read is
        // returned, and the caller's assertions then fail.
        long end = System.currentTimeMillis() + 5000;
        MainThread thread = before;
        while ((thread == before || thread.getState() == Thread.State.NEW) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            thread = get("thread");
        }
        return thread;
    }
}
