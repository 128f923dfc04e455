package com.studio.bill.taptapcolor.Models;

/**
 * Callback Rotor registers on its PointCustom to refresh its centre and draw matrix.
 */
public interface PointCustomHandler {
    void handle();
}
