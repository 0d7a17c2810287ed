/*
 * Holds the app's colour palette as hex strings in public mutable static fields, with a handful of
 * getter functions for callers that go through methods. Each getter reads its field when it is
 * called, so a reassignment made anywhere is seen by every later read and get. The fields share no
 * storage, so entries that hold the same string must be changed one by one.
 */
package app.theme

object ColorTokens {
    /**
     * Gives Java callers ColorTokens.getInstance() as well as INSTANCE; both refer to this same
     * object.
     */
    val instance = this

    @JvmField var white = "#FFFFFF"
    @JvmField var transparent = "#00000000"

    @JvmField var brownDark = "#291A1B"
    /**
     * Eight hex digits carry a leading alpha pair (#AARRGGBB): this is brownDark's 291A1B with 66
     * in front, and redTranslucent, orangeTranslucent and orangeTranslucent2 are built the same
     * way from redDeep and orangeMain with 0A and 0F.
     */
    @JvmField var brownDarkTranslucent = "#66291A1B"
    @JvmField var greyMid = "#8B8384"
    @JvmField var brownMid = "#7B441B"
    @JvmField var orangeDeep = "#A44109"
    @JvmField var greyDark = "#5C5C5C"
    @JvmField var amberDeep = "#914E00"
    @JvmField var greyLight = "#EEEDED"
    @JvmField var greyPale = "#CAC6C6"
    @JvmField var pinkPale = "#FEE8EA"
    @JvmField var pinkLight = "#F9A0A8"
    @JvmField var pinkMid = "#F67983"
    @JvmField var redBright = "#F33F4E"
    @JvmField var redDeep = "#F0182A"
    @JvmField var redTranslucent = "#0AF0182A"
    @JvmField var redDark = "#A8111D"
    @JvmField var redDarker = "#920F1A"
    @JvmField var beigeSand = "#DEC2B1"
    @JvmField var blueSurface = "#E8EFFF"
    @JvmField var blueLight = "#9FBDFF"
    @JvmField var blueMid = "#78A1FF"
    @JvmField var blueBright = "#3E79FF"
    @JvmField var blueMain = "#165DFF"
    @JvmField var blueDark = "#0F41B3"
    @JvmField var blueDeeper = "#0D399C"
    @JvmField var cream = "#FFF2E6"
    @JvmField var orangeSoft = "#FFCA96"
    @JvmField var orangeLight = "#FFB46B"
    @JvmField var orangeBright = "#FF932B"
    @JvmField var orangeMain = "#FF7D00"
    @JvmField var orangeTranslucent = "#0AFF7D00"
    @JvmField var orangeTranslucent2 = "#0FFF7D00"
    @JvmField var orangeDeepAlt = "#B35800"
    @JvmField var orangeDarkAlt = "#9C4C00"
    @JvmField var peachPale = "#FEEBE8"
    @JvmField var peachLight = "#FBADA2"
    @JvmField var peachMid = "#F98A7B"
    @JvmField var coralMid = "#F75843"
    @JvmField var redOrange = "#F5361C"
    @JvmField var rustDeep = "#AC2614"
    @JvmField var rustMid = "#952111"
    @JvmField var greenPale = "#E6F6E9"
    @JvmField var greenLight = "#96DBA6"
    @JvmField var greenMid = "#6BCD81"
    @JvmField var greenBright = "#2BB74B"
    @JvmField var greenMain = "#00A826"
    @JvmField var greenDeep = "#00761B"
    @JvmField var greenDarkest = "#006617"

    @JvmField var peachCream = "#FFEFE7"
    @JvmField var peachSoft = "#FFBF9B"
    @JvmField var peachMid2 = "#FFA571"
    @JvmField var orangeMid2 = "#FF7E34"
    @JvmField var orangeBrightAlt = "#FF630B"
    @JvmField var orangeTranslucent3 = "#0FFF630B"
    @JvmField var orangeDark2 = "#B34508"
    @JvmField var orangeDarkest2 = "#9C3C07"

