/*
 * Turns the per-segment fare data of a flight booking into totals and display groups for the
 * booking and rescheduling screens. The constructor takes the segment list from the booking init
 * data. The private getFlightChargeInfo adds up one passenger type's fees over every segment. The
 * change fee total and both price-group lists are built from it for passenger types 1, 2 and 3,
 * shown as adults, children and babies. Payment choices, self-paid excess and preferential totals
 * come from fields set through the setters, and they fall back to defaults, zero or null when
 * those fields are unset.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.base.app.core.model.entity.order.PriceGroupEntity;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.custom.util.BigDecimalUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/*航线票价信息*/
public class FlightChargeInfoResult {
    private List<FlightToChargeEntity> FlightToCharges;//行程信息
    private PreferentialInfoEntity PreferentialInfo;//优惠信息
    private boolean IsSupportExceedStandardPay; //是否支持超标自付
    private ExceedStandardInfoEntity ExceedStandardInfo;//超标自付金额
    private List<PayTypeEntity> PaymentInfos;//支付信息

    public FlightChargeInfoResult(FlightBookInit bookInit) {
        // A null init gives an empty segment list instead of null, so the aggregating methods
        // simply see no segments.
        FlightToCharges = bookInit != null ? bookInit.getFlightToCharges() : new ArrayList<>();
    }

    public FlightToChargeEntity getFlightToCharge(SelectedFlightBean selectedFlight) {
        // Returns the first segment whose depart date-time string exactly equals the selected
        // flight's depart date. It returns null when nothing matches or when the list is empty or
        // null.
        if (FlightToCharges != null && FlightToCharges.size() > 0) {
            for (FlightToChargeEntity flightTo : FlightToCharges) {
                if (StrUtil.equals(selectedFlight.getDepartDate(), flightTo.getDepartDateTime())) {
                    return flightTo;
                }
            }
        }
        return null;
    }

    /**公司实际支付金额*/
    public double getCompanyPayPrice(double totalPrice) {
        // Subtracts the self-paid excess, so a total of 1200 with 200 over standard gives 1000.
        // When excess self-pay is off, the total comes back unchanged.
        return totalPrice - getExceedStandardPayPrice();
    }

    /**
     * 超标自付金额
     *
     * @return
     */
    public double getExceedStandardPayPrice() {
        // Both the support flag and the excess info are needed; otherwise the excess counts as 0.
        if (IsSupportExceedStandardPay && ExceedStandardInfo != null) {
            return ExceedStandardInfo.getTotal();
        }
        return 0;
    }

    /**
     * 默认支付方式(默认个人支付)
     *
     * @return
     */
    public PayTypeEntity getDefaultPayType() {
        // Picks the first entry flagged as checked, else the first entry. Only an empty or null
        // list falls back to a personal-payment entry with type 2, created fresh on each call.
        if (PaymentInfos != null && PaymentInfos.size() > 0) {
            for (PayTypeEntity pay : PaymentInfos) {
                if (pay.isChecked()) {
                    return pay;
                }
            }
            return PaymentInfos.get(0);
        }
        return new PayTypeEntity(2, ResUtils.getStr(R.string.PersonalPayment));
    }

    /**
     * 超标自付
     *
     * @return
     */
    public PayTypeEntity getExceedStandardPayType() {
        if (PaymentInfos != null && PaymentInfos.size() > 0) {
            for (PayTypeEntity xx : PaymentInfos) {
                // Type 4 marks the excess self-pay option here; null means the payment list offers
                // none.
                if (xx.getPayType() == 4) {
                    return xx;
                }
            }
        }
        return null;
    }

    /**
     * 服务费
     *
     * @return
     */
    public double getBaseService() {
        double price = 0.0;
        if (FlightToCharges != null && FlightToCharges.size() > 0) {
            // Adds the type-1 service charge of each segment. A segment without type-1 details is
            // skipped, unlike in getFlightChargeInfo, which drops the whole total in that case.
            for (FlightToChargeEntity flightCharge : FlightToCharges) {
                FlightChargeInfoEntity charge = flightCharge.getFlightPriceDetails(1);
                if (charge != null) {
                    price = BigDecimalUtils.addDouble(price, charge.getServiceCharge());
                }
            }
        }
        return price;
    }

