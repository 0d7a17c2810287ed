package com.base.app.core;

/**
 * Style resource IDs. The first value, 2132017457, is 0x7F140131: type 0x14, entry 0x131 (305).
 * Like every field here, it is inlined into callers at compile time.
 */
public final class R$style {

    /**
     * Resource compilation turns dots in a style name into underscores. This field may therefore
     * name a style written with dots in XML, so search for both spellings before renaming it.
     */
    public static final int Button_Style_Blue = 2132017457;

    public static final int Button_Style_Gray = 2132017458;

    public static final int Button_Style_Gray_Border_Small_Hs = 2132017459;

    public static final int Button_Style_Gray_Hs = 2132017460;

    public static final int Button_Style_HSP = 2132017461;

    public static final int Button_Style_Red_Border_Hs = 2132017462;

    public static final int Button_Style_Red_Border_Old = 2132017463;

    public static final int Button_Style_Red_Border_Small_Hs = 2132017464;

    public static final int Button_Style_Red_Hs = 2132017465;

    public static final int Button_Style_Red_Small_Hs = 2132017466;

    public static final int Button_Style_white = 2132017467;

    public static final int Button_Style_white_Hs = 2132017468;

    public static final int Center_Style_CN = 2132017474;

    public static final int City_CN = 2132017475;

    public static final int City_Container_CN = 2132017476;

    public static final int City_Container_Style_CN = 2132017477;

    public static final int City_Location_CN = 2132017478;

    public static final int City_Style_Back_CN = 2132017479;

    public static final int City_Style_CN = 2132017480;

    public static final int City_Style_Go_CN = 2132017481;

    public static final int Custom_Button_Style = 2132017484;

    public static final int Edit_Container_Style = 2132017497;

    public static final int Edit_Content_Style = 2132017498;

    public static final int FlexStyle = 2132017531;

    public static final int FlexStyleCenterRight = 2132017532;

    public static final int FlexStyleRight = 2132017533;

    public static final int Flight_By_Style_CN = 2132017534;

    public static final int Flight_By_Style_Gray_CN = 2132017536;

    public static final int Horizontal_Dotted_Line_Style = 2132017541;

    public static final int HotelDateTextViewStyle = 2132017542;

    public static final int HsTabIndicatorRed = 2132017543;

    public static final int Input_Container_Style = 2132017544;

    public static final int Input_Style = 2132017545;

    public static final int IntlFlight_By_Style_Cn = 2132017547;

    public static final int Lines_Style_CN = 2132017550;

    public static final int MinWidth_Style_CN = 2132017574;

    public static final int MyTabLayout = 2132017581;

    public static final int Section_Title_Style = 2132017628;

    public static final int Section_Title_Style_Hs = 2132017629;

    public static final int Section_Title_Style_Line = 2132017630;

    public static final int Section_Title_Style_Red = 2132017631;

    public static final int StartAppTheme = 2132017727;

    public static final int TabIndicator = 2132017736;

    public static final int TabMulti = 2132017737;

    public static final int TabOaTextState = 2132017738;

    public static final int TabTextBoldDefault = 2132017739;

    public static final int TabTextCity = 2132017740;

    public static final int TabTextDefault = 2132017741;

    public static final int TabTextState = 2132017742;

    public static final int TabTextTravel = 2132017743;

    public static final int Title_Style = 2132018139;

    public static final int TravelTabIndicator = 2132018141;

    public static final int UPPay = 2132018142;

    public static final int Vertical_Dotted_Line_Style = 2132018143;

    /**
     * This is the highest style ID here: 2132018574 is entry 0x58E (1422). Its type byte 0x14
     * differs from the mipmap 0x10, so the type byte alone tells the two tables apart.
     */
    public static final int Width_Style_CN = 2132018574;

    private R$style() {
    }
}
