/*
 * Defines the app's Compose colours as read-only Color values on one object, most built from a
 * packed ARGB number and a few from other entries or from 0xFF hex literals. Values are fixed when
 * the object is first initialised; entries that share a number are separate vals, so editing one
 * leaves the rest as they were. The only function, dividerColor(), builds its Color on each call.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object ComposeColors {
    /** Callers read the object through instance. */
    val instance = this

    /**
     * Color(Long) takes ARGB packed in the low 32 bits; numbers up to Int.MAX_VALUE (2147483647),
     * such as whiteAlpha40 below, are Int literals and go to Color(Int), which reads the same
     * 32-bit ARGB, so both forms give the colour their bits spell.
     */
    val white = Color(4294967295L)
    val whiteAlpha90 = Color(3875536895L)
    val whiteAlpha80 = Color(3439329279L)
    val whiteAlpha70 = Color(3019898879L)
    val whiteAlpha60 = Color(2583691263L)
    val whiteAlpha50 = Color(2164260863L)
    val whiteAlpha40 = Color(1728053247)
    val whiteAlpha30 = Color(1308622847)
    val whiteAlpha20 = Color(872415231)
    val whiteAlpha10 = Color(452984831)
    val whiteTransparent = Color(16777215)

    val black = Color(4278190080L)
    /**
     * blackSolid holds the same number as black, and transparentSolid below the same 0 as
     * transparent.
     */
    val blackSolid = Color(4278190080L)
    val blackAlpha90 = Color(3858759680L)
    val blackAlpha80 = Color(3422552064L)
    val blackAlpha70 = Color(3003121664L)
    val blackAlpha60 = Color(2566914048L)
    /**
     * 2147483648 is one above Int.MAX_VALUE, so it can't be an Int and goes to Color(Long); the
     * entries that follow with no L all fit in an Int.
     */
    val blackAlpha50 = Color(2147483648L)
    val blackAlpha40 = Color(1711276032)
    val blackAlpha30 = Color(1291845632)
    val blackAlpha20 = Color(855638016)
    val blackAlpha10 = Color(436207616)

    val yellowPale = Color(4294964184L)
    val creamLight = Color(4294375158L)
    /**
     * Color(0) has every channel zero, alpha included, so it draws nothing.
     */
    val transparent = Color(0)
    val transparentSolid = Color(0)

    /**
     * greenDeep, greenDeepAlt, greenDarkMuted and blueMain below all hold 4280883739, and
     * greenMain shares its number with blueMainAlt; each is its own val.
     */
    val greenDeep = Color(4280883739L)
    val greenDeepAlt = Color(4280883739L)
    val greenTranslucent = Color(254351899)
    val greenDarkMuted = Color(4280883739L)
    val greenMain = Color(4281607462L)
    val greenTranslucentAlt = Color(1713969691)

    val redAmber = Color(4287333252L)
    val redAmberAlt = Color(4286268443L)
    val blueSoft = Color(4288954633L)
    val purpleMuted = Color(4284243036L)
    val redWarm = Color(4287712768L)

    val peachPale = Color(4293848557L)
    val pinkSoft = Color(4291479238L)
    val orangePale = Color(4294895850L)
    val redPale = Color(4294549672L)
    val redSoft = Color(4294343043L)
    val redSoftAlt = Color(4294131534L)
    val goldPale = Color(4293924906L)
    /**
     * goldSoft repeats goldPale's number.
     */
    val goldSoft = Color(4293924906L)
    val blueNavyTranslucent = Color(99620906)
    val blueDarkTranslucent = Color(183506986)
    val blueDeepTranslucent = Color(519051306)
    val blueMutedTranslucent = Color(351279146)

    val greenSage = Color(4289204509L)
    val greyGreen = Color(4287762202L)
    val greyBlueSoft = Color(4292788913L)
    val purpleLight = Color(4289044383L)
    val greyBlue = Color(4293259769L)
    val purpleSoftAlt = Color(4288188818L)
    val greyTeal = Color(4292669947L)
    /**
     * purpleMuted2 holds the same number as redAmber.
     */
    val purpleMuted2 = Color(4287333252L)
    /**
     * 0xFFCAC6C6 (the light grey of ColorTokens.greyPale; pinkSoft holds the same value): the next
     * lighter step after purpleMuted (0xFF5C5C5C) and purpleMuted2 (0xFF8B8384).
     */
    val purpleMuted3 = Color(4291479238L)
    val cyanSoft = Color(4293455871L)
    val purpleDeep = Color(4286543478L)
    val cyanLight = Color(4288658943L)
    val purpleDark = Color(4285687913L)
    val cyanMid = Color(4286095871L)
    val purpleNight = Color(4284963933L)
    val blueSky = Color(4282284543L)
    val blueMuted = Color(4284108623L)
    val blueDeep = Color(4279655935L)
    val blueSteel = Color(4283450180L)
    val blueNight = Color(4279189939L)
    val blueStone = Color(4282463028L)
    /** Label text beside a value (the date rows of the flight change steps): the secondary text colour, blueStone. */
    val labelColor = blueStone
    /** Behind the clear button of a form cell (HsCellTextWith): the cell's own white. */
    val clearButtonBackground = white
    val blueDark = Color(4279056796L)
    val blueMainAlt = Color(4281607462L)
    val yellowSoft = Color(4294963942L)
    val blueMain = Color(4280883739L)
    val yellowPaleAlt = Color(4294963937L)
    val blueTranslucentDark = Color(438901275)

    val orangeSoftAlt = Color(4294953622L)
    /**
     * greenMid2 shares 4294375158 with creamLight and greenSky.
     */
    val greenMid2 = Color(4294375158L)
    val orangeSoft2 = Color(4294947947L)
    val greenLightAlt = Color(4294374901L)
    val peachDeep = Color(4294939435L)
    val roseSoft = Color(4294896345L)
    val redCoral = Color(4294933760L)
    val roseMid = Color(4292927712L)

    val greenDeepTranslucent = Color(184515840)
    val oliveTranslucent = Color(173880607)
    val greenTranslucent2 = Color(268401920)

    val yellowBright = Color(4294956735L)
    val redLight = Color(4289943552L)
    val yellowGold = Color(4294961866L)
    val redWarmAlt = Color(4288433152L)
    val yellowWarm = Color(4294962132L)

    val pinkWhite = Color(4294896616L)
    val yellowPeach = Color(4294961615L)
    val pinkSoftAlt = Color(4294684066L)
    val pinkLightAlt = Color(4294543995L)
    val pinkMuted = Color(4294400067L)
    val pinkDark = Color(4294260252L)
    val purpleGrey = Color(4289472020L)
    val purpleSoft = Color(4287963409L)
    val blueGrey = Color(4293326569L)
    val purpleBlue = Color(4288076710L)
    val blueMidDark = Color(4285255041L)
    val blueDusk = Color(4281055051L)
    val blueTealDark = Color(4278233126L)
    val blueDarkAlt = Color(4278220315L)
    val blueDarkest = Color(4278216215L)

    val yellowGlow = Color(4294963175L)
    val yellowMuted = Color(4294950811L)
    val peachSand = Color(4294944113L)
    val orangeCoral = Color(4294934068L)
    val coralRed = Color(4294927115L)
    val greenSageTranslucent = Color(268395275)
    val coralSoft = Color(4294935583L)
    val coralLight = Color(4294914305L)
    val tealSoft = Color(4289938696L)
    val tealMid = Color(4288429063L)

    /**
     * An alias of white, read when the object is initialised, so it holds the same Color.
     */
    val defaultWhite = white

    val yellowPaleMid = Color(4294703866L)
    val greenSky = Color(4294375158L)
    val pinkWarm = Color(4293848557L)
    val pinkWhiteSoft = Color(4293124577L)
    /**
     * pinkMidAlt holds the same number as pinkSoft and purpleMuted3, and pinkWarm above the same
     * as peachPale.
     */
    val pinkMidAlt = Color(4291479238L)
    val purplePale = Color(4290623672L)
    val purpleMid = Color(4289899949L)
    /** Banner preview placeholder, the same 0xFFBBDEFB that BannerCompose's preview uses. */
    val placeholderBackground = Color(0xFFBBDEFB)
    /** HsTextArrow's text colours, as its View form TextArrowView: color_theme_300 selected, color_hs_600 not. */
    val selectedText = Color(0xFFF0182A)
    /**
     * Both text colours are hex literals starting with FF as their alpha pair, so they are fully
     * opaque.
     */
    val unselectedText = Color(0xFF504344)

    /**
     * Colours the hotel and train screens read and the palette lacked (written from their callers):
     * tip and warning text, dark body text, list placeholders, score and tag gradients, the selected
     * quick-filter chip, title text and dividers.
     */
    val coralMid = Color(0xFFFF6A4D)
    val dark = Color(0xFF333333)
    val peachMedium = Color(0xFFFFB58C)
    val imagePlaceholder = Color(0xFFEEEEEE)
    val scoreGradientMid = Color(0xFF4A7BF7)
    val headlineText = Color(0xFF8C6A3F)
    val tagGradientStart = Color(0xFFFFF3E8)
    val tagGradientEnd = Color(0xFFFFE3CC)
    val selectedBackground = Color(0xFFFFECEC)
    val gradientStart = Color(0xFFFFF4EE)
    val glow = Color(0xFFFFF7F2)
    val titleBar = Color(0xFF1A1A1A)
    /**
     * titleText and titleBar hold the same 0xFF1A1A1A as separate vals.
     */
    val titleText = Color(0xFF1A1A1A)
    /**
     * Returns the same value as imagePlaceholder, built anew on each call rather than stored.
     */
    fun dividerColor() = Color(0xFFEEEEEE)
}
