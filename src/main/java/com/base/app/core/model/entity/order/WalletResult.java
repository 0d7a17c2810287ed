/*
 * Holds an account summary (AcctNo, Balance, a Status code with its StatusDesc text, and UserName)
 * plus WalletRecordList, a list of nested ItemsEntity records. Each record keeps its amount,
 * balance, codes and descriptions as set. It also derives two values from BusiType: an R.mipmap
 * icon from getImageType and an order-type code from getOrderBusinessType, which returns -1 for
 * codes it does not list. This ItemsEntity is a separate class from PrePaymentEntity.ItemsEntity
 * in the same package and reads a different set of codes, so the two lookups cannot be swapped.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;

import java.util.List;

public class WalletResult {

    private String                   AcctNo;
    private double                   Balance;
    private String                   Status;
    private String                   StatusDesc;
    private String                   UserName;
    /**
     * Null until set, and getWalletRecordList returns this same reference, so a caller that
     * changes that list changes this object's records.
     */
    private List<ItemsEntity>        WalletRecordList;

    public String getAcctNo() {
        return AcctNo;
    }

    public double getBalance() {
        return Balance;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusDesc() {
        return StatusDesc;
    }

    public String getUserName() {
        return UserName;
    }

    public List<ItemsEntity> getWalletRecordList() {
        return WalletRecordList;
    }

    public void setAcctNo(String AcctNo) {
        this.AcctNo = AcctNo;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStatusDesc(String StatusDesc) {
        this.StatusDesc = StatusDesc;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setWalletRecordList(List<ItemsEntity> WalletRecordList) {
        this.WalletRecordList = WalletRecordList;
    }

    public static class ItemsEntity {
        private double Amount;
        private double Balance;
        private String BusiOrderNo;
        private int    BusiType;
        private String BusiTypeDesc;
        private String CashOrderId;
        private String CreateTime;
        private String FlowNo;
        private int    OperaType;
        private String OperaTypeDesc;
        private String OrderId;
        /**
         * A bare flag; nothing in this class applies it to Amount, so any sign handling is left to
         * whoever reads isPosiAndNegaSign.
         */
        private boolean PosiAndNegaSign;
        private String Remark;
        private String ZalraLioId;

        public double getAmount() {
            return Amount;
        }

        public double getBalance() {
            return Balance;
        }

        public String getBusiOrderNo() {
            return BusiOrderNo;
        }

        public int getBusiType() {
            return BusiType;
        }

        public String getBusiTypeDesc() {
            return BusiTypeDesc;
        }

        public String getCashOrderId() {
            return CashOrderId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getFlowNo() {
            return FlowNo;
        }

        /**
         * Picks the icon by BusiType with no default branch. Any code outside the listed cases,
         * including the unset value 0, leaves the switch and gets order_withdrawal, so a BusiType
         * of 5 shows the withdrawal icon rather than a generic one.
         */
        public int getImageType() {
            switch (BusiType) {
                case 1:
                case 12:
                case 13:
                    return R.mipmap.order_plane;
                case 6:
                case 19:
                case 16:
                    return R.mipmap.order_intlplane;
                case 2:
                case 21:
                    return R.mipmap.order_hotel;
                case 11:
                case 22:
                    return R.mipmap.order_intlhotel;
                case 10:
                case 31:
                case 32:
                    return R.mipmap.order_train;
            }
            return R.mipmap.order_withdrawal;
        }

        public int getOperaType() {
            return OperaType;
        }

        public String getOperaTypeDesc() {
            return OperaTypeDesc;
        }

        /**
         * Returns BusiType unchanged for 1, 12, 13, 6, 16, 19, 2, 21, 11 and 22, maps 31 and 32 to
         * 10 alongside 10 itself, and gives -1 for every other code. This is exactly the set of
         * codes that gets a specific icon in getImageType, so a record shown with the withdrawal
         * fallback icon always returns -1 here.
         */
        public int getOrderBusinessType() {

            if (BusiType == 1) {
                return 1;
            } else if (BusiType == 12) {
                return 12;
            } else if (BusiType == 13) {
                return 13;
            } else if (BusiType == 6) {
                return 6;
            } else if (BusiType == 16) {
                return 16;
            } else if (BusiType == 19) {
                return 19;
            } else if (BusiType == 2) {
                return 2;
            } else if (BusiType == 21) {
                return 21;
            } else if (BusiType == 11) {
                return 11;
            } else if (BusiType == 22) {
                return 22;
            } else if (BusiType == 10 || BusiType == 31 || BusiType == 32) {
                return 10;
            } else {
                return -1;
            }
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getRemark() {
            return Remark;
        }

        public String getZalraLioId() {
            return ZalraLioId;
        }

        public boolean isPosiAndNegaSign() {
            return PosiAndNegaSign;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public void setBusiOrderNo(String BusiOrderNo) {
            this.BusiOrderNo = BusiOrderNo;
        }

        public void setBusiType(int BusiType) {
            this.BusiType = BusiType;
        }

        public void setBusiTypeDesc(String BusiTypeDesc) {
            this.BusiTypeDesc = BusiTypeDesc;
        }

        public void setCashOrderId(String CashOrderId) {
            this.CashOrderId = CashOrderId;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setFlowNo(String FlowNo) {
            this.FlowNo = FlowNo;
        }

        public void setOperaType(int OperaType) {
            this.OperaType = OperaType;
        }

        public void setOperaTypeDesc(String OperaTypeDesc) {
            this.OperaTypeDesc = OperaTypeDesc;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setPosiAndNegaSign(boolean PosiAndNegaSign) {
            this.PosiAndNegaSign = PosiAndNegaSign;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * The parameter is lower-case, so the plain assignment reaches the field without this.
         * Renaming the parameter to match the field would make this line assign the parameter to
         * itself.
         */
        public void setZalraLioId(String zalraLioId) {
            ZalraLioId = zalraLioId;
        }
    }
}
