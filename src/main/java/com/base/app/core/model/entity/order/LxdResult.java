/*
 * Models a Lxd account response: account number, holder name, status code and description, a total
 * NewLxdCnt, and a list of ItemsEntity records. Each record carries a business type code, order
 * identifiers, a flow number, a time, amounts and description text. Each record also derives two
 * values from BusiType: getImageType picks an order icon resource, and getOrderBusinessType yields
 * a normalized business code. Both methods recognise the same thirteen BusiType codes, so any
 * record that falls to the withdrawal icon also gets -1.
 */
package com.base.app.core.model.entity.order;

import com.base.app.core.R;

import java.util.List;

public class LxdResult {

    private String AcctNo;
    /**
     * No list is created here, so this is null until setLxdRecordList is called.
     */
    private List<ItemsEntity> LxdRecordList;
    private double NewLxdCnt;
    private String Status;
    private String StatusDesc;
    private String UserName;

    public String getAcctNo() {
        return AcctNo;
    }

    public List<ItemsEntity> getLxdRecordList() {
        return LxdRecordList;
    }

    public double getNewLxdCnt() {
        return NewLxdCnt;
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

    public void setLxdRecordList(List<ItemsEntity> LxdRecordList) {
        this.LxdRecordList = LxdRecordList;
    }

    public void setNewLxdCnt(double NewLxdCnt) {
        this.NewLxdCnt = NewLxdCnt;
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
     * One entry of LxdRecordList: plain data with getters and setters, plus the two BusiType
     * mappings at the end.
     */
    public static class ItemsEntity {


        private String BusiOrderNo;
        private int BusiType;
        private String BusiTypeDesc;
        private String CashOrderId;
        private String CreateTime;
        private String FlowNo;
        /**
         * NewLxdBalance and NewLxdCnt are held as double, so they carry binary floating-point
         * rounding when added or compared.
         */
        private double NewLxdBalance;
        private double NewLxdCnt;
        private int OperaType;
        private String OperaTypeDesc;
        private String OrderId;
        private String Remark;
        private String ZalraLioId;
        /**
         * Read through isPosiAndNegaSign. Like every field here, it keeps its Java default, false
         * for this one, until its setter is called.
         */
        private boolean PosiAndNegaSign;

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
         * @return double
         */
        public double getNewLxdBalance() {
            return NewLxdBalance;
        }

        /**
         * @return double
         */
        public double getNewLxdCnt() {
            return NewLxdCnt;
        }

        public int getOperaType() {
            return OperaType;
        }

        public String getOperaTypeDesc() {
            return OperaTypeDesc;
        }

        /**
         * @return String
         */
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

        public void setFlowNo(String FlowNo) {
            this.FlowNo = FlowNo;
        }

        /**
         * @param NewLxdBalance double
         */
        public void setNewLxdBalance(double NewLxdBalance) {
            this.NewLxdBalance = NewLxdBalance;
        }

        /**
         * @param NewLxdCnt double
         */
        public void setNewLxdCnt(double NewLxdCnt) {
            this.NewLxdCnt = NewLxdCnt;
        }

        public void setOperaType(int OperaType) {
            this.OperaType = OperaType;
        }

        public void setOperaTypeDesc(String OperaTypeDesc) {
            this.OperaTypeDesc = OperaTypeDesc;
        }

        /**
         * @param OrderId String
         */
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
         * Checks BusiType against five groups in order: 1, 12, 13 give order_hs_plane; 6, 19, 16
         * give order_hs_intlplane; 2, 21 give order_hs_hotel; 11, 22 give order_hs_intlhotel; 10,
         * 31, 32 give order_hs_train. Any other code, including 0 for an unset field, gets
         * order_withdrawal. For example, BusiType 19 returns R.mipmap.order_hs_intlplane.
         */
        public int getImageType() {
            if (BusiType == 1 || BusiType == 12 || BusiType == 13) {
                //机票
                return R.mipmap.order_hs_plane;
            } else if (BusiType == 6 || BusiType == 19 || BusiType == 16) {
                //国际机票
                return R.mipmap.order_hs_intlplane;
            } else if (BusiType == 2 || BusiType == 21) {
                //酒店
                return R.mipmap.order_hs_hotel;
            } else if (BusiType == 11 || BusiType == 22) {
                //国际酒店
                return R.mipmap.order_hs_intlhotel;
            } else if (BusiType == 10 || BusiType == 31 || BusiType == 32) {
                //火车票
                return R.mipmap.order_hs_train;
            } else {
                //默认提现
                return R.mipmap.order_withdrawal;
            }
        }

        /**
         * Returns the code itself for 1, 12, 13, 6, 16, 19, 2, 21, 11 and 22, so those pass
         * through unchanged. Only the train group is collapsed: 10, 31 and 32 all return 10. For
         * example, BusiType 32 gives 10 here and R.mipmap.order_hs_train from getImageType.
         */
        public int getOrderBusinessType() {
            if (BusiType == 1) {
                //机票
                return 1;
            } else if (BusiType == 12) {
                return 12;
            } else if (BusiType == 13) {
                return 13;
            } else if (BusiType == 6) {
                //国际机票
                return 6;
            } else if (BusiType == 16) {
                return 16;
            } else if (BusiType == 19) {
                return 19;
            } else if (BusiType == 2) {
                //酒店
                return 2;
            } else if (BusiType == 21) {
                return 21;
            } else if (BusiType == 11) {
                //国际酒店
                return 11;
            } else if (BusiType == 22) {
                return 22;
            } else if (BusiType == 10 || BusiType == 31 || BusiType == 32) {
                //火车票
                return 10;
            } else {
                // Reached for every code outside the thirteen above, the same cases in which
                // getImageType returns R.mipmap.order_withdrawal. An unset BusiType of 0 also
                // lands here.
                return -1;
            }
        }
    }
}
