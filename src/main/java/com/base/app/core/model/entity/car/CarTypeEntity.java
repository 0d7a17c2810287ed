/*
 * Describes one car type in a quote, with its distance, duration, seats, image, tips, a check flag
 * and the vendor price list. The helpers filter VendorDetails in two ways. The copy constructor
 * and the meter-price check keep entries whose select flag is set. The predicted low and high
 * prices keep entries priced above 0, and CarQueryBean combines those prices into a range.
 */
package com.base.app.core.model.entity.car;

import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class CarTypeEntity implements Serializable {
    private boolean isCheck;

    private int Distance; //总里程
    private int Duration; //总时长
    private int CarType;
    private String Name; //品牌
    private String Image; //车图
    private int SeatNumber;
    private String Tips;
    private ArrayList<CarPriceEntity> VendorDetails;

    /**
     * Copies a type but keeps only its selected vendor entries, which are the same objects as in
     * the source. isCheck and Tips are not copied, so the copy starts unchecked with null tips.
     */
    public CarTypeEntity(CarTypeEntity car) {
        Distance=car.getDistance();
        Duration=car.getDuration();
        CarType=car.getCarType();
        Name=car.getName();
        Image=car.getImage();
        SeatNumber=car.getSeatNumber();
        VendorDetails=car.getSelectCarPrice();
    }

    /**
     * Returns a new list on each call holding the entries whose select flag is set; a null
     * VendorDetails gives an empty list.
     */
    public ArrayList<CarPriceEntity> getSelectCarPrice(){
        ArrayList<CarPriceEntity> list =new ArrayList<>();
        if (VendorDetails!=null){
            for (CarPriceEntity entity:VendorDetails){
                if (entity.isSelect()){
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * True only if some selected vendor entry has price type 2; unselected entries are ignored
     * whatever their type.
     */
    public boolean isMeterPrice(){
        if (VendorDetails!=null){
            for (CarPriceEntity entity:VendorDetails){
                if (entity.isSelect()){
                   if (entity.getPriceType()==2){
                       return true;
                   }
                }
            }
        }
        return false;
    }

    /**
     * Passes all vendor entries to StrUtil.min with a blank CarPriceEntity as the second argument
     * and returns the chosen entry's price. Going through getVendorDetails also replaces a null
     * VendorDetails with a stored empty list.
     */
    public double getLowPrice() {
        CarPriceEntity def = new CarPriceEntity(false, "");
        return StrUtil.min(getVendorDetails(), def).getPrice();
    }

    /**
     * Same as getLowPrice, but over entries priced above 0 only, so zero-priced vendors do not set
     * the low bound.
     */
    public double getPredictLowPrice() {
        CarPriceEntity def = new CarPriceEntity(false, "");
        return StrUtil.min(getPredictVendorDetails(), def).getPrice();
    }

    /**
     * Highest price among entries priced above 0, found through StrUtil.max with the same blank
     * default entry.
     */
    public double getPredictHighPrice() {
        CarPriceEntity def = new CarPriceEntity(false, "");
        return StrUtil.max(getPredictVendorDetails(), def).getPrice();
    }



    /**
     * Keeps entries with a positive price and leaves out zero-priced ones, which CarQueryBean
     * lists by their description. Returns an empty list when VendorDetails is null.
     */
    public ArrayList<CarPriceEntity> getPredictVendorDetails() {
        ArrayList<CarPriceEntity> list = new ArrayList<>();
        if (VendorDetails != null) {
            if (VendorDetails.size() > 0) {
                for (CarPriceEntity entity : VendorDetails) {
                    if (entity.getPrice() > 0) {
                        list.add(entity);
                    }
                }
            }
        }
        return list;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getCarType() {
        return CarType;
    }

    public void setCarType(int carType) {
        CarType = carType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Replaces a null list with an empty one and stores it, so callers can iterate without a null
     * check and later additions land in the stored list.
     */
    public ArrayList<CarPriceEntity> getVendorDetails() {
        if (VendorDetails == null) {
            VendorDetails = new ArrayList<>();
        }
        return VendorDetails;
    }

    public void setVendorDetails(ArrayList<CarPriceEntity> vendorDetails) {
        VendorDetails = vendorDetails;
    }

    public int getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        SeatNumber = seatNumber;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }
}
