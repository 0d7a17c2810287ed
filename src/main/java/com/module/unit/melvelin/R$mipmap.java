package com.module.unit.melvelin;

/**
 * Resource IDs for icons, mostly normal and pressed pairs. Each number must match the packaged
 * resources, so don't edit them by hand.
 */
public final class R$mipmap {
    public static final int alipay_pay_icon = 2131755033;
    public static final int home_normal = 2131755231;

    public static final int mine_normal = 2131755335;

    public static final int mine_pressed = 2131755344;

    public static final int trip_normal = 2131755534;

    public static final int trip_pressed = 2131755535;
    public static final int home_pressed = 2131755232;

    public static final int msg_normal = 2131755351;

    public static final int msg_pressed = 2131755352;

    public static final int manage_normal = 2131755323;

    public static final int manage_pressed = 2131755324;

    private R$mipmap() {
    }
}
