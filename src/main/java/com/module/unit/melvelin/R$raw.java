package com.module.unit.melvelin;

/**
 * Resource ID of the raw file home_ai_entry; it must match the packaged resources.
 */
public final class R$raw {
    public static final int home_ai_entry = 2131886081;

    private R$raw() {
    }
}