    /**
     * Several entries here repeat earlier strings (whiteAlt and white, greyLightAlt and greyLight,
     * greyPaleMid and greyPale, greyMid4 and greyMid) as separate fields, so changing one leaves
     * its twin as it was.
     */
    @JvmField var whiteAlt = "#FFFFFF"
    @JvmField var whiteOff = "#FBFAFA"
    @JvmField var greyWhite = "#F6F6F6"
    @JvmField var greyLightAlt = "#EEEDED"
    @JvmField var greyPaleAlt = "#E3E1E1"
    @JvmField var greyPaleMid = "#CAC6C6"
    @JvmField var greyMidLight = "#BDB8B8"
    @JvmField var greyMid2 = "#B2ADAD"
    @JvmField var greyMid3 = "#A59F9F"
    @JvmField var greyWarm = "#989192"
    @JvmField var greyMid4 = "#8B8384"
    @JvmField var greyDeep1 = "#7F7676"
    @JvmField var greyDeep2 = "#726869"
    @JvmField var greyDeep3 = "#675C5D"
    @JvmField var greyDeep4 = "#5A4F4F"
    @JvmField var greyDeep5 = "#504344"
    @JvmField var greyDeep6 = "#413334"
    @JvmField var greyDarkest2 = "#342526"

    /**
     * brownDarkAlt repeats brownDark; brownDarkTranslucent2 is the same RGB with 1A as its alpha
     * pair.
     */
    @JvmField var brownDarkAlt = "#291A1B"
    @JvmField var brownDarkTranslucent2 = "#1A291A1B"

    /**
     * Home header text when the theme gives none: the same values as brownDark and
     * brownDarkTranslucent (color_text_0 and color_text_0_60 on the older home screens).
     */
    @JvmField var indexTextColor = "#291A1B"
    @JvmField var indexSubTitleColor = "#66291A1B"

    /**
     * A compile-time constant: Kotlin inlines 8 into each caller, so a new value reaches callers
     * only when they are recompiled.
     */
    const val gridUnit = 8

    /**
     * Returns the field's value at the time of the call, not the value it had at startup.
     */
    fun getWhite(): String {
        return white
    }

    fun getBrownDark(): String {
        return brownDark
    }

    fun getBrownDarkTranslucent(): String {
        return brownDarkTranslucent
    }

    fun getGreyMid(): String {
        return greyMid
    }

    fun getOrangeDeep(): String {
        return orangeDeep
    }

    fun getAmberDeep(): String {
        return amberDeep
    }

    fun getRedDeep(): String {
        return redDeep
    }

    fun getRedTranslucent(): String {
        return redTranslucent
    }

    fun getBeigeSand(): String {
        return beigeSand
    }

    fun getBlueMain(): String {
        return blueMain
    }

    fun getOrangeMain(): String {
        return orangeMain
    }

    fun getOrangeBrightAlt(): String {
        return orangeBrightAlt
    }

    fun getRedOrange(): String {
        return redOrange
    }

    fun getGreenMain(): String {
        return greenMain
    }

    fun getGreyPale(): String {
        return greyPale
    }

    fun getGreyLight(): String {
        return greyLight
    }

    fun getWhiteOff(): String {
        return whiteOff
    }

    fun getGreyWhite(): String {
        return greyWhite
    }

    fun getGreyDarkest2(): String {
        return greyDarkest2
    }

    fun getGreyDeep2(): String {
        return greyDeep2
    }

    fun getGreyDeep5(): String {
        return greyDeep5
    }

    fun getGreyMid3(): String {
        return greyMid3
    }

    fun getGreyMidLight(): String {
        return greyMidLight
    }

    /**
     * Returns the same string as greyMid until either field is reassigned.
     */
    fun getGreyMid4(): String {
        return greyMid4
    }
}
