/*
 * Defines a fixed palette of Jetpack Compose colors as read-only properties of a singleton, each
 * built from a 0xAARRGGBB literal whose top byte is the alpha. The brand, blue, yellow, red, green
 * and orange palettes and the neutral gray ramp use numeric suffixes that in most palettes rise as
 * the color darkens. A trailing _04 or _06 marks the same hue with a low alpha byte. Several names
 * hold the same value as separate properties, so editing one leaves its twins unchanged.
 */
package com.custom.constants

import androidx.compose.ui.graphics.Color

/**
 * Every property is set together the first time any member is touched, and all are vals, so the
 * palette cannot change at runtime. Alpha worked out: 0xE6 is 230/255, about 90% opaque, and each
 * later color_white_N drops about 10% down to 0x1A, about 10%; 0x0A is about 4% and 0x0F about 6%.
 * Equal values: text_default, color_text_0, color_hs_900; color_red, color_theme_300;
 * color_bg_gray, color_hs_20; color_line, color_hs_30; color_hint, color_hs_50; color_text_2,
 * color_hs_100; color_text_1, color_hs_800; color_white, color_hs_0.
 */
object ResColors {
  /** 全局色，白色 */
  val color_white = Color(0xFFFFFFFF)
  /** 全局色，白色 */
  val color_white_1 = Color(0xE6FFFFFF)
  /** 全局色，白色 */
  val color_white_2 = Color(0xCCFFFFFF)
  /** 全局色，白色 */
  val color_white_3 = Color(0xB3FFFFFF)
  /** 全局色，白色 */
  val color_white_4 = Color(0x99FFFFFF)
  /** 全局色，白色 */
  val color_white_5 = Color(0x80FFFFFF)
  /** 全局色，白色 */
  val color_white_6 = Color(0x66FFFFFF)
  /** 全局色，白色 */
  val color_white_7 = Color(0x4DFFFFFF)
  /** 全局色，白色 */
  val color_white_8 = Color(0x33FFFFFF)
  /** 全局色，白色 */
  val color_white_9 = Color(0x1AFFFFFF)
  /** 全局色，背景灰 */
  val color_bg_gray = Color(0xFFF6F6F6)
  /** 全局色，透明 */
  val transparent = Color(0x00000000)
  /** 全局文字色 */
  val text_default = Color(0xFF291A1B)
  /** 全局文字色 */
  val color_text_0 = Color(0xFF291A1B)
  /** 全局文字色 */
  val color_text_1 = Color(0xFF342526)
  /** 全局文字色 */
  val color_text_0_60 = Color(0x66291A1B)
  /** 全局文字色 */
  val color_text_2 = Color(0xFF8B8384)
  /** 全局文字色 */
  val color_text_10 = Color(0xFF7B441B)
  /** 全局文字色 */
  val color_text_20 = Color(0xFFA44109)
  /** 全局文字色 */
  val color_text_50 = Color(0xFF5C5C5C)
  /** 全局文字色 */
  val color_text_80 = Color(0xFF914E00)
  /** 全局线条色 */
  val color_line = Color(0xFFEEEDED)
  /** 全局提示色 */
  val color_hint = Color(0xFFCAC6C6)
  /** 全局色，品牌色，50% */
  val color_theme_50 = Color(0xFFFEE8EA)
  /** 全局色，品牌色，75% */
  val color_theme_75 = Color(0xFFF9A0A8)
  /** 全局色，品牌色，100% */
  val color_theme_100 = Color(0xFFF67983)
  /** 全局色，品牌色，200% */
  val color_theme_200 = Color(0xFFF33F4E)
  /** 全局色，红色 */
  val color_red = Color(0xFFF0182A)
  /** 全局色，品牌色，300% */
  val color_theme_300 = Color(0xFFF0182A)
  /** 全局色，品牌色，300% 4%透明度 */
  val color_theme_300_04 = Color(0x0AF0182A)
  /** 全局色，品牌色，400% */
  val color_theme_400 = Color(0xFFA8111D)
  /** 全局色，品牌色，500% */
  val color_theme_500 = Color(0xFF920F1A)
  /** 全局色，品牌色，600% */
  val color_theme_600 = Color(0xFFDEC2B1)
  /** 全局色，蓝色，50% */
  val color_blue_50 = Color(0xFFE8EFFF)
  /** 全局色，蓝色，75% */
  val color_blue_75 = Color(0xFF9FBDFF)
  /** 全局色，蓝色，100% */
  val color_blue_100 = Color(0xFF78A1FF)
  /** 全局色，蓝色，200% */
  val color_blue_200 = Color(0xFF3E79FF)
  /** 全局色，蓝色，300% */
  val color_blue_300 = Color(0xFF165DFF)
  /** 全局色，蓝色，400% */
  val color_blue_400 = Color(0xFF0F41B3)
  /** 全局色，蓝色，500% */
  val color_blue_500 = Color(0xFF0D399C)
  /** 全局色，黄色，50% */
  val color_yellow_50 = Color(0xFFFFF2E6)
  /** 全局色，黄色，75% */
  val color_yellow_75 = Color(0xFFFFCA96)
  /** 全局色，黄色，100% */
  val color_yellow_100 = Color(0xFFFFB46B)
  /** 全局色，黄色，200% */
  val color_yellow_200 = Color(0xFFFF932B)
  /** 全局色，黄色，300% */
  val color_yellow_300 = Color(0xFFFF7D00)
  /** 全局色，黄色，300% 4%透明度 */
  val color_yellow_300_04 = Color(0x0AFF7D00)
  /** 全局色，黄色，300% 6%透明度 */
  val color_yellow_300_06 = Color(0x0FFF7D00)
  /** 全局色，黄色，400% */
  val color_yellow_400 = Color(0xFFB35800)
  /** 全局色，黄色，500% */
  val color_yellow_500 = Color(0xFF9C4C00)
  /** 全局色，红色，50% */
  val color_red_50 = Color(0xFFFEEBE8)
  /** 全局色，红色，75% */
  val color_red_75 = Color(0xFFFBADA2)
  /** 全局色，红色，100% */
  val color_red_100 = Color(0xFFF98A7B)
  /** 全局色，红色，200% */
  val color_red_200 = Color(0xFFF75843)
  /** 全局色，红色，300% */
  val color_red_300 = Color(0xFFF5361C)
  /** 全局色，红色，400% */
  val color_red_400 = Color(0xFFAC2614)
  /** 全局色，红色，500% */
  val color_red_500 = Color(0xFF952111)
  /** 全局色，绿色，50% */
  val color_green_50 = Color(0xFFE6F6E9)
  /** 全局色，绿色，75% */
  val color_green_75 = Color(0xFF96DBA6)
  /** 全局色，绿色，100% */
  val color_green_100 = Color(0xFF6BCD81)
  /** 全局色，绿色，200% */
  val color_green_200 = Color(0xFF2BB74B)
  /** 全局色，绿色，300% */
  val color_green_300 = Color(0xFF00A826)
  /** 全局色，绿色，400% */
  val color_green_400 = Color(0xFF00761B)
  /** 全局色，绿色，500% */
  val color_green_500 = Color(0xFF006617)
  /** 全局色，橙色，50% */
  val color_orange_50 = Color(0xFFFFEFE7)
  /** 全局色，橙色，75% */
  val color_orange_75 = Color(0xFFFFBF9B)
  /** 全局色，橙色，100% */
  val color_orange_100 = Color(0xFFFFA571)
  /** 全局色，橙色，200% */
  val color_orange_200 = Color(0xFFFF7E34)
  /** 全局色，橙色，300% */
  val color_orange_300 = Color(0xFFFF630B)
  /** 全局色，橙色，300% 6%透明度 */
  val color_orange_300_06 = Color(0x0FFF630B)
  /** 全局色，橙色，400% */
  val color_orange_400 = Color(0xFFB34508)
  /** 全局色，橙色，500% */
  val color_orange_500 = Color(0xFF9C3C07)
  /** 全局高斯模糊色，中性色0 */
  val color_hs_0 = Color(0xFFFFFFFF)
  /** 全局高斯模糊色，中性色10 */
  val color_hs_10 = Color(0xFFFBFAFA)
  /** 全局高斯模糊色，中性色20，比line色淡 */
  val color_hs_20 = Color(0xFFF6F6F6)
  /** 全局高斯模糊色，中性色30,与line线色一致 */
  val color_hs_30 = Color(0xFFEEEDED)
  /** 全局高斯模糊色，中性色40 */
  val color_hs_40 = Color(0xFFE3E1E1)
  /** 全局高斯模糊色，中性色50 */
  val color_hs_50 = Color(0xFFCAC6C6)
  /** 全局高斯模糊色，中性色60 */
  val color_hs_60 = Color(0xFFBDB8B8)
  /** 全局高斯模糊色，中性色70 */
  val color_hs_70 = Color(0xFFB2ADAD)
  /** 全局高斯模糊色，中性色80 */
  val color_hs_80 = Color(0xFFA59F9F)
  /** 全局高斯模糊色，中性色90 */
  val color_hs_90 = Color(0xFF989192)
  /** 全局高斯模糊色，中性色100 */
  val color_hs_100 = Color(0xFF8B8384)
  /** 全局高斯模糊色，中性色200 */
  val color_hs_200 = Color(0xFF7F7676)
  /** 全局高斯模糊色，中性色300 */
  val color_hs_300 = Color(0xFF726869)
  /** 全局高斯模糊色，中性色400 */
  val color_hs_400 = Color(0xFF675C5D)
  /** 全局高斯模糊色，中性色500 */
  val color_hs_500 = Color(0xFF5A4F4F)
  /** 全局高斯模糊色，中性色600 */
  val color_hs_600 = Color(0xFF504344)
  /** 全局高斯模糊色，中性色700 */
  val color_hs_700 = Color(0xFF413334)
  /** 全局高斯模糊色，中性色800,color_text_1 */
  val color_hs_800 = Color(0xFF342526)
  /** 全局高斯模糊色，中性色900,color_text_0 */
  val color_hs_900 = Color(0xFF291A1B)
  /** 全局高斯模糊色，中性色900,1a透明度 */
  val color_hs_900_1 = Color(0x1A291A1B)
}
