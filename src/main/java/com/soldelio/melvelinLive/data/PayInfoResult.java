/*
 * Cashier data for one order: identifiers, price, the amount to pay, visible and hidden pay
 * sources, and the wallet, TravelBean and Fulidou deduction details. getPayWayList turns both
 * source lists into PayWayEntity rows, visible first and hidden second. It picks an icon for each
 * source value and puts the wallet balance on the wallet row. getSupportMixPay reports whether
 * either bean type allows a positive amount.
 */
package com.soldelio.melvelinLive.data;

import com.lib.app.core.R;

import java.util.ArrayList;
import java.util.List;

public class PayInfoResult {
    private String AppId;
    private String ProductName;
    private String BusinessOrderNo;
    private double Price;
    private String CmpCode;
    private String ProductDescription;
    private List<PaySource> PaySources;
    private List<PaySource> HidePaySources;//默认隐藏的支付渠道
    private double RealPayAmount;//实付金额
    private PersonalWalletEntity PersonalWallet;//c钱包可抵扣信息
    private LxdEntity TravelBean;//旅享豆订单可抵扣信息
    private FldEntity Fulidou;//福利豆订单可抵扣信息
    private String TravelBeanRuleUrl;//旅享豆规则说明h5地址

    /**
     * Returns the wallet's Available balance, or 0 when there is no wallet data.
     */
    private double getPersonalWalletTotalPrice() {
        if (PersonalWallet != null) {
            return PersonalWallet.getAvailable();
        }
        return 0;
    }

    public String getAppId() {
        return AppId;
    }

    public String getBusinessOrderNo() {
        return BusinessOrderNo;
    }

    public String getCmpCode() {
        return CmpCode;
    }

    public FldEntity getFulidou() {
        return Fulidou;
    }

    public List<PaySource> getHidePaySources() {
        return HidePaySources;
    }

    public List<PaySource> getPaySources() {
        return PaySources;
    }

    /**
     * Example: PaySources [0] and HidePaySources [1] give a pay_alipay row with isHide false,
     * followed by a pay_wechat row with isHide true.
     */
    public List<PayWayEntity> getPayWayList() {
        List<PayWayEntity> list = new ArrayList<>();
        list.addAll(getPayWayList(false));
        list.addAll(getPayWayList(true));
        return list;
    }

    public PersonalWalletEntity getPersonalWallet() {
        return PersonalWallet;
    }

