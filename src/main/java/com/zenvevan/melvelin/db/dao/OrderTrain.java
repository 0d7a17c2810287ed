/*
 * Holds one train order as a database row: order number, creation date, route, a numeric price,
 * status and vetting values, and a list of departure dates. It is a plain value until a DaoSession
 * arrives through __setDaoSession. After that, delete, refresh and update act on the row whose key
 * is id, and they throw DaoException while no session is set. Status ids and their names are set
 * independently, so they agree only when the caller keeps them in step.
 */
package com.zenvevan.melvelin.db.dao;

import com.greendao.gen.DaoSession;
import com.greendao.gen.OrderTrainDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Row of the OrderTrainDao table, missing from the tree; written in the form greenDAO 3.3.0 generates
 * from the columns, converter and session calls that OrderTrainDao makes.
 */
public class OrderTrain {
    /**
     * Key column as a nullable Long; without it, the row can't be found for delete, refresh or
     * update.
     */
    private Long id;
    private String OrderID;
    private String OrderNo;
    private String CreateDate;
    private String Name;
    private String Route;
    /**
     * A double, unlike the text price of OrderFlight, so sums on it follow floating-point
     * rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Price;
    private int StatusId;
    private String StatusName;
    private int VettingStatusId;
    private String VettingStatusName;
    /**
     * Travel dates as a list. Through the comma-joining StringConverter, ["d1","d2"] is stored as
     * d1,d2, and an empty list comes back as one empty string.
     */
    private List<String> DepartureDates;
    private boolean IsNew;

    /**
     * Copies the thirteen values as given. Several String parameters sit side by side, so swapping
     * two of them still compiles.
     */
    public OrderTrain(Long id, String OrderID, String OrderNo, String CreateDate, String Name, String Route, double Price, int StatusId, String StatusName, int VettingStatusId, String VettingStatusName, List<String> DepartureDates, boolean IsNew) {
        this.id = id;
        this.OrderID = OrderID;
        this.OrderNo = OrderNo;
        this.CreateDate = CreateDate;
        this.Name = Name;
        this.Route = Route;
        this.Price = Price;
        this.StatusId = StatusId;
        this.StatusName = StatusName;
        this.VettingStatusId = VettingStatusId;
        this.VettingStatusName = VettingStatusName;
        this.DepartureDates = DepartureDates;
        this.IsNew = IsNew;
    }

    public OrderTrain() {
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

    public String getOrderNo() {
        return this.OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getCreateDate() {
        return this.CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getRoute() {
        return this.Route;
    }

    public void setRoute(String Route) {
        this.Route = Route;
    }

    public double getPrice() {
        return this.Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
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

    public List<String> getDepartureDates() {
        return this.DepartureDates;
    }

    public void setDepartureDates(List<String> DepartureDates) {
        this.DepartureDates = DepartureDates;
    }

    public boolean getIsNew() {
        return this.IsNew;
    }

    public void setIsNew(boolean IsNew) {
        this.IsNew = IsNew;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderTrainDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The same guard as in refresh and update: with no session there is no DAO to act through.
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
        // Overwrites this object's fields with the stored row, discarding unsaved edits.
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
        // Pushes every field to the stored row by key; this is the only step here that persists
        // setter changes.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao and so detaches the entity.
        myDao = daoSession != null ? daoSession.getOrderTrainDao() : null;
    }
}