    /**
     * 改期费
     *
     * @param pCountAdult    成人数
     * @param pCountChildren 儿童数
     * @param pCountBaby     婴儿数
     * @return
     */
    public double getChangePrice(int pCountAdult, int pCountChildren, int pCountBaby) {
        // Each passenger type present adds its change fee once, summed over all segments. The
        // counts only decide whether a type is included and are not multiplied in, so 3 adults and
        // 0 children return just the adult change fee. A type whose aggregate is null adds
        // nothing.
        double price = 0.0;
        if (pCountAdult > 0) {
            FlightChargeInfoEntity adt = getFlightChargeInfo(1);
            if (adt != null) {
                price = BigDecimalUtils.addDouble(price, adt.getChangeFee());
            }
        }
        if (pCountChildren > 0) {
            FlightChargeInfoEntity chd = getFlightChargeInfo(2);
            if (chd != null) {
                price = BigDecimalUtils.addDouble(price, chd.getChangeFee());
            }
        }
        if (pCountBaby > 0) {
            FlightChargeInfoEntity inf = getFlightChargeInfo(3);
            if (inf != null) {
                price = BigDecimalUtils.addDouble(price, inf.getChangeFee());
            }
        }
        return price;
    }

    /**优惠信息*/
    public PriceGroupEntity getPreferentialGroup() {
        // Returns null when there is no preferential info or when its total is exactly 0.
        // Otherwise the group carries the preferential detail lines under the preferential label.
        if (PreferentialInfo != null && PreferentialInfo.getTotal() != 0) {
            PriceGroupEntity pg = new PriceGroupEntity(ResUtils.getStr(R.string.Preferential));
            pg.setUnit(-1);
            pg.setChargeList(PreferentialInfo.getPriceDetailsList());
            return pg;
        }
        return null;
    }

    /**预订界面费用信息*/
    public List<PriceGroupEntity> getPriceGroupsList(int segmentCount, int pCountAdult, int pCountChildren, int pCountBaby, List<InsuranceProductEntity> insList) {
        // Booking variant: runs without change-fee mode and with change type -1, then appends the
        // preferential group last when one exists.
        List<PriceGroupEntity> list = getPriceGroupsList(false, -1, segmentCount, pCountAdult, pCountChildren, pCountBaby, insList);
        PriceGroupEntity pg = getPreferentialGroup();
        if (pg != null) {
            list.add(pg);
        }
        return list;
    }

    /**改签界面费用信息*/
    public List<PriceGroupEntity> getChangePriceGroupsList(int changeType, int segmentCount, int pCountAdult, int pCountChildren, int pCountBaby, List<InsuranceProductEntity> insList) {
        // Reschedule variant: passes the change type through and leaves out the preferential
        // group; the private builder adds a closing note instead.
        return getPriceGroupsList(true, changeType, segmentCount, pCountAdult, pCountChildren, pCountBaby, insList);
    }

    /**
     * Builds one group for each passenger type that has a positive count and aggregated fare data,
     * always in the order adults, children, babies. Each group's lines come from the aggregate's
     * getPriceDetailsList, given that type's count, the segment count and the insurance list.
     */
    private List<PriceGroupEntity> getPriceGroupsList(boolean changeFlag, int changeType, int segmentCount, int pCountAdult, int pCountChildren, int pCountBaby, List<InsuranceProductEntity> insList) {
        List<PriceGroupEntity> list = new ArrayList<>();
        PriceGroupEntity pg;
        if (pCountAdult > 0) {
            FlightChargeInfoEntity adt = getFlightChargeInfo(1);
            if (adt != null) {
                pg = new PriceGroupEntity(ResUtils.getStr(R.string.Adults), pCountAdult);
                pg.setChargeList(adt.getPriceDetailsList(changeFlag, changeType, segmentCount, pCountAdult, insList));
                list.add(pg);
            }
        }
        if (pCountChildren > 0) {
            FlightChargeInfoEntity chd = getFlightChargeInfo(2);
            if (chd != null) {
                pg = new PriceGroupEntity(ResUtils.getStr(R.string.Children), pCountChildren);
                pg.setChargeList(chd.getPriceDetailsList(changeFlag, changeType, segmentCount, pCountChildren, insList));
                list.add(pg);
            }
        }
        if (pCountBaby > 0) {
            FlightChargeInfoEntity inf = getFlightChargeInfo(3);
            if (inf != null) {
                pg = new PriceGroupEntity(ResUtils.getStr(R.string.Baby), pCountBaby);
                pg.setChargeList(inf.getPriceDetailsList(changeFlag, changeType, segmentCount, pCountBaby, insList));
                list.add(pg);
            }
        }
        // The untitled note about the airline reviewing the rescheduling fee is added only in
        // change mode and only after at least one passenger group, so an empty result stays empty.
        if (changeFlag && list.size() > 0) {
            pg = new PriceGroupEntity("");
            List<PriceDetailsEntity> plist = new ArrayList<>();
            plist.add(new PriceDetailsEntity(ResUtils.getStr(R.string.TheReschedulingFeeIsSubjectToTheReviewOfTheAirline)));
            pg.setChargeList(plist);
            list.add(pg);
        }
        return list;
    }

