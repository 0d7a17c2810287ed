/*
 * Models a page of prepayment records: a list of ItemsEntity rows plus a TotalCount. Each row
 * mostly holds strings and codes exactly as they were set. Two values are derived from
 * BusinessType: getImageType picks an R.mipmap icon resource, and getOrderBusinessType translates
 * the code into a different numbering, returning -1 when it has no match. The two lookups do not
 * cover the same codes. For example, BusinessType 6 gets the order_intlplane icon but an order
 * type of -1.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;

import java.util.List;

public class PrePaymentEntity {

    /**
     * Null until setItems is called, and the getter returns it as is, so callers see null rather
     * than an empty list when no rows were set.
     */
    private List<ItemsEntity> Items;
    /**
     * Set separately from Items, so it need not equal Items.size(); a list of 10 rows can come
     * with a TotalCount of 57.
     */
    private int               TotalCount;

    public List<ItemsEntity> getItems() {
        return Items;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setItems(List<ItemsEntity> Items) {
        this.Items = Items;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public static class ItemsEntity {

        private String AmountDesc;
        private String BalanceDesc;
        private int    BusinessType;
        private String BusinessTypeName;
        private boolean CanLink;
        private String CreateDate;
        private String Id;
        private int    OperationType;
        private String OperationTypeName;
        private String Operator;
        private String OrderId;
        private String OrderNo;
        private String Remark;
        private int    Status;

        public String getAmountDesc() {
            return AmountDesc;
        }

        public String getBalanceDesc() {
            return BalanceDesc;
        }

        public int getBusinessType() {
            return BusinessType;
        }

        public String getBusinessTypeName() {
            return BusinessTypeName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        /**
         * Unlike the other getters, this one turns a null Id into an empty string, so callers can
         * compare or concatenate it without a null check. OrderId and OrderNo get no such guard.
         */
        public String getId() {
            return Id == null ? "" : Id;
        }

        /**
         * Maps BusinessType to an icon resource id, with several codes sharing one icon: 1 and 13
         * both give order_plane, and 16 and 17 both give order_intlhotel. Any code not listed,
         * including 0 when the field was never set, falls to order_other.
         */
        public int getImageType() {
            switch (BusinessType) {
                case 1:
                case 13:
                    return R.mipmap.order_plane;
                case 4:
                case 6:
                case 14:
                    return R.mipmap.order_intlplane;
                case 2:
                case 15:
                    return R.mipmap.order_hotel;
                case 16:
                case 17:
                    return R.mipmap.order_intlhotel;
                case 10:
                case 18:
                    return R.mipmap.order_train;
                case 11:
                case 19:
                    return R.mipmap.order_car_old;
                case 5:
                case 9:
                    return R.mipmap.order_insurance;
                case 23:
                    return R.mipmap.order_recharge;
                case 24:
                    return R.mipmap.order_withdrawal;
                default:
                    return R.mipmap.order_other;
            }
        }

        public int getOperationType() {
            return OperationType;
        }

        public String getOperationTypeName() {
            return OperationTypeName;
        }

        public String getOperator() {
            return Operator;
        }

        /**
         * Translates BusinessType into a different code that is often not the same number: 13
         * becomes 12, 4 becomes 6, 16 becomes 11 and 15 becomes 21. The pairs 10/18 and 11/19 each
         * collapse to one result, 10 and 14. Codes that the icon switch handles but this chain
         * does not, namely 6, 5, 9, 23 and 24, yield -1, so a caller needing a real code has to
         * treat -1 as none.
         */
        public int getOrderBusinessType() {

            if (BusinessType == 1) {
                return 1;
            } else if (BusinessType == 13) {
                return 12;
            } else if (BusinessType == 4) {
                return 6;
            } else if (BusinessType == 14) {
                return 16;
            } else if (BusinessType == 2) {
                return 2;
            } else if (BusinessType == 16) {
                return 11;
            } else if (BusinessType == 15) {
                return 21;
            } else if (BusinessType == 17) {
                return 22;
            } else if (BusinessType == 10 || BusinessType == 18) {
                return 10;
            } else if (BusinessType == 11 || BusinessType == 19) {
                return 14;
            } else {
                return -1;
            }
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getRemark() {
            return Remark;
        }

        public int getStatus() {
            return Status;
        }

        public boolean isCanLink() {
            return CanLink;
        }

        public void setAmountDesc(String AmountDesc) {
            this.AmountDesc = AmountDesc;
        }

        public void setBalanceDesc(String BalanceDesc) {
            this.BalanceDesc = BalanceDesc;
        }

        public void setBusinessType(int BusinessType) {
            this.BusinessType = BusinessType;
        }

        public void setBusinessTypeName(String BusinessTypeName) {
            this.BusinessTypeName = BusinessTypeName;
        }

        public void setCanLink(boolean CanLink) {
            this.CanLink = CanLink;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setOperationType(int OperationType) {
            this.OperationType = OperationType;
        }

        public void setOperationTypeName(String OperationTypeName) {
            this.OperationTypeName = OperationTypeName;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
