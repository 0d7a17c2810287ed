package com.module.person.melvelin;

/**
 * Mipmap image resource ids. Paired normal and pressed ids are not always consecutive. mine_normal
 * is 2131755335 and mine_pressed is 2131755344, a gap of 9, so never derive one id from the other
 * by arithmetic.
 */
public final class R$mipmap {
    public static final int home_normal = 2131755231;
    public static final int home_pressed = 2131755232;
    public static final int manage_normal = 2131755323;
    public static final int manage_pressed = 2131755324;
    public static final int mine_normal = 2131755335;
    public static final int mine_pressed = 2131755344;
    public static final int msg_normal = 2131755351;
    public static final int msg_pressed = 2131755352;
    public static final int person_fld = 2131755425;
    public static final int person_frequent_traveler = 2131755426;
    public static final int person_invoices = 2131755427;
    public static final int person_lxd = 2131755428;
    public static final int person_member = 2131755429;
    public static final int person_order_hotel = 2131755430;
    public static final int person_order_intlhotel = 2131755431;
    public static final int person_order_intlplane = 2131755432;
    public static final int person_order_plane = 2131755433;
    public static final int person_order_train = 2131755434;
    public static final int person_order_visa = 2131755435;
    public static final int person_train_verify = 2131755437;
    public static final int trip_normal = 2131755534;
    public static final int trip_pressed = 2131755535;
    private R$mipmap() {
    }
}
