/*
 * Item for the seat choice list, in one of two forms. The String constructor makes a header
 * (super(true, header)). The TrainSeatEntity constructor makes a seat row (super(false, "")) and
 * copies the seat's id, type code, name, price and discount text. isDefault and isChecked are
 * local flags that start false, and setSelected toggles the checked flag for rows only.
 */
package com.base.app.core.model.entity.train.book;

import com.chad.library.adapter.base.entity.MySectionEntity;

import java.io.Serializable;

/**
 * 作用:选坐显示的实体类
 */
public class TrainSeatSectionEntity extends MySectionEntity implements Serializable {

    private String SeatID;
    private String TypeCode;//席别编码

    private String TypeName;//席别名称
    private double Price;//本程价格
    private String DiscountDesc;//可选席别描述
    //是否是默认选择的值
    private boolean isDefault = false;
    private boolean isChecked = false;

    public TrainSeatSectionEntity(String header) {
        super(true, header);
    }

    /**
     * A null trainSeatEntity still gives a non-header row, with null strings and a price of 0.
     */
    public TrainSeatSectionEntity(TrainSeatEntity trainSeatEntity) {
        super(false, "");
        if (trainSeatEntity != null) {
            this.SeatID = trainSeatEntity.getSeatID();
            this.TypeCode = trainSeatEntity.getTypeCode();
            this.TypeName = trainSeatEntity.getTypeName();
            this.Price = trainSeatEntity.getPrice();
            this.DiscountDesc = trainSeatEntity.getDiscountDesc();
        }
    }

    public String getDiscountDesc() {
        return DiscountDesc;
    }

    public double getPrice() {
        return Price;
    }

    public String getSeatID() {
        return SeatID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDiscountDesc(String discountDesc) {
        DiscountDesc = discountDesc;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setSeatID(String seatID) {
        SeatID = seatID;
    }

    /**
     * Flips the flag on a seat row: checked becomes unchecked and unchecked becomes checked. On a
     * header, isHeader() is true, so the flag is always set to false whatever its previous value.
     */
    public void setSelected() {
        isChecked = !isHeader() && !isChecked;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

}
