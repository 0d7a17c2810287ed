package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose colors built from 32-bit ARGB numbers, 0xAARRGGBB. Each field holds Compose's packed
 * Color as a long, with the ARGB moved into the upper 32 bits. It is not the number passed in, so
 * compare fields only with other Color values.
 */
public final class ComposeColors {
    public static final ComposeColors INSTANCE = new ComposeColors();

    /**
     * 4294967295 = 0xFFFFFFFF, opaque white. Values above 2147483647 need the L suffix and go to
     * the Long overload; smaller ones use the Int overload. Both overloads read the same ARGB
     * bits.
     */
    public static final long white = ColorKt.Color(4294967295L);
    /**
     * Each step lowers only the alpha byte. 0xE6FFFFFF = 3875536895 (230/255, about 90%) and
     * 0x80FFFFFF = 2164260863 (128/255, about 50%). 0x66FFFFFF = 1728053247 fits in an int, so it
     * has no L.
     */
    public static final long whiteAlpha90 = ColorKt.Color(3875536895L);
    public static final long whiteAlpha80 = ColorKt.Color(3439329279L);
    public static final long whiteAlpha70 = ColorKt.Color(3019898879L);
    public static final long whiteAlpha60 = ColorKt.Color(2583691263L);
    public static final long whiteAlpha50 = ColorKt.Color(2164260863L);
    public static final long whiteAlpha40 = ColorKt.Color(1728053247);
    public static final long whiteAlpha30 = ColorKt.Color(1308622847);
    public static final long whiteAlpha20 = ColorKt.Color(872415231);
    public static final long whiteAlpha10 = ColorKt.Color(452984831);
    /**
     * 0x00FFFFFF is white RGB at zero alpha. It differs from transparent (0, black RGB at zero
     * alpha) only in RGB, which shows when a gradient or animation fades toward it.
     */
    public static final long whiteTransparent = ColorKt.Color(16777215);

    /**
     * black and blackSolid are the same value, 0xFF000000. blackAlpha50 is 0x80000000 = 2^31, one
     * past the int range, hence the L.
     */
    public static final long black = ColorKt.Color(4278190080L);
    public static final long blackSolid = ColorKt.Color(4278190080L);
    public static final long blackAlpha90 = ColorKt.Color(3858759680L);
    public static final long blackAlpha80 = ColorKt.Color(3422552064L);
    public static final long blackAlpha70 = ColorKt.Color(3003121664L);
    public static final long blackAlpha60 = ColorKt.Color(2566914048L);
    public static final long blackAlpha50 = ColorKt.Color(2147483648L);
    public static final long blackAlpha40 = ColorKt.Color(1711276032);
    public static final long blackAlpha30 = ColorKt.Color(1291845632);
    public static final long blackAlpha20 = ColorKt.Color(855638016);
    public static final long blackAlpha10 = ColorKt.Color(436207616);

    public static final long yellowPale = ColorKt.Color(4294964184L);
    public static final long creamLight = ColorKt.Color(4294375158L);
    /**
     * transparent and transparentSolid are both 0, which is fully transparent black.
     */
    public static final long transparent = ColorKt.Color(0);
    public static final long transparentSolid = ColorKt.Color(0);

    /**
     * 4280883739 = 0xFF291A1B, the same color as ColorTokens.brownDark; greenDeepAlt,
     * greenDarkMuted and blueMain repeat it. Each is a separate final field, so changing one of
     * them, or the token, leaves the others as they are.
     */
    public static final long greenDeep = ColorKt.Color(4280883739L);
    public static final long greenDeepAlt = ColorKt.Color(4280883739L);
    /**
     * 0x0F291A1B: greenDeep's RGB at alpha 0x0F, about 6%.
     */
    public static final long greenTranslucent = ColorKt.Color(254351899);
    public static final long greenDarkMuted = ColorKt.Color(4280883739L);
    /**
     * 0xFF342526, the same color as ColorTokens.greyDarkest2; blueMainAlt repeats it.
     */
    public static final long greenMain = ColorKt.Color(4281607462L);
    /**
     * 0x66291A1B, matching ColorTokens.brownDarkTranslucent at about 40% alpha.
     */
    public static final long greenTranslucentAlt = ColorKt.Color(1713969691);

    public static final long redAmber = ColorKt.Color(4287333252L);
    public static final long redAmberAlt = ColorKt.Color(4286268443L);
    public static final long blueSoft = ColorKt.Color(4288954633L);
    public static final long purpleMuted = ColorKt.Color(4284243036L);
    public static final long redWarm = ColorKt.Color(4287712768L);

    public static final long peachPale = ColorKt.Color(4293848557L);
    public static final long pinkSoft = ColorKt.Color(4291479238L);
    public static final long orangePale = ColorKt.Color(4294895850L);
    public static final long redPale = ColorKt.Color(4294549672L);
    public static final long redSoft = ColorKt.Color(4294343043L);
    public static final long redSoftAlt = ColorKt.Color(4294131534L);
    /**
     * goldPale and goldSoft share one value.
     */
    public static final long goldPale = ColorKt.Color(4293924906L);
    public static final long goldSoft = ColorKt.Color(4293924906L);
    public static final long blueNavyTranslucent = ColorKt.Color(99620906);
    public static final long blueDarkTranslucent = ColorKt.Color(183506986);
    public static final long blueDeepTranslucent = ColorKt.Color(519051306);
    public static final long blueMutedTranslucent = ColorKt.Color(351279146);

