package com.custom.widget;

/**
 * The field holds only an ID; read the array through Resources.
 */
public final class R$array {
    public static final int adBlockUrl = 0x7f030000;

    private R$array() {}
}
