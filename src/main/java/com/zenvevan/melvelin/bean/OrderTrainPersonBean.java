/*
 * Holds one ticket of a train order: passenger, credential, train, seat and position, price,
 * refund and service charge, departure times and issue status both as a code and as a name.
 */
package com.zenvevan.melvelin.bean;

public class OrderTrainPersonBean {
    public long DepTime;
    public double Price;
    public String CredentialNo;
    public String Id;
    public String PsgName;
    public double Refunds;
    /**
     * 是否显示“改签未处理按钮”
     */
    public boolean IsChangeUnHandled;
    public double ServiceCharge;
    public String TrainCode;
    public String SeatTypeName;
    public String SeatPosition;
    public String CredentialTypeName;
    public long OriDepTime;
    public String IssueStatusName;
    public int IssueStatus;
    /*************本地使用*****************/
    /**
     * 是否选中
     */
    public boolean isSelected;
}
