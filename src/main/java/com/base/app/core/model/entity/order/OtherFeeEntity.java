/*
 * Holds one category of extra order fees: a total Amount, a display prefix, a Title and a list of
 * fee lines, each a nested FeeDetailsEntity with its own amount, prefix and PsgName.
 * getPriceDetailsList turns those lines into HsPriceDetailItemEntity rows for a price breakdown.
 * Both classes implement Serializable because the outer object holds a list of the nested rows,
 * and it cannot be serialized unless those rows can be too.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherFeeEntity implements Serializable {

    /**
     * Set directly and never recomputed from OtherFeeDetails, so it can differ from the sum of the
     * line amounts.
     */
    private double                 Amount;            //订单总费用
    private List<FeeDetailsEntity> OtherFeeDetails;   //费用明细
    private String                 PrefixForAmount;   //金额前缀
    private String                 Title;             //费用分类

    public double getAmount() {
        return Amount;
    }

    public List<FeeDetailsEntity> getOtherFeeDetails() {
        return OtherFeeDetails;
    }

    public String getPrefixForAmount() {
        return PrefixForAmount;
    }

    /**
     * Builds a fresh list on each call, one row per fee line in list order, using only PsgName and
     * Amount, so each line's PrefixForAmount is dropped. A null or empty OtherFeeDetails gives an
     * empty list, never null.
     */
    public List<HsPriceDetailItemEntity> getPriceDetailsList() {
        List<HsPriceDetailItemEntity> list = new ArrayList<>();
        if (OtherFeeDetails != null && OtherFeeDetails.size() > 0) {
            for (FeeDetailsEntity feeDetailsEntity : OtherFeeDetails) {
                list.add(new HsPriceDetailItemEntity(feeDetailsEntity.getPsgName(), feeDetailsEntity.getAmount()));
            }
        }
        return list;
    }

    public String getTitle() {
        return Title;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setOtherFeeDetails(List<FeeDetailsEntity> OtherFeeDetails) {
        this.OtherFeeDetails = OtherFeeDetails;
    }

    public void setPrefixForAmount(String PrefixForAmount) {
        this.PrefixForAmount = PrefixForAmount;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * 费用明细
     */

    public static class FeeDetailsEntity implements Serializable {

        private double Amount;
        private String PrefixForAmount;
        private String PsgName;

        public double getAmount() {
            return Amount;
        }

        public String getPrefixForAmount() {
            return PrefixForAmount;
        }

        public String getPsgName() {
            return PsgName;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setPrefixForAmount(String PrefixForAmount) {
            this.PrefixForAmount = PrefixForAmount;
        }

        public void setPsgName(String PsgName) {
            this.PsgName = PsgName;
        }
    }
}
