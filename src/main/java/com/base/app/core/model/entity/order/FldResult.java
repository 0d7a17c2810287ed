/*
 * Holds an account summary with an account number, a count, status text, a user name and a list of
 * flow records. Each ItemsEntity record keeps one business entry and derives two values from its
 * BusiType code: an order business type and an icon resource. Both derivations use the same code
 * groups, so a record with an unlisted code gets -1 and the withdrawal icon together.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;

import java.util.List;

public class FldResult {

    private String AcctNo;
    private double FldCnt;
    private String Status;
    private String StatusDesc;
    private String UserName;
    /**
     * Null until setRecords is called; the list is stored as given.
     */
    private List<ItemsEntity> Records;

    public String getAcctNo() {
        return AcctNo;
    }

    public double getFldCnt() {
        return FldCnt;
    }

    public List<ItemsEntity> getRecords() {
        return Records;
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

    public void setAcctNo(String AcctNo) {
        this.AcctNo = AcctNo;
    }

    public void setFldCnt(double FldCnt) {
        this.FldCnt = FldCnt;
    }

    public void setRecords(List<ItemsEntity> Records) {
        this.Records = Records;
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

    /**
     * One flow record; all fields are plain values filled by setters, null, zero or false until
     * set.
     */
    public static class ItemsEntity {

        private String BusiOrderNo;
        /**
         * Drives both derived getters at the end of this class; only the codes they list are
         * recognised.
         */
        private int BusiType;
        private String BusiTypeDesc;
        private String CashOrderId;
        private String CreateTime;
        private double FldBalance;
        private double FldCnt;
        private String FlowNo;
        private int OperaType;
        private String OperaTypeDesc;
        private String OrderId;
        private boolean PosiAndNegaSign;
        private String Remark;
        private String ZalraLioId;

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

        public double getFldBalance() {
            return FldBalance;
        }

        public double getFldCnt() {
            return FldCnt;
        }

        public String getFlowNo() {
            return FlowNo;
        }

        public int getOperaType() {
            return OperaType;
        }

        public String getOperaTypeDesc() {
            return OperaTypeDesc;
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

        public void setFldBalance(double FldBalance) {
            this.FldBalance = FldBalance;
        }

        public void setFldCnt(double FldCnt) {
            this.FldCnt = FldCnt;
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

        public void setZalraLioId(String ZalraLioId) {
            this.ZalraLioId = ZalraLioId;
        }

        /**
         * Codes 1, 2, 6, 11, 12, 13, 16, 19, 21 and 22 are returned unchanged. Codes 10, 31 and 32
         * all collapse to 10, and any other code gives -1. For example, BusiType 31 returns 10 and
         * BusiType 5 returns -1. The branches do not overlap, so their order does not change the
         * result.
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
            }
            return -1;
        }

        /**
         * Groups codes by icon: 1, 12 and 13 use order_plane; 6, 19 and 16 use order_intlplane; 2
         * and 21 use order_hotel; 11 and 22 use order_intlhotel; 10, 31 and 32 use order_train;
         * anything else falls back to order_withdrawal. For example, BusiType 19 gives
         * order_intlplane, while getOrderBusinessType keeps it as 19.
         */
        public int getImageType() {
            if (BusiType == 1
                    || BusiType == 12
                    || BusiType == 13) {
                return R.mipmap.order_plane;
            } else if (BusiType == 6
                    || BusiType == 19
                    || BusiType == 16) {
                return R.mipmap.order_intlplane;
            } else if (BusiType == 2
                    || BusiType == 21) {
                return R.mipmap.order_hotel;
            } else if (BusiType == 11
                    || BusiType == 22) {
                return R.mipmap.order_intlhotel;
            } else if (BusiType == 10
                    || BusiType == 31
                    || BusiType == 32) {
                return R.mipmap.order_train;
            }
            return R.mipmap.order_withdrawal;
        }
    }
}
