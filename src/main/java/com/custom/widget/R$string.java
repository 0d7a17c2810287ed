package com.custom.widget;

/**
 * String ids resolved through the app resources, for example CNY, the fallback currency symbol in
 * BottomNextStepView.setCurrencySymbol.
 */
public final class R$string {
    public static final int Bracket_x_x = 2131952042;
    public static final int CNY = 2131952088;
    public static final int Colon_x = 2131952299;
    public static final int Colon_x_x = 2131952300;

    public static final int Copy_1 = 2131952424;
    public static final int Details = 2131952532;
    public static final int NoDataBySearch = 2131953450;
    public static final int NoDataContent = 2131953451;
    public static final int NoNet = 2131953463;
    public static final int NoNews = 2131953465;
    public static final int NoOrder = 2131953466;
    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private R$string() {
    }
    /**
     * Entries are not sorted by value: Retry comes before RefreshRetry but has the larger id.
     */
    public static final int Retry = 2131954333;
    public static final int RefreshRetry = 2131954201;

    public static final int StorageContent = 2131954681;
    public static final int StorageTitle = 2131954684;
    public static final int SystemPermissionCamera = 2131954731;
    public static final int SystemPermissionDevice = 2131954733;
    public static final int SystemPermissionInstall = 2131954734;

    public static final int SystemPermissionLocation = 2131954735;
    public static final int SystemPermissionPhoto = 2131954736;
    public static final int TheLoadingFailedTryAgain = 2131954796;
    public static final int WebCameraPermissionContent = 2131955202;
    public static final int WebCameraPermissionTitle = 2131955203;
    public static final int brvah_load_complete = 2131955343;
    public static final int brvah_load_end = 2131955344;
    public static final int brvah_load_failed = 2131955345;
    public static final int brvah_loading = 2131955346;
}
