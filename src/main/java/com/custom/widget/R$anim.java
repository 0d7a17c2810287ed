package com.custom.widget;

/**
 * Callers inline these constant IDs, so rebuild them whenever a value changes.
 */
public final class R$anim {
    public static final int anim_push_top_in = 0x7f010019;
    public static final int anim_push_top_out = 0x7f01001a;

    private R$anim() {}
}
