/*
 * Holds one flight order as a database row: route, contacts, price text, status, vetting and
 * payment values, and a list of departure dates. An instance is a plain value until
 * __setDaoSession hands it a session. Only then can delete, refresh and update reach the stored
 * row, and each throws DaoException while no session is set. Nothing here checks or links the
 * values, so a status id and its name agree only when the caller sets them together.
 */
package com.zenvevan.melvelin.db.dao;

import com.greendao.gen.DaoSession;
import com.greendao.gen.OrderFlightDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Row of the OrderFlightDao table, missing from the tree; written in the form greenDAO 3.3.0 generates
 * from the columns, converter and session calls that OrderFlightDao makes.
 */
public class OrderFlight {
    /**
     * Row key, boxed so it can be null on an entity with no key yet; the int and boolean columns
     * can't be null and read as 0 or false when unset.
     */
    private Long id;
    private String OrderID;
    private String TravelId;
    private String Route;
    private String Name;
    private String ContName;
    private String ContMobile;
    private String ContEmail;
    /**
     * Kept as a list in memory. If it goes through the comma-joining StringConverter, ["a","b"] is
     * stored as a,b, while an empty list is stored as an empty string and read back as a list
     * holding one empty string.
     */
    private List<String> DepartureDates;
    private String SettlTypeName;
    /**
     * The price is kept as text and never parsed here, while OrderTrain keeps its price as a
     * double.
     */
    private String TotalPrice;
    /**
     * Each status id and its name are separate columns with independent setters; the same holds
     * for VettingStatusId and VettingStatusName.
     */
    private int StatusId;
    private String StatusName;
    private int VettingStatusId;
    private String VettingStatusName;
    private int PayType;
    private int PayStatus;
    private String OrderDate;
    private boolean IsNew;
    private int TicketSourceType;

    /**
     * Assigns every column as given, with no checks. Many parameters share a type (String, int),
     * so a call with two of them swapped still compiles and stores values in the wrong columns.
     */
    public OrderFlight(Long id, String OrderID, String TravelId, String Route, String Name, String ContName, String ContMobile, String ContEmail, List<String> DepartureDates, String SettlTypeName, String TotalPrice, int StatusId, String StatusName, int VettingStatusId, String VettingStatusName, int PayType, int PayStatus, String OrderDate, boolean IsNew, int TicketSourceType) {
        this.id = id;
        this.OrderID = OrderID;
        this.TravelId = TravelId;
        this.Route = Route;
        this.Name = Name;
        this.ContName = ContName;
        this.ContMobile = ContMobile;
        this.ContEmail = ContEmail;
        this.DepartureDates = DepartureDates;
        this.SettlTypeName = SettlTypeName;
        this.TotalPrice = TotalPrice;
        this.StatusId = StatusId;
        this.StatusName = StatusName;
        this.VettingStatusId = VettingStatusId;
        this.VettingStatusName = VettingStatusName;
        this.PayType = PayType;
        this.PayStatus = PayStatus;
        this.OrderDate = OrderDate;
        this.IsNew = IsNew;
        this.TicketSourceType = TicketSourceType;
    }

    /**
     * Leaves id and the other references null, the numbers 0 and IsNew false; the entity is also
     * detached until a session is set.
     */
    public OrderFlight() {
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

    public String getTravelId() {
        return this.TravelId;
    }

    public void setTravelId(String TravelId) {
        this.TravelId = TravelId;
    }

    public String getRoute() {
        return this.Route;
    }

    public void setRoute(String Route) {
        this.Route = Route;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContName() {
        return this.ContName;
    }

    public void setContName(String ContName) {
        this.ContName = ContName;
    }

    public String getContMobile() {
        return this.ContMobile;
    }

    public void setContMobile(String ContMobile) {
        this.ContMobile = ContMobile;
    }

    public String getContEmail() {
        return this.ContEmail;
    }

    public void setContEmail(String ContEmail) {
        this.ContEmail = ContEmail;
    }

    public List<String> getDepartureDates() {
        return this.DepartureDates;
    }

    public void setDepartureDates(List<String> DepartureDates) {
        this.DepartureDates = DepartureDates;
    }

    public String getSettlTypeName() {
        return this.SettlTypeName;
    }

    public void setSettlTypeName(String SettlTypeName) {
        this.SettlTypeName = SettlTypeName;
    }

    public String getTotalPrice() {
        return this.TotalPrice;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public int getStatusId() {
        return this.StatusId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public String getStatusName() {
        return this.StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public int getVettingStatusId() {
        return this.VettingStatusId;
    }

    public void setVettingStatusId(int VettingStatusId) {
        this.VettingStatusId = VettingStatusId;
    }

    public String getVettingStatusName() {
        return this.VettingStatusName;
    }

    public void setVettingStatusName(String VettingStatusName) {
        this.VettingStatusName = VettingStatusName;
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

    public String getOrderDate() {
        return this.OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public boolean getIsNew() {
        return this.IsNew;
    }

    public void setIsNew(boolean IsNew) {
        this.IsNew = IsNew;
    }

    public int getTicketSourceType() {
        return this.TicketSourceType;
    }

    public void setTicketSourceType(int TicketSourceType) {
        this.TicketSourceType = TicketSourceType;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderFlightDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Guards against use before __setDaoSession, or after it was called with null; an entity
        // made with new stays detached until its session is set.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the stored row by this entity's key, so id must be set; the field values remain
        // in this object afterwards.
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
        // Reloads every field from the stored row with the same key, replacing any change not yet
        // written with update.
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
        // Writes all of this object's columns to the row with its key; setter changes stay only in
        // memory until this runs.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so later delete, refresh or update calls throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getOrderFlightDao() : null;
    }
}