    public double getPrice() {
        return Price;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public String getProductName() {
        return ProductName;
    }

    public double getRealPayAmount() {
        return RealPayAmount;
    }

    /**
     * A null entity counts as unusable. For example, TravelBean with MaxUseable 0 and Fulidou with
     * 50 gives true.
     */
    public boolean getSupportMixPay() {
        if ((TravelBean != null && TravelBean.getMaxUseable() > 0) || (Fulidou != null && Fulidou.getMaxUseable() > 0)) {
            return true;
        }
        return false;
    }

    public LxdEntity getTravelBean() {
        return TravelBean;
    }

    public String getTravelBeanRuleUrl() {
        return TravelBeanRuleUrl;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        BusinessOrderNo = businessOrderNo;
    }

    public void setCmpCode(String cmpCode) {
        CmpCode = cmpCode;
    }

    public void setFulidou(FldEntity fulidou) {
        Fulidou = fulidou;
    }

    public void setHidePaySources(List<PaySource> hidePaySources) {
        HidePaySources = hidePaySources;
    }

    public void setPaySources(List<PaySource> paySources) {
        PaySources = paySources;
    }

    public void setPersonalWallet(PersonalWalletEntity personalWallet) {
        PersonalWallet = personalWallet;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setProductDescription(String productDescription) {
        ProductDescription = productDescription;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setRealPayAmount(double realPayAmount) {
        RealPayAmount = realPayAmount;
    }

    public void setTravelBean(LxdEntity travelBean) {
        TravelBean = travelBean;
    }

    public void setTravelBeanRuleUrl(String travelBeanRuleUrl) {
        TravelBeanRuleUrl = travelBeanRuleUrl;
    }

    /**
     * A null list gives an empty list. Each source becomes a row in list order, and duplicates
     * give duplicate rows. Values other than 0, 1, 3, 4, 5, 9 and 12 are skipped, so they never
     * appear.
     */
    private List<PayWayEntity> getPayWayList(boolean isHide) {
        List<PayWayEntity> list = new ArrayList<>();
        List<PaySource> sources = isHide ? HidePaySources : PaySources;
        if (sources != null) {
            for (PaySource source : sources) {
                if (source.getValue() == 0) {
                    list.add(new PayWayEntity(R.mipmap.pay_alipay, 0, PaySource.getSourceName(source), isHide));
                } else if (source.getValue() == 1) {
                    list.add(new PayWayEntity(R.mipmap.pay_wechat, 1, PaySource.getSourceName(source), isHide));
                } else if (source.getValue() == 3) {
                    list.add(new PayWayEntity(R.mipmap.pay_cloud_quick, 3, PaySource.getSourceName(source), isHide));
                } else if (source.getValue() == 5) {
                    // Value 5 reuses the pay_alipay icon and value 4 the pay_wechat icon, but each
                    // row keeps its own value.
                    list.add(new PayWayEntity(R.mipmap.pay_alipay, 5, PaySource.getSourceName(source), isHide));
                } else if (source.getValue() == 4) {
                    list.add(new PayWayEntity(R.mipmap.pay_wechat, 4, PaySource.getSourceName(source), isHide));

                } else if (source.getValue() == 9) {
                    //  C钱包
                    PayWayEntity entity = new PayWayEntity(R.mipmap.pay_wallet, 9, PaySource.getSourceName(source), isHide);
                    // Only the wallet row gets a price; it is 0 when PersonalWallet is null.
                    entity.setPrice(getPersonalWalletTotalPrice());
                    list.add(entity);

                } else if (source.getValue() == 12) {
                    //  代付
                    list.add(new PayWayEntity(R.mipmap.pay_behalf, 12, PaySource.getSourceName(source), isHide));
                }
            }
        }
        return list;
    }

    /**
     * Stores the Fulidou figures as received; the class does not relate them to each other.
     */
    public static class FldEntity {
        private double Available;//可用福利豆
        private double DefaultInput;//默认输入福利豆
        private double MaxUseDeductionAmount;//最大可用福利豆对应可抵扣现金
        private double MaxUseable;//最大可用福利豆
        private double DefaultDeductionAmount;//默认输入福利豆对应的可抵扣现金

        public double getAvailable() {
            return Available;
        }

        public double getDefaultDeductionAmount() {
            return DefaultDeductionAmount;
        }

        public double getDefaultInput() {
            return DefaultInput;
        }

        public double getMaxUseDeductionAmount() {
            return MaxUseDeductionAmount;
        }

        public double getMaxUseable() {
            return MaxUseable;
        }

        public void setAvailable(double available) {
            Available = available;
        }

        public void setDefaultDeductionAmount(double defaultDeductionAmount) {
            DefaultDeductionAmount = defaultDeductionAmount;
        }

        public void setDefaultInput(double defaultInput) {
            DefaultInput = defaultInput;
        }

        public void setMaxUseDeductionAmount(double maxUseDeductionAmount) {
            MaxUseDeductionAmount = maxUseDeductionAmount;
        }

        public void setMaxUseable(double maxUseable) {
            MaxUseable = maxUseable;
        }
    }

    /**
     * Same fields as FldEntity but a separate type, so the two cannot be used for each other.
     */
    public static class LxdEntity {
        private double Available;//可用旅享豆
        private double DefaultInput;//默认输入旅享豆
        private double MaxUseDeductionAmount;//最大旅享豆对应可抵扣现金
        private double MaxUseable;//最大可用旅享豆
        private double DefaultDeductionAmount;//默认输入旅享豆对应可抵扣的现金

        public double getAvailable() {
            return Available;
        }

        public double getDefaultDeductionAmount() {
            return DefaultDeductionAmount;
        }

        public double getDefaultInput() {
            return DefaultInput;
        }

        public double getMaxUseDeductionAmount() {
            return MaxUseDeductionAmount;
        }

        public double getMaxUseable() {
            return MaxUseable;
        }

        public void setAvailable(double available) {
            Available = available;
        }

        public void setDefaultDeductionAmount(double defaultDeductionAmount) {
            DefaultDeductionAmount = defaultDeductionAmount;
        }

        public void setDefaultInput(double defaultInput) {
            DefaultInput = defaultInput;
        }

        public void setMaxUseDeductionAmount(double maxUseDeductionAmount) {
            MaxUseDeductionAmount = maxUseDeductionAmount;
        }

        public void setMaxUseable(double maxUseable) {
            MaxUseable = maxUseable;
        }
    }

    /**
     * Value decides the icon and whether getPayWayList makes a row; Name becomes the row's text.
     */
    public static class PaySource {
        private String Name;
        private int Value;

        /**
         * Reads the field directly and gives the same result as getName.
         */
        public static String getSourceName(PaySource paySource) {
            return paySource.Name;
        }

        public String getName() {
            return Name;
        }

        public int getValue() {
            return Value;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setValue(int value) {
            Value = value;
        }
    }

    /**
     * Holds the balance that getPersonalWalletTotalPrice puts on the wallet row.
     */
    public static class PersonalWalletEntity {
        private double Available;

        public double getAvailable() {
            return Available;
        }

        public void setAvailable(double available) {
            Available = available;
        }
    }
}
