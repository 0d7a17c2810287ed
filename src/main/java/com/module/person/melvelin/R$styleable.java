package com.module.person.melvelin;

/**
 * Each array lists the attribute ids for one styled view. The int constant that follows names each
 * attribute's index in that array, which is used to read the TypedArray.
 */
public final class R$styleable {
    public static final int[] BookOtherInfoPView = {R$attr.pother_title};
    public static final int BookOtherInfoPView_pother_title = 0;

    /**
     * Array order and the index constants must agree. pnumber_max sits at index 1, so reordering
     * the array without renumbering reads the wrong attribute.
     */
    public static final int[] RoomNumberPView = {R$attr.pnumber_is_edit, R$attr.pnumber_max, R$attr.pnumber_min, R$attr.pnumber_tint_color, R$attr.pnumber_value};
    public static final int RoomNumberPView_pnumber_is_edit = 0;
    public static final int RoomNumberPView_pnumber_max = 1;
    public static final int RoomNumberPView_pnumber_min = 2;
    public static final int RoomNumberPView_pnumber_tint_color = 3;
    public static final int RoomNumberPView_pnumber_value = 4;

    public static final int[] TravelerSelectPView = {R$attr.ptsv_is_more, R$attr.ptsv_more_title, R$attr.ptsv_sub_title, R$attr.ptsv_sub_title_show, R$attr.ptsv_title};
    public static final int TravelerSelectPView_ptsv_is_more = 0;
    public static final int TravelerSelectPView_ptsv_more_title = 1;
    public static final int TravelerSelectPView_ptsv_sub_title = 2;
    public static final int TravelerSelectPView_ptsv_sub_title_show = 3;
    public static final int TravelerSelectPView_ptsv_title = 4;
    private R$styleable() {
    }
}
