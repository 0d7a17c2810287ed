package com.custom.constants

/**
 * Singleton holding color strings. Every entry is a var, so any code can reassign one at runtime,
 * and all later readers of that name see the new value.
 */
object Colors {

    var color_white = "#FFFFFF"
    @JvmField
    var transparent = "#00000000"
    var color_text_0 = "#291A1B"
    var color_text_0_60 = "#66291A1B"
    var color_text_2 = "#8B8384"
    var color_text_10 = "#7B441B"
    var color_text_20 = "#A44109"
    var color_text_50 = "#5C5C5C"
    var color_text_80 = "#914E00"
    var color_line = "#EEEDED"
    var color_hint = "#CAC6C6"
    var color_theme_50 = "#FEE8EA"
    var color_theme_75 = "#F9A0A8"
    var color_theme_100 = "#F67983"
    var color_theme_200 = "#F33F4E"
    var color_theme_300 = "#F0182A"
    /**
     * This has the same RGB as color_theme_300 with alpha 0x0A, which is 10/255, about 4% opacity.
     */
    var color_theme_300_04 = "#0AF0182A"
    var color_theme_400 = "#A8111D"
    var color_theme_500 = "#920F1A"
    var color_theme_600 = "#DEC2B1"
    var color_blue_50 = "#E8EFFF"
    var color_blue_75 = "#9FBDFF"
    var color_blue_100 = "#78A1FF"
    var color_blue_200 = "#3E79FF"
    var color_blue_300 = "#165DFF"
    var color_blue_400 = "#0F41B3"
    var color_blue_500 = "#0D399C"
    var color_yellow_50 = "#FFF2E6"
    var color_yellow_75 = "#FFCA96"
    var color_yellow_100 = "#FFB46B"
    var color_yellow_200 = "#FF932B"
    var color_yellow_300 = "#FF7D00"
    var color_yellow_300_04 = "#0AFF7D00"
    /**
     * Alpha 0x0F is 15/255, about 6% opacity over color_yellow_300's RGB.
     */
    var color_yellow_300_06 = "#0FFF7D00"
    var color_yellow_400 = "#B35800"
    var color_yellow_500 = "#9C4C00"
    var color_red_50 = "#FEEBE8"
    var color_red_75 = "#FBADA2"
    var color_red_100 = "#F98A7B"
    var color_red_200 = "#F75843"
    var color_red_300 = "#F5361C"
    var color_red_400 = "#AC2614"
    var color_red_500 = "#952111"
    var color_green_50 = "#E6F6E9"
    var color_green_75 = "#96DBA6"
    var color_green_100 = "#6BCD81"
    var color_green_200 = "#2BB74B"
    var color_green_300 = "#00A826"
    var color_green_400 = "#00761B"
    var color_green_500 = "#006617"
    var color_orange_50 = "#FFEFE7"
    var color_orange_75 = "#FFBF9B"
    var color_orange_100 = "#FFA571"
    var color_orange_200 = "#FF7E34"
    var color_orange_300 = "#FF630B"
    var color_orange_300_06 = "#0FFF630B"
    var color_orange_400 = "#B34508"
    var color_orange_500 = "#9C3C07"
    /**
     * Some grey-scale values repeat earlier ones, for example color_hs_30 equals color_line and
     * color_hs_900 equals color_text_0. They are separate fields, so reassigning one leaves the
     * other unchanged.
     */
    var color_hs_0 = "#FFFFFF"
    var color_hs_10 = "#FBFAFA"
    var color_hs_20 = "#F6F6F6"
    var color_hs_30 = "#EEEDED"
    var color_hs_40 = "#E3E1E1"
    var color_hs_50 = "#CAC6C6"
    var color_hs_60 = "#BDB8B8"
    var color_hs_70 = "#B2ADAD"
    var color_hs_80 = "#A59F9F"
    var color_hs_90 = "#989192"
    var color_hs_100 = "#8B8384"
    var color_hs_200 = "#7F7676"
    var color_hs_300 = "#726869"
    var color_hs_400 = "#675C5D"
    var color_hs_500 = "#5A4F4F"
    var color_hs_600 = "#504344"
    var color_hs_700 = "#413334"
    var color_hs_800 = "#342526"
    var color_hs_900 = "#291A1B"
    /**
     * Alpha 0x1A is 26/255, about 10% opacity over color_hs_900's RGB.
     */
    var color_hs_900_1 = "#1A291A1B"

}
