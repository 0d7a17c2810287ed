package com.module.unit.kefu;

/**
 * Drawable resource ids for this module. Each value must match the app's packaged resource table;
 * changing one makes lookups load a different image or fail.
 */
public final class R$drawable {
    public static final int bg_answer = 2131230852;
    /**
     * Ids follow the names in string order, not numeric order. For example, e_e_10 is 2131231309
     * and e_e_2 is 2131231319, one above e_e_19. Code that picks these by index must map names,
     * not step through the values.
     */
    public static final int e_e_1 = 2131231308;
    public static final int e_e_10 = 2131231309;
    public static final int e_e_11 = 2131231310;
    public static final int e_e_12 = 2131231311;
    public static final int e_e_13 = 2131231312;
    public static final int e_e_14 = 2131231313;
    public static final int e_e_15 = 2131231314;
    public static final int e_e_16 = 2131231315;
    public static final int e_e_17 = 2131231316;
    public static final int e_e_18 = 2131231317;
    public static final int e_e_19 = 2131231318;
    public static final int e_e_2 = 2131231319;
    public static final int e_e_20 = 2131231320;
    public static final int e_e_21 = 2131231321;
    public static final int e_e_22 = 2131231322;
    public static final int e_e_23 = 2131231323;
    public static final int e_e_24 = 2131231324;
    public static final int e_e_25 = 2131231325;
    public static final int e_e_26 = 2131231326;
    public static final int e_e_27 = 2131231327;
    public static final int e_e_28 = 2131231328;
    public static final int e_e_29 = 2131231329;
    public static final int e_e_3 = 2131231330;
    public static final int e_e_30 = 2131231331;
    public static final int e_e_31 = 2131231332;
    public static final int e_e_32 = 2131231333;
    public static final int e_e_33 = 2131231334;
    public static final int e_e_34 = 2131231335;
    public static final int e_e_35 = 2131231336;
    public static final int e_e_4 = 2131231337;
    public static final int e_e_5 = 2131231338;
    public static final int e_e_6 = 2131231339;
    public static final int e_e_7 = 2131231340;
    public static final int e_e_8 = 2131231341;
    public static final int e_e_9 = 2131231342;
    public static final int hd_chatfrom_voice_playing = 2131231432;
    public static final int hd_chatfrom_voice_playing_f1 = 2131231433;
    public static final int hd_chatfrom_voice_playing_f2 = 2131231434;
    public static final int hd_chatfrom_voice_playing_f3 = 2131231435;
    public static final int hd_chatto_voice_playing = 2131231436;
    public static final int hd_chatto_voice_playing_f1 = 2131231437;
    public static final int hd_chatto_voice_playing_f2 = 2131231438;
    public static final int hd_chatto_voice_playing_f3 = 2131231439;
    public static final int hd_voice_from_icon = 2131231440;
    public static final int hd_voice_to_icon = 2131231441;

    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private R$drawable() {
    }
}
