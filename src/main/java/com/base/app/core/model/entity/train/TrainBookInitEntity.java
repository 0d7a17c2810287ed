/*
 * Booking setup for a train trip: settings, delivery options, add-on products, outbound and return
 * charge info, a default official user and booking limits. initSetting picks the settings for the
 * travel type and then builds the SMS notice settings from them, so it should run before the
 * booking screen reads getSetting. getPriceGroups then builds the price breakdown from the chosen
 * seats, the selected add-ons and one service-fee row. For a normal booking that fee comes from
 * getBaseService, which asks each TrainChargeEntity for its bound or unbound fee.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.train.book.TrainSeatEntity;
import com.base.app.core.R;
import com.base.app.core.model.entity.price.PriceDetailsEntity;
import com.base.app.core.model.entity.price.PriceGroupEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.train.TrainNormalSettings;
import com.custom.util.BigDecimalUtils;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainBookInitEntity extends BaseBookInitEntity {

    //--普通预订设置
    private TrainNormalSettings NormalSettings;

    //--取票信息
    private List<Integer> DeliveryTypes;//--宅配类型
    private boolean IsNeedDelivery;//--是否需要宅配选项
    private String DefaultDeliveryAddress;//--默认送货地址

    //--附加产品(保险，报销)
    private List<AdditionProductEntity> AdditionProducts;

    //--去程，返程服务费等信息
    private TrainChargeEntity GoChargeInfo;
    private TrainChargeEntity BackChargeInfo;

    //--默认账号,账号类型
    private EvnoFenEntity DefaultOfficialUser;
    private int OfficialUserType;

    //--预订限制提醒
    private List<RemindEntity> BookLimits;

    /**
     * Falls back to a new default TrainNormalSettings when none is set, without storing it, so
     * each call in that state returns a different object.
     */
    public TrainNormalSettings getSetting() {
        return NormalSettings == null ? new TrainNormalSettings() : NormalSettings;
    }

    /**
     * travelType 0 with a non-null setting takes the train settings and passes the setting to the
     * base class. travelType 1 uses defaults and clears the base settings. Any other combination,
     * such as 0 with a null setting, leaves both as they were.
     */
    public void initSetting(SettingEntity setting, int travelType) {
        if(setting != null && travelType == 0) {
            NormalSettings = setting.getTrainNormalSettings();
            super.setBaseBookSettings(setting);
        } else if(travelType == 1) {
            NormalSettings = new TrainNormalSettings();
            super.setBaseBookSettings(null);
        }

        //设置短信通知信息
        ConfigureNoticeInfo info = new ConfigureNoticeInfo();
        info.setSendMessageSettingsTrain(getSetting(), false);
        setSendMessageSettingContact(info);
    }

    /**
     * True only once NormalSettings is set and the base class reports its common settings as
     * ready. After a travelType 1 init, NormalSettings is set, but the base check still decides
     * the result.
     */
    public boolean isSuccessInitSetting() {
        return NormalSettings != null && isSuccessInitCommonSetting();
    }

    //获取基础服务费
    public double getBaseService(String accountName) {
        // A missing charge info adds 0. For example, an outbound fee of 5 and a return fee of 5
        // with a non-empty account give 10, and with no return info the result is 5.
        double total = 0;
        if(GoChargeInfo != null)
            total = BigDecimalUtils.addDouble(total, GoChargeInfo.getServiceCharge(accountName));
        if(BackChargeInfo != null)
            total = BigDecimalUtils.addDouble(total, BackChargeInfo.getServiceCharge(accountName));
        return total;
    }

    /**
     * 得到价格信息
     * @param accountName 账号名
     * @param isSnatch 是否抢票
     * @param isTransfer 是否中转票
     * @param go 去程坐席
     * @param back 返程坐席
     * @param personCount 人数
     * @param additions 附加产品
     */
    public PriceGroupEntity getPriceGroups(String accountName, boolean isSnatch, boolean isTransfer, TrainSeatEntity go, TrainSeatEntity back, int personCount, List<AdditionProductEntity> additions) {
        PriceGroupEntity group = new PriceGroupEntity("");

        List<PriceDetailsEntity> list = new ArrayList<>();
        // The outbound row uses the seat's own price. Its name gets a suffix only when snatching
        // or when a return seat exists: segment 1 for transfers, otherwise the maximum-face-value
        // or going label.
        if(go != null) {
            double price = go.getPrice();
            String name = go.getTypeName();
            if(isSnatch || back != null) {
                if(isTransfer) {
                    name += "(" + ResUtils.getIntX(R.string.NoXSegment_x, 1) + ")";
                } else {
                    int resId = isSnatch ? R.string.MaximumFaceValue : R.string.Going;
                    name += "(" + ResUtils.getStr(resId) + ")";
                }
            }
            list.add(new PriceDetailsEntity(name, price, personCount));
        }
        // The return row is priced from BackChargeInfo.getSeatPrice, not from the back seat. It is
        // skipped when BackChargeInfo is null, even if a return seat was chosen.
        if(back != null && BackChargeInfo != null) {
            double price = BackChargeInfo.getSeatPrice();
            String name = back.getTypeName();
            if(isTransfer) {
                name += "(" + ResUtils.getIntX(R.string.NoXSegment_x, 2) + ")";
            } else {
                name += "(" + ResUtils.getStr(R.string.Return) + ")";
            }
            list.add(new PriceDetailsEntity(name, price, personCount));
        }
        //附加产品计算，往返都要算
        int count = back != null ? 2 : 1;
        if(additions != null && additions.size() > 0) {
            for (AdditionProductEntity e : additions) {
                if(e.isSelect())
                    list.add(new PriceDetailsEntity(e.getAdditionName(), e.getSalePrice() * count, personCount));
            }
        }
        // Snatch bookings with an outbound seat use that seat's snatch service charge, and every
        // other case uses getBaseService. Exactly one service-fee row is added either way, even
        // when no seat is given.
        if(isSnatch && go != null)
            list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), go.getSnatchServiceCharge(), personCount));//服务费
        else
            list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), getBaseService(accountName), personCount));//服务费
        group.setChargeList(list);
        return group;
    }

    /**
     * Returns copies made with the copy constructor, so the selection flags are re-derived from
     * CheckedType and toggling them leaves the stored products unchanged. A null or empty list
     * gives an empty result.
     */
    public List<AdditionProductEntity> getAdditionProducts() {
        List<AdditionProductEntity> list = new ArrayList<>();
        if(AdditionProducts != null && AdditionProducts.size() > 0) {
            for (AdditionProductEntity e : AdditionProducts) {
                list.add(new AdditionProductEntity(e));
            }
        }
        return list;
    }

    public void setAdditionProducts(List<AdditionProductEntity> additionProducts) {
        AdditionProducts = additionProducts;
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

    public boolean isNeedDelivery() {
        return IsNeedDelivery;
    }

    public void setNeedDelivery(boolean needDelivery) {
        IsNeedDelivery = needDelivery;
    }

    public String getDefaultDeliveryAddress() {
        return DefaultDeliveryAddress;
    }

    public void setDefaultDeliveryAddress(String defaultDeliveryAddress) {
        DefaultDeliveryAddress = defaultDeliveryAddress;
    }

    public List<Integer> getDeliveryTypes() {
        return DeliveryTypes;
    }

    public void setDeliveryTypes(List<Integer> deliveryTypes) {
        DeliveryTypes = deliveryTypes;
    }

    public TrainNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(TrainNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }

    public EvnoFenEntity getDefaultOfficialUser() {
        return DefaultOfficialUser;
    }

    public void setDefaultOfficialUser(EvnoFenEntity defaultOfficialUser) {
        DefaultOfficialUser = defaultOfficialUser;
    }

    public int getOfficialUserType() {
        return OfficialUserType;
    }

    public void setOfficialUserType(int officialUserType) {
        OfficialUserType = officialUserType;
    }

    /**
     * Creates and stores an empty list on first need, so callers never see null.
     */
    public List<RemindEntity> getBookLimits() {
        if(BookLimits == null)
            BookLimits = new ArrayList<>();
        return BookLimits;
    }

    public void setBookLimits(List<RemindEntity> bookLimits) {
        BookLimits = bookLimits;
    }
}
