/*
 * Carries one baggage rule: a numeric type with its text label, a description, the piece count,
 * weight, volume with its description, and width, height and length. All except the type are kept
 * as strings exactly as given, with plain getters and setters and no conversion or checks.
 */
package com.base.app.core.model.entity.flight;

public class FlightBaggageRuleItemEntity {
    /**
     * Numeric baggage type. BaggageTypeDesc holds its readable label, and the two are set
     * separately, so nothing here keeps them consistent with each other.
     */
    private int BaggageType;
    private String BaggageTypeDesc; /*行李类型*/
    private String Txt; /*中文描述*/
    /**
     * Pieces, weight and the dimensions are strings, so their unit and number format is whatever
     * the source supplied. Callers must parse them before doing any arithmetic.
     */
    private String Pieces; /*件数*/
    private String Weight; /*重量*/
    private String Volume; /*体积*/
    private String VolumeDesc; /*体积*/
    private String Width;//宽
    private String Height;//高
    private String Length;//长

    public int getBaggageType() {
        return BaggageType;
    }

    public void setBaggageType(int baggageType) {
        BaggageType = baggageType;
    }

    public String getBaggageTypeDesc() {
        return BaggageTypeDesc;
    }

    public void setBaggageTypeDesc(String baggageTypeDesc) {
        BaggageTypeDesc = baggageTypeDesc;
    }

    public String getTxt() {
        return Txt;
    }

    public void setTxt(String txt) {
        Txt = txt;
    }

    public String getPieces() {
        return Pieces;
    }

    public void setPieces(String pieces) {
        Pieces = pieces;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getVolumeDesc() {
        return VolumeDesc;
    }

    public void setVolumeDesc(String volumeDesc) {
        VolumeDesc = volumeDesc;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }
}
