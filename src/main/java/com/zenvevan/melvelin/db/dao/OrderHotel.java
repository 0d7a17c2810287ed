/*
 * Holds one hotel order as a mutable bean that greenDAO can bind to a session. It groups booking
 * identity, stay dates, counts, prices, several numeric status codes with their display strings,
 * and payment state. Data enters through the 33-argument constructor or through setters after the
 * no-argument one. No method cross-checks fields, so NightAmount and the check-in and check-out
 * strings are stored exactly as given. After __setDaoSession supplies a session, delete, refresh
 * and update hand this object to the session's OrderHotelDao; without a session, or after a null
 * one, they throw DaoException.
 */
package com.zenvevan.melvelin.db.dao;

import com.greendao.gen.DaoSession;
import com.greendao.gen.OrderHotelDao;

import org.greenrobot.greendao.DaoException;

public class OrderHotel {
    /**
     * Boxed Long, so a record can exist without a key; the no-argument constructor leaves it null.
     */
    private Long id;
    private String OrderID;
    private String OrderNumber;
    private String OrderPersonName;
    /**
     * Both stay dates are plain Strings, and nothing here parses or compares them, so a check-out
     * date earlier than the check-in date is accepted unchanged. BookDate is handled the same way.
     */
    private String CheckInDate;
    private String CheckOutDate;
    private boolean IsInternational;
    /**
     * OrderStatus and OrderStatusShow are independent fields. If setOrderStatus changes the code
     * from 1 to 2, the old display text stays until setOrderStatusShow is also called.
     * ApprovalStatus and ApprovalStatusShow behave the same way.
     */
    private int OrderStatus;
    private String OrderStatusShow;
    private String CmpID;
    private String CmpName;
    private String CustID;
    private String HotelID;
    private String HotelName;
    /**
     * Neither count is derived from the dates or validated, so 0 or a negative value is stored as
     * given.
     */
    private int NightAmount;
    private int RoomAmount;
    private String RoomType;
    private String Resource;
    private int ApprovalStatus;
    private String ApprovalStatusShow;
    private int AdvanceStatus;
    private String BookDate;
    /**
     * Prices are doubles, so sums built from them are not exact; 0.1 + 0.2 gives
     * 0.30000000000000004. This class only stores the values and does no arithmetic or rounding.
     */
    private double TotalPrice;
    private double ServicePrice;
    private double PrivilegePrice;
    private String SettlementPeriod;
    private String TravelOrderID;
    private String HotelPlanID;
    private int OrderType;
    private int PayType;
    private int PayStatus;
    private int GuaranteeStatus;

    /**
     * Only the constructor and setIsNew write this flag; no other method here changes it.
     */
    private boolean IsNew;

    /**
     * Assigns each of the 33 parameters to the field of the same name in declaration order. Many
     * neighbouring parameters share a type (String, int or double), so a swapped argument compiles
     * silently; TotalPrice and ServicePrice, for example, can be exchanged without any error.
     */
    public OrderHotel(Long id, String OrderID, String OrderNumber,
            String OrderPersonName, String CheckInDate, String CheckOutDate,
            boolean IsInternational, int OrderStatus, String OrderStatusShow,
            String CmpID, String CmpName, String CustID, String HotelID,
            String HotelName, int NightAmount, int RoomAmount, String RoomType,
            String Resource, int ApprovalStatus, String ApprovalStatusShow,
            int AdvanceStatus, String BookDate, double TotalPrice,
            double ServicePrice, double PrivilegePrice,
            String SettlementPeriod, String TravelOrderID, String HotelPlanID,
            int OrderType, int PayType, int PayStatus, int GuaranteeStatus,
            boolean IsNew) {
        this.id = id;
        this.OrderID = OrderID;
        this.OrderNumber = OrderNumber;
        this.OrderPersonName = OrderPersonName;
        this.CheckInDate = CheckInDate;
        this.CheckOutDate = CheckOutDate;
        this.IsInternational = IsInternational;
        this.OrderStatus = OrderStatus;
        this.OrderStatusShow = OrderStatusShow;
        this.CmpID = CmpID;
        this.CmpName = CmpName;
        this.CustID = CustID;
        this.HotelID = HotelID;
        this.HotelName = HotelName;
        this.NightAmount = NightAmount;
        this.RoomAmount = RoomAmount;
        this.RoomType = RoomType;
        this.Resource = Resource;
        this.ApprovalStatus = ApprovalStatus;
        this.ApprovalStatusShow = ApprovalStatusShow;
        this.AdvanceStatus = AdvanceStatus;
        this.BookDate = BookDate;
        this.TotalPrice = TotalPrice;
        this.ServicePrice = ServicePrice;
        this.PrivilegePrice = PrivilegePrice;
        this.SettlementPeriod = SettlementPeriod;
        this.TravelOrderID = TravelOrderID;
        this.HotelPlanID = HotelPlanID;
        this.OrderType = OrderType;
        this.PayType = PayType;
        this.PayStatus = PayStatus;
        this.GuaranteeStatus = GuaranteeStatus;
        this.IsNew = IsNew;
    }

