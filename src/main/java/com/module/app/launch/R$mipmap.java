package com.module.app.launch;

/**
 * Constant image resource IDs; this class is not meant to be instantiated.
 */
public final class R$mipmap {
    public static final int entry_person = 2131755202;
    public static final int entry_unit = 2131755203;
    public static final int entry_unit_gary = 2131755204;
    public static final int login_bg = 2131755307;

    private R$mipmap() {
    }
}
