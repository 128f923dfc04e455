package com.studio.bill.taptapcolor.Models;

/**
 * Six colours; Rotor cycles through them in this same order.
 */
public enum Colors {
    RED,
    YELLOW,
    GREEN,
    VIOLET,
    BROWN,
    BLUE;
}
