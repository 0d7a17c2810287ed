package com.module.app.launch;

/**
 * Constant resource IDs. The private constructor blocks instantiation.
 */
public final class R$drawable {
    public static final int bg_ad_skip = 2131230847;

    private R$drawable() {
    }
}
