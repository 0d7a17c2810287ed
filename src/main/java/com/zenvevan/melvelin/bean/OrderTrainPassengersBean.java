/*
 * Holds one passenger of a train order: name, credential, contacts, cost allocation, price,
 * service charge, departure times, seat and numeric issue status.
 */
package com.zenvevan.melvelin.bean;

public class OrderTrainPassengersBean {
    public long DepTime;
    public double Price;
    /**
     * Flags for whether notices go to this passenger by email and by SMS.
     */
    public boolean SendEmail;
    public boolean SendSMS;
    public double ServiceCharge;
    public String BU;
    public String CostCenter;
    public String CredentialNo;
    public String CredentialTypeName;
    public String DptName;
    public String Email;
    public String Id;
    public int IssueStatus;
    public String Name;
    public long OriDepTime;
    public String SeatTypeName;
    public String Tel;
    /***本地使用*/
    public boolean isSelected;
}
