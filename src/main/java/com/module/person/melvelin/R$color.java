package com.module.person.melvelin;

/**
 * Color resource ids. This is a holder class only and is never instantiated.
 */
public final class R$color {
    public static final int black = 2131099686;
    public static final int white = 2131100990;
    private R$color() {
    }
}