    public static final long greenSage = ColorKt.Color(4289204509L);
    public static final long greyGreen = ColorKt.Color(4287762202L);
    public static final long greyBlueSoft = ColorKt.Color(4292788913L);
    public static final long purpleLight = ColorKt.Color(4289044383L);
    public static final long greyBlue = ColorKt.Color(4293259769L);
    public static final long purpleSoftAlt = ColorKt.Color(4288188818L);
    public static final long greyTeal = ColorKt.Color(4292669947L);
    /**
     * Same value as redAmber.
     */
    public static final long purpleMuted2 = ColorKt.Color(4287333252L);
    public static final long cyanSoft = ColorKt.Color(4293455871L);
    public static final long purpleDeep = ColorKt.Color(4286543478L);
    public static final long cyanLight = ColorKt.Color(4288658943L);
    public static final long purpleDark = ColorKt.Color(4285687913L);
    public static final long cyanMid = ColorKt.Color(4286095871L);
    public static final long purpleNight = ColorKt.Color(4284963933L);
    public static final long blueSky = ColorKt.Color(4282284543L);
    public static final long blueMuted = ColorKt.Color(4284108623L);
    public static final long blueDeep = ColorKt.Color(4279655935L);
    public static final long blueSteel = ColorKt.Color(4283450180L);
    public static final long blueNight = ColorKt.Color(4279189939L);
    public static final long blueStone = ColorKt.Color(4282463028L);
    public static final long blueDark = ColorKt.Color(4279056796L);
    public static final long blueMainAlt = ColorKt.Color(4281607462L);
    public static final long yellowSoft = ColorKt.Color(4294963942L);
    public static final long blueMain = ColorKt.Color(4280883739L);
    public static final long yellowPaleAlt = ColorKt.Color(4294963937L);
    /**
     * 0x1A291A1B, matching ColorTokens.brownDarkTranslucent2 at about 10% alpha.
     */
    public static final long blueTranslucentDark = ColorKt.Color(438901275);

    public static final long orangeSoftAlt = ColorKt.Color(4294953622L);
    /**
     * Same value as creamLight, and greenSky repeats it too.
     */
    public static final long greenMid2 = ColorKt.Color(4294375158L);
    public static final long orangeSoft2 = ColorKt.Color(4294947947L);
    public static final long greenLightAlt = ColorKt.Color(4294374901L);
    public static final long peachDeep = ColorKt.Color(4294939435L);
    public static final long roseSoft = ColorKt.Color(4294896345L);
    public static final long redCoral = ColorKt.Color(4294933760L);
    public static final long roseMid = ColorKt.Color(4292927712L);

    public static final long greenDeepTranslucent = ColorKt.Color(184515840);
    public static final long oliveTranslucent = ColorKt.Color(173880607);
    public static final long greenTranslucent2 = ColorKt.Color(268401920);

    public static final long yellowBright = ColorKt.Color(4294956735L);
    public static final long redLight = ColorKt.Color(4289943552L);
    public static final long yellowGold = ColorKt.Color(4294961866L);
    public static final long redWarmAlt = ColorKt.Color(4288433152L);
    public static final long yellowWarm = ColorKt.Color(4294962132L);

    public static final long pinkWhite = ColorKt.Color(4294896616L);
    public static final long yellowPeach = ColorKt.Color(4294961615L);
    public static final long pinkSoftAlt = ColorKt.Color(4294684066L);
    public static final long pinkLightAlt = ColorKt.Color(4294543995L);
    public static final long pinkMuted = ColorKt.Color(4294400067L);
    public static final long pinkDark = ColorKt.Color(4294260252L);
    public static final long purpleGrey = ColorKt.Color(4289472020L);
    public static final long purpleSoft = ColorKt.Color(4287963409L);
    public static final long blueGrey = ColorKt.Color(4293326569L);
    public static final long purpleBlue = ColorKt.Color(4288076710L);
    public static final long blueMidDark = ColorKt.Color(4285255041L);
    public static final long blueDusk = ColorKt.Color(4281055051L);
    public static final long blueTealDark = ColorKt.Color(4278233126L);
    public static final long blueDarkAlt = ColorKt.Color(4278220315L);
    public static final long blueDarkest = ColorKt.Color(4278216215L);

    public static final long yellowGlow = ColorKt.Color(4294963175L);
    public static final long yellowMuted = ColorKt.Color(4294950811L);
    public static final long peachSand = ColorKt.Color(4294944113L);
    public static final long orangeCoral = ColorKt.Color(4294934068L);
    public static final long coralRed = ColorKt.Color(4294927115L);
    public static final long greenSageTranslucent = ColorKt.Color(268395275);
    public static final long coralSoft = ColorKt.Color(4294935583L);
    public static final long coralLight = ColorKt.Color(4294914305L);
    public static final long tealSoft = ColorKt.Color(4289938696L);
    public static final long tealMid = ColorKt.Color(4288429063L);

