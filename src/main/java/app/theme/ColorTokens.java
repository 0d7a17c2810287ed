package app.theme;

/**
 * Color tokens stored as hex strings. Opaque colors use "#RRGGBB"; translucent ones use
 * "#AARRGGBB" with alpha first. For example, "#66291A1B" is brownDark at alpha 0x66 = 102/255,
 * about 40%.
 */
public final class ColorTokens {
    /**
     * Singleton with no state of its own. Its getters read the static fields, so every caller sees
     * the same values.
     */
    public static final ColorTokens INSTANCE = new ColorTokens();

    /**
     * These fields are not final, so code may reassign them at runtime, and each getter returns
     * whatever value is current then. Reassigning one does not affect ComposeColors, whose values
     * are fixed numbers.
     */
    public static String white = "#FFFFFF";
    public static String transparent = "#00000000";

    public static String brownDark = "#291A1B";
    public static String brownDarkTranslucent = "#66291A1B";
    public static String greyMid = "#8B8384";
    public static String brownMid = "#7B441B";
    public static String orangeDeep = "#A44109";
    public static String greyDark = "#5C5C5C";
    public static String amberDeep = "#914E00";
    public static String greyLight = "#EEEDED";
    public static String greyPale = "#CAC6C6";
    public static String pinkPale = "#FEE8EA";
    public static String pinkLight = "#F9A0A8";
    public static String pinkMid = "#F67983";
    public static String redBright = "#F33F4E";
    public static String redDeep = "#F0182A";
    /**
     * Alpha 0x0A = 10/255, about 4%, over redDeep's RGB. If redDeep changes, this RGB part has to
     * be changed by hand to match.
     */
    public static String redTranslucent = "#0AF0182A";
    public static String redDark = "#A8111D";
    public static String redDarker = "#920F1A";
    public static String beigeSand = "#DEC2B1";
    public static String blueSurface = "#E8EFFF";
    public static String blueLight = "#9FBDFF";
    public static String blueMid = "#78A1FF";
    public static String blueBright = "#3E79FF";
    public static String blueMain = "#165DFF";
    public static String blueDark = "#0F41B3";
    public static String blueDeeper = "#0D399C";
    public static String cream = "#FFF2E6";
    public static String orangeSoft = "#FFCA96";
    public static String orangeLight = "#FFB46B";
    public static String orangeBright = "#FF932B";
    public static String orangeMain = "#FF7D00";
    /**
     * Alpha 0x0A and 0x0F (about 4% and 6%) over orangeMain's RGB. Both have to be kept in step
     * with orangeMain by hand.
     */
    public static String orangeTranslucent = "#0AFF7D00";
    public static String orangeTranslucent2 = "#0FFF7D00";
    public static String orangeDeepAlt = "#B35800";
    public static String orangeDarkAlt = "#9C4C00";
    public static String peachPale = "#FEEBE8";
    public static String peachLight = "#FBADA2";
    public static String peachMid = "#F98A7B";
    public static String coralMid = "#F75843";
    public static String redOrange = "#F5361C";
    public static String rustDeep = "#AC2614";
    public static String rustMid = "#952111";
    public static String greenPale = "#E6F6E9";
    public static String greenLight = "#96DBA6";
    public static String greenMid = "#6BCD81";
    public static String greenBright = "#2BB74B";
    public static String greenMain = "#00A826";
    public static String greenDeep = "#00761B";
    public static String greenDarkest = "#006617";

    public static String peachCream = "#FFEFE7";
    public static String peachSoft = "#FFBF9B";
    public static String peachMid2 = "#FFA571";
    public static String orangeMid2 = "#FF7E34";
    public static String orangeBrightAlt = "#FF630B";
    /**
     * Alpha 0x0F, about 6%, over orangeBrightAlt's RGB.
     */
    public static String orangeTranslucent3 = "#0FFF630B";
    public static String orangeDark2 = "#B34508";
    public static String orangeDarkest2 = "#9C3C07";

    /**
     * This scale repeats some values above as separate fields: whiteAlt = white, greyLightAlt =
     * greyLight, greyPaleMid = greyPale, greyMid4 = greyMid. Reassigning one leaves its twin
     * unchanged.
     */
    public static String whiteAlt = "#FFFFFF";
    public static String whiteOff = "#FBFAFA";
    public static String greyWhite = "#F6F6F6";
    public static String greyLightAlt = "#EEEDED";
    public static String greyPaleAlt = "#E3E1E1";
    public static String greyPaleMid = "#CAC6C6";
    public static String greyMidLight = "#BDB8B8";
    public static String greyMid2 = "#B2ADAD";
    public static String greyMid3 = "#A59F9F";
    public static String greyWarm = "#989192";
    public static String greyMid4 = "#8B8384";
    public static String greyDeep1 = "#7F7676";
    public static String greyDeep2 = "#726869";
    public static String greyDeep3 = "#675C5D";
    public static String greyDeep4 = "#5A4F4F";
    public static String greyDeep5 = "#504344";
    public static String greyDeep6 = "#413334";
    public static String greyDarkest2 = "#342526";

    /**
     * Same value as brownDark. brownDarkTranslucent2 is that color at alpha 0x1A, about 10%.
     */
    public static String brownDarkAlt = "#291A1B";
    public static String brownDarkTranslucent2 = "#1A291A1B";

    /**
     * Compile-time constant, so its value is copied into callers at compile time. Changing it only
     * takes effect once those callers are recompiled.
     */
    public static final int gridUnit = 8;

    public final String getWhite() {
        return white;
    }

    public final String getBrownDark() {
        return brownDark;
    }

    public final String getBrownDarkTranslucent() {
        return brownDarkTranslucent;
    }

    public final String getGreyMid() {
        return greyMid;
    }

    public final String getOrangeDeep() {
        return orangeDeep;
    }

    public final String getAmberDeep() {
        return amberDeep;
    }

    public final String getRedDeep() {
        return redDeep;
    }

    public final String getRedTranslucent() {
        return redTranslucent;
    }

    public final String getBeigeSand() {
        return beigeSand;
    }

    public final String getBlueMain() {
        return blueMain;
    }

    public final String getOrangeMain() {
        return orangeMain;
    }

    public final String getOrangeBrightAlt() {
        return orangeBrightAlt;
    }

    public final String getRedOrange() {
        return redOrange;
    }

    public final String getGreenMain() {
        return greenMain;
    }

    public final String getGreyPale() {
        return greyPale;
    }

    public final String getGreyLight() {
        return greyLight;
    }

    public final String getWhiteOff() {
        return whiteOff;
    }

    public final String getGreyWhite() {
        return greyWhite;
    }

    public final String getGreyDarkest2() {
        return greyDarkest2;
    }

    public final String getGreyDeep2() {
        return greyDeep2;
    }

    public final String getGreyDeep5() {
        return greyDeep5;
    }

    public final String getGreyMid3() {
        return greyMid3;
    }

    public final String getGreyMidLight() {
        return greyMidLight;
    }

    public final String getGreyMid4() {
        return greyMid4;
    }
}
