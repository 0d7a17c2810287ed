package com.module.person.melvelin;

/**
 * Attribute resource ids read through R$styleable. The private constructor keeps this holder from
 * being instantiated.
 */
public final class R$attr {
    public static final int pnumber_is_edit = 2130970084;
    public static final int pnumber_max = 2130970085;
    public static final int pnumber_min = 2130970086;
    public static final int pnumber_tint_color = 2130970087;
    public static final int pnumber_value = 2130970088;
    public static final int pother_title = 2130970095;
    public static final int ptsv_is_more = 2130970114;
    public static final int ptsv_more_title = 2130970115;
    public static final int ptsv_sub_title = 2130970116;
    public static final int ptsv_sub_title_show = 2130970117;
    public static final int ptsv_title = 2130970118;
    private R$attr() {
    }
}