    /**
     * Copies white during class initialization. This only works because white is declared above. A
     * reference placed before white's declaration either fails to compile as a forward reference
     * or, written qualified, reads 0.
     */
    public static final long defaultWhite = white;

    public static final long yellowPaleMid = ColorKt.Color(4294703866L);
    public static final long greenSky = ColorKt.Color(4294375158L);
    /**
     * pinkWarm repeats peachPale, and pinkMidAlt below repeats pinkSoft.
     */
    public static final long pinkWarm = ColorKt.Color(4293848557L);
    public static final long pinkWhiteSoft = ColorKt.Color(4293124577L);
    public static final long pinkMidAlt = ColorKt.Color(4291479238L);
    public static final long purplePale = ColorKt.Color(4290623672L);
    public static final long purpleMid = ColorKt.Color(4289899949L);

    public final long getWhite() {
        return white;
    }

    public final long getWhiteAlpha60() {
        return whiteAlpha60;
    }

    public final long getWhiteTransparent() {
        return whiteTransparent;
    }

    public final long getWhiteAlpha50() {
        return whiteAlpha50;
    }

    public final long getBlack() {
        return black;
    }

    public final long getTransparent() {
        return transparent;
    }

    public final long getYellowPale() {
        return yellowPale;
    }

    public final long getCreamLight() {
        return creamLight;
    }

    public final long getTransparentSolid() {
        return transparentSolid;
    }

    public final long getGreenDeep() {
        return greenDeep;
    }

    public final long getGreenMain() {
        return greenMain;
    }

    public final long getBlueSoft() {
        return blueSoft;
    }

    public final long getPeachPale() {
        return peachPale;
    }

    public final long getRedAmber() {
        return redAmber;
    }

    public final long getGoldSoft() {
        return goldSoft;
    }

    public final long getRedSoftAlt() {
        return redSoftAlt;
    }

    public final long getBlueNavyTranslucent() {
        return blueNavyTranslucent;
    }

    public final long getGreyBlueSoft() {
        return greyBlueSoft;
    }

    public final long getGreyBlue() {
        return greyBlue;
    }

    public final long getCyanSoft() {
        return cyanSoft;
    }

    public final long getBlueSteel() {
        return blueSteel;
    }

    public final long getPurpleDeep() {
        return purpleDeep;
    }

    public final long getPurpleMuted2() {
        return purpleMuted2;
    }

    public final long getRedWarm() {
        return redWarm;
    }

    public final long getYellowWarm() {
        return yellowWarm;
    }

    public final long getPinkSoft() {
        return pinkSoft;
    }

    public final long getCoralSoft() {
        return coralSoft;
    }

    public final long getGreenDarkMuted() {
        return greenDarkMuted;
    }

    public final long getPeachSand() {
        return peachSand;
    }

    public final long getRedCoral() {
        return redCoral;
    }

    public final long getYellowBright() {
        return yellowBright;
    }

    public final long getYellowGold() {
        return yellowGold;
    }

    public final long getYellowPeach() {
        return yellowPeach;
    }

    public final long getYellowPaleMid() {
        return yellowPaleMid;
    }

    public final long getGreenSky() {
        return greenSky;
    }

    public final long getPinkWarm() {
        return pinkWarm;
    }

    public final long getPinkWhiteSoft() {
        return pinkWhiteSoft;
    }

    public final long getPinkMidAlt() {
        return pinkMidAlt;
    }

    public final long getPurpleMid() {
        return purpleMid;
    }

    public final long getRoseMid() {
        return roseMid;
    }

    public final long getCoralRed() {
        return coralRed;
    }

    public final long getCoralLight() {
        return coralLight;
    }

    public final long getPinkDark() {
        return pinkDark;
    }

    public final long getGreenTranslucentAlt() {
        return greenTranslucentAlt;
    }

    public final long getGreenDeepAlt() {
        return greenDeepAlt;
    }

    public final long getBlueDarkTranslucent() {
        return blueDarkTranslucent;
    }

    public final long getBlueDeepTranslucent() {
        return blueDeepTranslucent;
    }

    public final long getGreenTranslucent2() {
        return greenTranslucent2;
    }

    public final long getYellowSoft() {
        return yellowSoft;
    }

    public final long getBlueDeep() {
        return blueDeep;
    }

    public final long getYellowPaleAlt() {
        return yellowPaleAlt;
    }

    public final long getGreyTeal() {
        return greyTeal;
    }

    public final long getBlueTealDark() {
        return blueTealDark;
    }

    public final long getPurpleDark() {
        return purpleDark;
    }

    public final long getBlueMuted() {
        return blueMuted;
    }

    public final long getBlueMainAlt() {
        return blueMainAlt;
    }

    public final long getBlueMain() {
        return blueMain;
    }
}