    /**
     * Leaves the id and every String null, each boolean false, and every int and double 0 until
     * setters run.
     */
    public OrderHotel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderID() {
        return this.OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderNumber() {
        return this.OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getOrderPersonName() {
        return this.OrderPersonName;
    }

    public void setOrderPersonName(String OrderPersonName) {
        this.OrderPersonName = OrderPersonName;
    }

    public String getCheckInDate() {
        return this.CheckInDate;
    }

    public void setCheckInDate(String CheckInDate) {
        this.CheckInDate = CheckInDate;
    }

    public String getCheckOutDate() {
        return this.CheckOutDate;
    }

    public void setCheckOutDate(String CheckOutDate) {
        this.CheckOutDate = CheckOutDate;
    }

    public boolean getIsInternational() {
        return this.IsInternational;
    }

    public void setIsInternational(boolean IsInternational) {
        this.IsInternational = IsInternational;
    }

    public int getOrderStatus() {
        return this.OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getOrderStatusShow() {
        return this.OrderStatusShow;
    }

    public void setOrderStatusShow(String OrderStatusShow) {
        this.OrderStatusShow = OrderStatusShow;
    }

    public String getCmpID() {
        return this.CmpID;
    }

    public void setCmpID(String CmpID) {
        this.CmpID = CmpID;
    }

    public String getCmpName() {
        return this.CmpName;
    }

    public void setCmpName(String CmpName) {
        this.CmpName = CmpName;
    }

    public String getCustID() {
        return this.CustID;
    }

    public void setCustID(String CustID) {
        this.CustID = CustID;
    }

    public String getHotelID() {
        return this.HotelID;
    }

    public void setHotelID(String HotelID) {
        this.HotelID = HotelID;
    }

    public String getHotelName() {
        return this.HotelName;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public int getNightAmount() {
        return this.NightAmount;
    }

    public void setNightAmount(int NightAmount) {
        this.NightAmount = NightAmount;
    }

    public int getRoomAmount() {
        return this.RoomAmount;
    }

    public void setRoomAmount(int RoomAmount) {
        this.RoomAmount = RoomAmount;
    }

    public String getRoomType() {
        return this.RoomType;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public String getResource() {
        return this.Resource;
    }

    public void setResource(String Resource) {
        this.Resource = Resource;
    }

    public int getApprovalStatus() {
        return this.ApprovalStatus;
    }

    public void setApprovalStatus(int ApprovalStatus) {
        this.ApprovalStatus = ApprovalStatus;
    }

    public String getApprovalStatusShow() {
        return this.ApprovalStatusShow;
    }

    public void setApprovalStatusShow(String ApprovalStatusShow) {
        this.ApprovalStatusShow = ApprovalStatusShow;
    }

    public int getAdvanceStatus() {
        return this.AdvanceStatus;
    }

    public void setAdvanceStatus(int AdvanceStatus) {
        this.AdvanceStatus = AdvanceStatus;
    }

    public String getBookDate() {
        return this.BookDate;
    }

    public void setBookDate(String BookDate) {
        this.BookDate = BookDate;
    }

    public double getTotalPrice() {
        return this.TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public double getServicePrice() {
        return this.ServicePrice;
    }

    public void setServicePrice(double ServicePrice) {
        this.ServicePrice = ServicePrice;
    }

    public double getPrivilegePrice() {
        return this.PrivilegePrice;
    }

    public void setPrivilegePrice(double PrivilegePrice) {
        this.PrivilegePrice = PrivilegePrice;
    }

    public String getSettlementPeriod() {
        return this.SettlementPeriod;
    }

    public void setSettlementPeriod(String SettlementPeriod) {
        this.SettlementPeriod = SettlementPeriod;
    }

    public String getTravelOrderID() {
        return this.TravelOrderID;
    }

    public void setTravelOrderID(String TravelOrderID) {
        this.TravelOrderID = TravelOrderID;
    }

    public String getHotelPlanID() {
        return this.HotelPlanID;
    }

    public void setHotelPlanID(String HotelPlanID) {
        this.HotelPlanID = HotelPlanID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getPayType() {
        return this.PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public int getPayStatus() {
        return this.PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getGuaranteeStatus() {
        return this.GuaranteeStatus;
    }

    public void setGuaranteeStatus(int GuaranteeStatus) {
        this.GuaranteeStatus = GuaranteeStatus;
    }

    public boolean getIsNew() {
        return this.IsNew;
    }

    public void setIsNew(boolean IsNew) {
        this.IsNew = IsNew;
    }

    /**
     * Transient, so Java serialization skips it. Null here marks the entity as detached, and it is
     * the only thing the three persistence methods check.
     */
    private transient OrderHotelDao myDao;

    private transient DaoSession daoSession;

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Failing early gives a DaoException with a clear message instead of a
        // NullPointerException from the call below.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the fields from the stored row, discarding any setter changes that have not yet
        // been written.
        myDao.refresh(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to the row that matches this entity's key.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is fetched from the session on every call. A null session clears both references
        // and detaches the entity, so delete, refresh and update throw again.
        myDao = daoSession != null ? daoSession.getOrderHotelDao() : null;
    }

}
