/*
 * Lets an owner react when the point moves. Only set(x, y) fires the handler, so direct writes to
 * the public x and y fields change the point silently.
 */
package com.studio.bill.taptapcolor.Models;

import android.graphics.Point;

/**
 * A Point that calls its handler each time set moves it.
 */
public class PointCustom extends Point {
    private PointCustomHandler handler;

    public PointCustom(int x, int y) {
        super(x, y);
    }

    public void setHandler(PointCustomHandler handler) {
        this.handler = handler;
    }

    @Override
    public void set(int x, int y) {
        // The fields change before the handler runs, so the handler sees the new position.
        super.set(x, y);
        if (handler != null) {
            handler.handle();
        }
    }
}
