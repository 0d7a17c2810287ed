/*
 * Describes one baggage rule item: a numeric baggage type with its description, dimensions, piece
 * count, weight, volume with its description and a free text.
 */
package com.base.app.core.model.entity.flight.domestic;

public class FlightBaggageRuleItemEntity {
    /**
     * The type is an int code kept alongside BaggageTypeDesc; this class holds no mapping between
     * the two.
     */
    private int BaggageType;
    private String BaggageTypeDesc;
    /**
     * Height, length and width, like pieces, weight and volume, are strings, so any unit or text
     * travels with the value and no numeric checks happen here.
     */
    private String Height;
    private String Length;
    private String Pieces;
    private String Txt;
    private String Volume;
    private String VolumeDesc;
    private String Weight;
    private String Width;

    public int getBaggageType() {
        return BaggageType;
    }

    public String getBaggageTypeDesc() {
        return BaggageTypeDesc;
    }

    public String getHeight() {
        return Height;
    }

    public String getLength() {
        return Length;
    }

    public String getPieces() {
        return Pieces;
    }

    public String getTxt() {
        return Txt;
    }

    public String getVolume() {
        return Volume;
    }

    public String getVolumeDesc() {
        return VolumeDesc;
    }

    public String getWeight() {
        return Weight;
    }

    public String getWidth() {
        return Width;
    }

    /**
     * Setters store the argument unchanged; some use this-qualified assignment and some plain, and
     * both forms write the same field.
     */
    public void setBaggageType(int BaggageType) {
        this.BaggageType = BaggageType;
    }

    public void setBaggageTypeDesc(String BaggageTypeDesc) {
        this.BaggageTypeDesc = BaggageTypeDesc;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setLength(String length) {
        Length = length;
    }

    public void setPieces(String Pieces) {
        this.Pieces = Pieces;
    }

    public void setTxt(String Txt) {
        this.Txt = Txt;
    }

    public void setVolume(String Volume) {
        this.Volume = Volume;
    }

    public void setVolumeDesc(String VolumeDesc) {
        this.VolumeDesc = VolumeDesc;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public void setWidth(String width) {
        Width = width;
    }

}
