/*
 * Holds one city record as a mutable bean that greenDAO can bind to a session: a Long id plus
 * twenty-one data fields, filled either through the all-argument constructor or through setters
 * after the no-argument one. Once __setDaoSession has supplied a session, delete, refresh and
 * update pass the entity itself to that session's CityDBDao. Before that call, or after it is made
 * with null, all three throw DaoException without touching the database.
 */
package com.zenvevan.melvelin.db.dao;

import com.greendao.gen.CityDBDao;
import com.greendao.gen.DaoSession;

import org.greenrobot.greendao.DaoException;

public class CityDB {
    /**
     * Boxed Long so a record can exist with no key yet; the no-argument constructor leaves it
     * null, while the primitive fields start at false or 0.
     */
    private Long id;
    private String CityCode;
    private String CityName;
    private String CityPinYinAbbr;
    private String CityPinYin;
    private String Code;
    private String Name;
    private String NameAbbr;
    private String DisplayName;
    private String PinYinAbbr;
    private String PinYin;
    private boolean IsAirport;
    private String NationId;
    private String NationName;
    private boolean IsHot;
    private boolean IsDeleted;
    private String SortType;
    private String expand1;
    private String expand2;
    private String expand3;
    private int CityType;
    private int NationType;
    /**
     * Assigns each parameter to the field of the same name, with NationType taken last. Most
     * parameters are Strings, so swapping two of them at a call site still compiles and silently
     * stores values in the wrong fields.
     */
    public CityDB(Long id, String CityCode, String CityName,
            String CityPinYinAbbr, String CityPinYin, String Code,
            String Name, String NameAbbr, String DisplayName,
            String PinYinAbbr, String PinYin, boolean IsAirport,
            String NationId, String NationName, boolean IsHot,
            boolean IsDeleted, String SortType, String expand1, String expand2,
            String expand3, int CityType,int NationType) {
        this.id = id;
        this.CityCode = CityCode;
        this.CityName = CityName;
        this.CityPinYinAbbr = CityPinYinAbbr;
        this.CityPinYin = CityPinYin;
        this.Code = Code;
        this.Name = Name;
        this.NameAbbr = NameAbbr;
        this.DisplayName = DisplayName;
        this.PinYinAbbr = PinYinAbbr;
        this.PinYin = PinYin;
        this.IsAirport = IsAirport;
        this.NationId = NationId;
        this.NationName = NationName;
        this.IsHot = IsHot;
        this.IsDeleted = IsDeleted;
        this.SortType = SortType;
        this.expand1 = expand1;
        this.expand2 = expand2;
        this.expand3 = expand3;
        this.CityType = CityType;
        this.NationType=NationType;
    }

    /**
     * Leaves every String and the id null, every boolean false and both int fields 0; the setters
     * are then the only way to fill the record.
     */
    public CityDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityCode() {
        return this.CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCityName() {
        return this.CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityPinYinAbbr() {
        return this.CityPinYinAbbr;
    }

    public void setCityPinYinAbbr(String CityPinYinAbbr) {
        this.CityPinYinAbbr = CityPinYinAbbr;
    }

    public String getCityPinYin() {
        return this.CityPinYin;
    }

    public void setCityPinYin(String CityPinYin) {
        this.CityPinYin = CityPinYin;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNameAbbr() {
        return this.NameAbbr;
    }

    public void setNameAbbr(String NameAbbr) {
        this.NameAbbr = NameAbbr;
    }

    public String getDisplayName() {
        return this.DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getPinYinAbbr() {
        return this.PinYinAbbr;
    }

    public void setPinYinAbbr(String PinYinAbbr) {
        this.PinYinAbbr = PinYinAbbr;
    }

    public String getPinYin() {
        return this.PinYin;
    }

    public void setPinYin(String PinYin) {
        this.PinYin = PinYin;
    }

    /**
     * Boolean accessors keep the get prefix together with the Is in the field name, so the
     * property reads getIsAirport rather than isAirport; IsHot and IsDeleted follow the same
     * pattern.
     */
    public boolean getIsAirport() {
        return this.IsAirport;
    }

    public void setIsAirport(boolean IsAirport) {
        this.IsAirport = IsAirport;
    }

    public String getNationId() {
        return this.NationId;
    }

    public void setNationId(String NationId) {
        this.NationId = NationId;
    }

    public String getNationName() {
        return this.NationName;
    }

    public void setNationName(String NationName) {
        this.NationName = NationName;
    }

    public boolean getIsHot() {
        return this.IsHot;
    }

    public void setIsHot(boolean IsHot) {
        this.IsHot = IsHot;
    }

    public boolean getIsDeleted() {
        return this.IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getSortType() {
        return this.SortType;
    }

    public void setSortType(String SortType) {
        this.SortType = SortType;
    }

    public String getExpand1() {
        return this.expand1;
    }

    public void setExpand1(String expand1) {
        this.expand1 = expand1;
    }

    public String getExpand2() {
        return this.expand2;
    }

    public void setExpand2(String expand2) {
        this.expand2 = expand2;
    }

    public String getExpand3() {
        return this.expand3;
    }

    public void setExpand3(String expand3) {
        this.expand3 = expand3;
    }

    public int getCityType() {
        return this.CityType;
    }

    public void setCityType(int CityType) {
        this.CityType = CityType;
    }

    /**
     * Transient, so Java serialization skips it. A null value here is what marks the entity as
     * detached, and it is the only thing delete, refresh and update check.
     */
    private transient CityDBDao myDao;

    private transient DaoSession daoSession;

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Checking first turns a missing binding into a DaoException with a clear message, instead
        // of a NullPointerException from the call below.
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
        // Reloads this object's fields from the stored row, so values changed through setters and
        // not yet written are overwritten.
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
        // The DAO is taken from the session each time. Passing null clears both references, which
        // detaches the entity and makes the three methods above throw again.
        myDao = daoSession != null ? daoSession.getCityDBDao() : null;
    }

    /**
     * Declared apart from the other accessors but backed by the same kind of field; the
     * constructor sets it from its final argument.
     */
    public int getNationType() {
        return NationType;
    }

    public void setNationType(int nationType) {
        NationType = nationType;
    }
}