    /**
     * Sums sale price, taxes, service charge, rebate, change difference and change fee for one
     * passenger type over all segments. If any segment lacks details for that type or has a zero
     * sale price, the whole result is null, so a type not priced on every segment gets no group or
     * fee. With no segments at all it returns an entity of zeros rather than null.
     */
    private FlightChargeInfoEntity getFlightChargeInfo(int passengerType) {
        double salePrice = 0;
        double fuelOilTax = 0;
        double airportTax = 0;
        double serviceCharge = 0;
        double rebate = 0;
        double changeDiffPrice = 0;
        double changeFee = 0;
        if (FlightToCharges != null && FlightToCharges.size() > 0) {
            for (int i = 0; i < FlightToCharges.size(); i++) {
                FlightChargeInfoEntity adf = FlightToCharges.get(i).getFlightPriceDetails(passengerType);
                if (adf != null && adf.getSalePrice() != 0) {
                    salePrice = BigDecimalUtils.addDouble(salePrice, adf.getSalePrice());
                    fuelOilTax = BigDecimalUtils.addDouble(fuelOilTax, adf.getFuelOilTax());
                    airportTax = BigDecimalUtils.addDouble(airportTax, adf.getAirportTax());
                    serviceCharge = BigDecimalUtils.addDouble(serviceCharge, adf.getServiceCharge());
                    rebate = BigDecimalUtils.addDouble(rebate, adf.getRebate());
                    changeDiffPrice = BigDecimalUtils.addDouble(changeDiffPrice, adf.getChangeDiffPrice());
                    changeFee = BigDecimalUtils.addDouble(changeFee, adf.getChangeFee());
                } else {
                    return null;
                }
            }
        }
        return new FlightChargeInfoEntity(salePrice, fuelOilTax, airportTax, serviceCharge, rebate, changeDiffPrice, changeFee);
    }

    public List<FlightToChargeEntity> getFlightToCharges() {
        return FlightToCharges;
    }

    public void setFlightToCharges(List<FlightToChargeEntity> flightToCharges) {
        FlightToCharges = flightToCharges;
    }

    public PreferentialInfoEntity getPreferentialInfo() {
        return PreferentialInfo;
    }

    public void setPreferentialInfo(PreferentialInfoEntity preferentialInfo) {
        PreferentialInfo = preferentialInfo;
    }

    public boolean isSupportExceedStandardPay() {
        return IsSupportExceedStandardPay;
    }

    public void setSupportExceedStandardPay(boolean supportExceedStandardPay) {
        IsSupportExceedStandardPay = supportExceedStandardPay;
    }

    public ExceedStandardInfoEntity getExceedStandardInfo() {
        return ExceedStandardInfo;
    }

    public void setExceedStandardInfo(ExceedStandardInfoEntity exceedStandardInfo) {
        ExceedStandardInfo = exceedStandardInfo;
    }

    public List<PayTypeEntity> getPaymentInfos() {
        // Returns a new empty list when the field is unset, without storing it, so items added to
        // that returned list are lost; setPaymentInfos keeps a list.
        return PaymentInfos == null ? new ArrayList<>() : PaymentInfos;
    }

    public void setPaymentInfos(List<PayTypeEntity> paymentInfos) {
        PaymentInfos = paymentInfos;
    }
}
