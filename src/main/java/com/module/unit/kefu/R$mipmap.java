package com.module.unit.kefu;

/**
 * Mipmap resource ids for this module's icons. The values must match the packaged resource table,
 * or images resolve to other resources.
 */
public final class R$mipmap {
    public static final int ask_approval = 2131755060;
    public static final int ask_bg = 2131755061;
    public static final int ask_bus = 2131755062;
    public static final int ask_car = 2131755063;
    public static final int ask_head = 2131755064;
    public static final int ask_hotel = 2131755065;
    public static final int ask_intlhotel = 2131755066;
    public static final int ask_intlplane = 2131755067;
    public static final int ask_meals = 2131755068;
    public static final int ask_other = 2131755069;
    public static final int ask_plane = 2131755070;
    public static final int ask_play_dingtalk = 2131755071;
    public static final int ask_play_feishu = 2131755072;
    public static final int ask_play_flight = 2131755073;
    public static final int ask_play_hotel = 2131755074;
    public static final int ask_play_vetting = 2131755075;
    public static final int ask_play_wechat = 2131755076;
    public static final int ask_train = 2131755077;
    public static final int ask_travel = 2131755078;
    public static final int ask_visa = 2131755079;
    public static final int ask_warn = 2131755080;
    public static final int kefu_call = 2131755296;
    public static final int phone_call = 2131755439;

    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private R$mipmap() {
    }
}
