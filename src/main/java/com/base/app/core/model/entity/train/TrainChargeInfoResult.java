/*
 * Models the train charge data for a booking or a ticket change, and turns it into itemised price
 * lines, service fees and payment choices. A booking instance is built from TrainBookInitEntity
 * and carries per-direction TrainChargeEntity objects. A change instance is built from
 * TrainChangeInitEntity and carries flat single-trip prices. Both constructors copy the
 * over-standard flag, its info and the payment list from an optional earlier result. The two
 * getPriceGroups overloads match these two sources, and the pay-type helpers read the shared
 * PaymentInfos list.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.book.TrainSeatEntity;
import com.base.app.core.R;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.price.PriceDetailsEntity;
import com.base.app.core.model.entity.price.PriceGroupEntity;
import com.custom.util.BigDecimalUtils;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainChargeInfoResult {
    private TrainChargeEntity GoChargeInfo;
    private TrainChargeEntity BackChargeInfo;
    private boolean IsSupportExceedStandardPay;
    private ExceedStandardInfoEntity ExceedStandardInfo;
    private List<PayTypeEntity> PaymentInfos;

    private double SeatPrice;//车票价（改签单程）
    private double ChangePrice;//差价（改签单程）
    private double DiffPrice;//改签票车票和原票差价(改签单程)
    private double ServiceCharge;//服务费（离线改签接口)

    /**
     * Booking form. If chargeInfoResult is given, its payment list wins and init's list is
     * ignored. Because getPaymentInfos never returns null, PaymentInfos then ends up as a non-null
     * (possibly empty) list.
     */
    public TrainChargeInfoResult(TrainBookInitEntity init, TrainChargeInfoResult chargeInfoResult) {
        if (init != null) {
            this.GoChargeInfo = init.getGoChargeInfo();
            this.BackChargeInfo = init.getBackChargeInfo();
        }
        if (chargeInfoResult != null) {
            this.IsSupportExceedStandardPay = chargeInfoResult.isSupportExceedStandardPay();
            this.ExceedStandardInfo = chargeInfoResult.getExceedStandardInfo();
            this.PaymentInfos = chargeInfoResult.getPaymentInfos();
        }
        if (init != null && chargeInfoResult == null) {
            this.PaymentInfos = init.getPaymentInfos();
        }
    }

    /**
     * Change form. GoChargeInfo and BackChargeInfo stay null here, so getBaseService returns 0 for
     * such an instance. Pair it with the TrainRouteBean overload of getPriceGroups.
     */
    public TrainChargeInfoResult(TrainChangeInitEntity init, TrainChargeInfoResult chargeInfoResult) {
        if (init != null) {
            this.SeatPrice = init.getSeatPrice();
            this.ChangePrice = init.getChangePrice();
            this.DiffPrice = init.getDiffPrice();
            this.ServiceCharge = init.getServiceCharge();
        }
        if (chargeInfoResult != null) {
            this.IsSupportExceedStandardPay = chargeInfoResult.isSupportExceedStandardPay();
            this.ExceedStandardInfo = chargeInfoResult.getExceedStandardInfo();
            this.PaymentInfos = chargeInfoResult.getPaymentInfos();
        }
    }

    //默认基础费用
    public double getBaseService(String trainNo) {
        // Adds the service charge for trainNo from each direction that is present, for example 5 +
        // 5 = 10 for a round trip, or 0 when neither is set.
        double baseService = 0;
        if (GoChargeInfo != null) {
            baseService = BigDecimalUtils.addDouble(baseService, GoChargeInfo.getServiceCharge(trainNo));
        }
        if (BackChargeInfo != null) {
            baseService = BigDecimalUtils.addDouble(baseService, BackChargeInfo.getServiceCharge(trainNo));
        }
        return baseService;
    }

    /**
     * Price lines for a change. The seat line appears only when entity is non-null. Each selected
     * addition is charged once per person. The service-fee line, built from ServiceCharge, is
     * always appended, so the list is never empty.
     */
    public PriceGroupEntity getPriceGroups(TrainRouteBean entity, int count, List<AdditionProductEntity> additionProductList) {
        PriceGroupEntity priceGroupEntity = new PriceGroupEntity("");
        List<PriceDetailsEntity> list = new ArrayList<>();
        if (entity != null) {
            list.add(new PriceDetailsEntity(entity.getSeatTypeName(), SeatPrice, count));
        }
        priceGroupEntity.setChargeList(list);
        if (additionProductList != null && additionProductList.size() > 0) {
            for (AdditionProductEntity p : additionProductList) {
                if (p.isSelect()) {
                    list.add(new PriceDetailsEntity(p.getAdditionName(), p.getSalePrice(), count));
                }
            }
        }
        list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), ServiceCharge, count));
        return priceGroupEntity;
    }

    /**
     * Price lines for a booking, each multiplied by count. The go label gets a suffix only for a
     * grab order or a round trip. A link route gives the first-segment label, otherwise the grab
     * order gives MaximumFaceValue and a plain round trip gives Going. A one-way normal order has
     * no suffix.
     */
    public PriceGroupEntity getPriceGroups(String trainNo, boolean isQiang, boolean isLinkRoute, TrainSeatEntity goEntity, TrainSeatEntity backEntity, int count, List<AdditionProductEntity> additionProductList) {
        PriceGroupEntity priceGroupEntity = new PriceGroupEntity("");
        List<PriceDetailsEntity> list = new ArrayList<>();
        if (goEntity != null && GoChargeInfo != null) {
            String suffix = "";
            if (isQiang || backEntity != null) {
                suffix = "(" + (isLinkRoute ? ResUtils.getIntX(R.string.NoXSegment_x, 1) : ResUtils.getStr(isQiang ? R.string.MaximumFaceValue : R.string.Going)) + ")";
            }
            list.add(new PriceDetailsEntity(goEntity.getTypeName() + suffix, GoChargeInfo.getSeatPrice(), count));
        }
        if (backEntity != null && BackChargeInfo != null) {
            list.add(new PriceDetailsEntity(backEntity.getTypeName() + "(" + (isLinkRoute ? ResUtils.getIntX(R.string.NoXSegment_x, 2) : ResUtils.getStr(R.string.Return)) + ")", BackChargeInfo.getSeatPrice(), count));
        }
        // Additions are charged per direction, so a selected item with sale price 30 shows as 60
        // when a return seat exists.
        int num = 1;
        if (backEntity != null) {
            num = 2;
        }
        if (additionProductList != null && additionProductList.size() > 0) {
            for (AdditionProductEntity p : additionProductList) {
                if (p.isSelect()) {
                    list.add(new PriceDetailsEntity(p.getAdditionName(), p.getSalePrice() * num, count));
                }
            }
        }

        // Grab orders take the fee from the go seat's snatch charge. Every other case, or a grab
        // order with no go seat, uses the summed base service charge.
        if (isQiang && goEntity != null) {
            list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), goEntity.getSnatchServiceCharge(), count));
        } else {
            list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), getBaseService(trainNo), count));
        }
        priceGroupEntity.setChargeList(list);
        return priceGroupEntity;
    }

    //被公司超标出票 实际公司支付金额
    public double getCompanyPayPrice(double price) {
        // For example, a price of 500 with an over-standard total of 120 gives 380. When
        // over-standard pay is off or its info is null, the full 500 is returned.
        return price - getExceedStandardPayPrice();
    }

    public double getExceedStandardPayPrice() {
        return IsSupportExceedStandardPay && ExceedStandardInfo != null ? ExceedStandardInfo.getTotal() : 0;
    }

    /**
     * Prefers the first checked entry, then the first entry. With an empty list it builds a fresh
     * entry with type 2 and the PersonalPayment text.
     */
    public PayTypeEntity getDefaultPayType() {
        if (getPaymentInfos() != null && getPaymentInfos().size() > 0) {
            for (PayTypeEntity payTypeEntity : getPaymentInfos()) {
                if (payTypeEntity.isChecked()) {
                    return payTypeEntity;
                }
            }
            return getPaymentInfos().get(0);
        }
        return new PayTypeEntity(2, ResUtils.getStr(R.string.PersonalPayment));
    }

    /**
     * Returns the first entry whose pay type is 4, or null when none matches or the list is empty.
     */
    public PayTypeEntity getExceedStandardPayType() {
        if (getPaymentInfos() != null && getPaymentInfos().size() > 0) {
            for (PayTypeEntity payTypeEntity : getPaymentInfos()) {
                if (payTypeEntity.getPayType() == 4) {
                    return payTypeEntity;
                }
            }
        }
        return null;
    }

    public TrainChargeEntity getGoChargeInfo() {
        return GoChargeInfo;
    }

    public void setGoChargeInfo(TrainChargeEntity goChargeInfo) {
        GoChargeInfo = goChargeInfo;
    }

    public TrainChargeEntity getBackChargeInfo() {
        return BackChargeInfo;
    }

    public void setBackChargeInfo(TrainChargeEntity backChargeInfo) {
        BackChargeInfo = backChargeInfo;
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
        // On null this returns a new empty list each call without storing it, so items added to
        // that list are lost. Use setPaymentInfos instead.
        return PaymentInfos == null ? new ArrayList<PayTypeEntity>() : PaymentInfos;
    }

    public void setPaymentInfos(List<PayTypeEntity> paymentInfos) {
        PaymentInfos = paymentInfos;
    }

    public double getChangePrice() {
        return ChangePrice;
    }

    public void setChangePrice(double changePrice) {
        ChangePrice = changePrice;
    }

    public double getDiffPrice() {
        return DiffPrice;
    }

    public void setDiffPrice(double diffPrice) {
        DiffPrice = diffPrice;
    }

    public double getServiceCharge() {
        return ServiceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        ServiceCharge = serviceCharge;
    }

    public double getSeatPrice() {
        return SeatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        SeatPrice = seatPrice;
    }
}
