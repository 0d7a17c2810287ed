/*
 * Holds a car-hire query as the user builds it: the start and end addresses, the departure time,
 * an order type code, flight details, the chosen rank scene and platform, and the chosen car types
 * with their vendor prices. Three methods each turn the same order type into a label or another
 * code. The price helpers read carPriceList and treat null as no selection. From it they derive a
 * name list, a price range, a meter-price flag, price groups and a minimum seat count.
 */
package com.base.app.core.model.entity.car;

import com.amap.api.services.core.LatLonPoint;
import com.base.app.core.R;
import com.base.app.core.model.entity.price.PriceDetailsEntity;
import com.base.app.core.model.entity.price.PriceGroupEntity;
import com.base.app.core.model.entity.rank.TravelRankSceneEntity;
import com.base.app.core.third.map.entity.MapAddressEntity;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarQueryBean implements Serializable {

    private MapAddressEntity fromAddress;
    private MapAddressEntity toAddress;
    private String DepartureTime;
    private int OrderType;
    private String FlightDate;
    private String FlightNo;//航班号
    private String oaAuthCode;//OA授权码

    private TravelRankSceneEntity selectScene;
    private CarPlatformEntity selectPlatform;

    /**
     * Null here is treated as an empty selection by every price helper below.
     */
    private List<CarTypeEntity> carPriceList; //选择的车型

    public CarQueryBean() {

    }

    public CarQueryBean(MapAddressEntity fromA, MapAddressEntity toA) {
        fromAddress = fromA;
        toAddress = toA;
    }

    /**
     * Builds a new LatLonPoint from the start address on each call. fromAddress must be set first
     * because it is read without a null check, and getTo has the same rule for toAddress.
     */
    public LatLonPoint getFrom() {
        return new LatLonPoint(fromAddress.getLatitude(), fromAddress.getLongitude());
    }

    public LatLonPoint getTo() {
        return new LatLonPoint(toAddress.getLatitude(), toAddress.getLongitude());
    }

    /**
     * The formatted time plus a trailing space is built for every case, even though order type 1
     * ignores it and returns only the immediate-use label. Example: order type 3 returns the
     * month-day hour:minute text, a space, then the airport pickup label. Type 2, an unset 0 and
     * any unlisted code fall through to the UseTheCar_x template with the time text filled in.
     */
    public String getDepartureTimeDesc() {
        String temp = StrUtil.appendTo(DateTools.convertForStr(getDepartureTime(), "MM月dd日 HH:mm")) + " ";
        if (OrderType == 1) {
            return ResUtils.getStr(R.string.UseTheCarImmediately);
        } else if (OrderType == 3) {
            return temp + ResUtils.getStr(R.string.AirportPickup);
        } else if (OrderType == 4) {
            return temp + ResUtils.getStr(R.string.AirportDropOff);
        } else if (OrderType == 5) {
            return temp + ResUtils.getStr(R.string.StationPickup);
        } else if (OrderType == 6) {
            return temp + ResUtils.getStr(R.string.StationDropOff);
        } else {
            return ResUtils.getStrX(R.string.UseTheCar_x, temp);
        }
    }

    /**
     * Collapses the order type into a smaller code: 1 gives 0, 2 gives 1, 3 and 4 give 2, and 5
     * and 6 give 3. Any other value, including an unset 0, also gives 0, so it reads the same as
     * type 1.
     */
    public int getBookType() {
        if (OrderType == 1) {
            return 0;
        } else if (OrderType == 2) {
            return 1;
        } else if (OrderType == 3 || OrderType == 4) {
            return 2;
        } else if (OrderType == 5 || OrderType == 6) {
            return 3;
        }
        return 0;
    }

    /**
     * Only order types 1 and 2 give 1; every other value, including an unset 0, gives 2.
     */
    public int getSceneType() {
        if (OrderType == 1 || OrderType == 2) {
            return 1;
        } else {
            return 2;
        }
    }


    /***************价格****************/

    public String getCarTypeStr() {
        // Joins the chosen type names with a full-width comma; a null list joins an empty list.
        List<String> list = new ArrayList<>();
        if (carPriceList != null) {
            for (CarTypeEntity entity : carPriceList) {
                list.add(entity.getName());
            }
        }
        return StrUtil.join("，", list);
    }

    public int getPredictPriceCount() {
        return carPriceList != null ? carPriceList.size() : 0;
    }

    /**
     * Pools the positive predicted low and high prices of all chosen types and reports the overall
     * span. Example: types priced 30–45 and 50–60 give the list 30, 45, 50, 60, so min 30 and max
     * 60 produce 30~60 as formatted by StrUtil.doubleToStr. A single value, or equal min and max,
     * prints once.
     */
    public String getPredictPrice() {
        List<Double> list = new ArrayList<>();
        if (carPriceList != null) {
            if (carPriceList.size() > 0) {
                for (CarTypeEntity entity : carPriceList) {
                    double p1 = entity.getPredictLowPrice();
                    double p2 = entity.getPredictHighPrice();
                    if (p1 > 0) {
                        list.add(p1);
                    }

                    if (p2 > 0) {
                        list.add(p2);
                    }
                }
            }
        }
        double min = 0;
        // StrUtil.min and max are called only on a non-empty list; otherwise both stay 0 and the
        // result is "--".
        if (list.size() > 0) {
            min = StrUtil.min(list, 0.0);
        }
        double max = 0;
        if (list.size() > 0) {
            max = StrUtil.max(list, 0.0);
        }
        if (min > 0 && max > 0 && min != max) {
            return StrUtil.doubleToStr(min) + "~" + StrUtil.doubleToStr(max);
        } else if (min > 0) {
            return StrUtil.doubleToStr(min);
        } else if (max > 0) {
            return StrUtil.doubleToStr(max);
        } else {
            return "--";
        }
    }

    /**
     * True as soon as any chosen type reports meter pricing; a null or empty list gives false.
     */
    public boolean isMeterPrice() {
        if (carPriceList != null) {
            if (carPriceList.size() > 0) {
                for (CarTypeEntity entity : carPriceList) {
                    if (entity.isMeterPrice())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one price group per chosen type, headed by the type name with unit -1, with one
     * detail row per vendor. getVendorDetails never returns null, so a type without vendors gets
     * an empty charge list.
     */
    public List<PriceGroupEntity> getPriceGroupsList() {
        List<PriceGroupEntity> list = new ArrayList<>();
        if (carPriceList != null) {
            if (carPriceList.size() > 0) {
                for (CarTypeEntity entity : carPriceList) {
                    PriceGroupEntity entityP = new PriceGroupEntity(entity.getName());
                    entityP.setUnit(-1);
                    List<PriceDetailsEntity> chargeList = new ArrayList<>();
                    if (entity.getVendorDetails().size() > 0) {
                        for (CarPriceEntity entityCarPrice : entity.getVendorDetails()) {
                            // A vendor priced exactly 0 is shown by its price-type description
                            // instead of an amount; any other price becomes an amount row built
                            // with the arguments 1 and -1.
                            if (entityCarPrice.getPrice() == 0) {
                                chargeList.add(new PriceDetailsEntity(entityCarPrice.getVendorName(), entityCarPrice.getPriceTypeDesc()));
                            } else {
                                chargeList.add(new PriceDetailsEntity(entityCarPrice.getVendorName(), entityCarPrice.getPrice(), 1, -1));
                            }

                        }
                    }

                    entityP.setChargeList(chargeList);
                    list.add(entityP);

                }
            }
        }
        PriceGroupEntity entity = new PriceGroupEntity("");
        List<PriceDetailsEntity> chargeList = new ArrayList<>();
        return list;
    }

    /**
     * Collects each chosen type's seat count and takes the smallest through StrUtil.min, with 4 as
     * its second argument. A null carPriceList leaves the list empty.
     */
    public int getMinSeatNumber() {
        List<Integer> list = new ArrayList<>();
        if (carPriceList != null)
            for (CarTypeEntity entity : carPriceList) {
                list.add(entity.getSeatNumber());
            }
        return StrUtil.min(list, 4);
    }

    /****************get()、set()****************/
    public String getOaAuthCode() {
        return oaAuthCode;
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }

    public MapAddressEntity getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(MapAddressEntity fromAddress) {
        this.fromAddress = fromAddress;
    }

    public MapAddressEntity getToAddress() {
        return toAddress;
    }

    public void setToAddress(MapAddressEntity toAddress) {
        this.toAddress = toAddress;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public List<CarTypeEntity> getCarPriceList() {
        return carPriceList;
    }

    public void setCarPriceList(List<CarTypeEntity> carPriceList) {
        this.carPriceList = carPriceList;
    }

    public TravelRankSceneEntity getSelectScene() {
        return selectScene;
    }

    public void setSelectScene(TravelRankSceneEntity selectScene) {
        this.selectScene = selectScene;
    }

    public CarPlatformEntity getSelectPlatform() {
        return selectPlatform;
    }

    public void setSelectPlatform(CarPlatformEntity selectPlatform) {
        this.selectPlatform = selectPlatform;
    }

    public String getFlightDate() {
        return FlightDate;
    }

    public void setFlightDate(String flightDate) {
        FlightDate = flightDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }


}
