/*
 * Carries one application record as a plain mutable bean: a Long id, identifying strings, a
 * numeric Status with a separate display string, two long date values, and several boolean flags.
 * Unlike the entities beside it, it holds no session or DAO reference, so nothing in it reads or
 * writes a database. Every method is a constructor, getter or setter that copies a value with no
 * checks or conversion.
 */
package com.zenvevan.melvelin.db.dao;

public class OrderApply {
    private Long id;
    private String ApplicationID;
    private String ApplicationNO;
    private String Applicant;
    private String PeopleCompany;
    private String TravelReason;
    /**
     * Status and StatusDisplayName are stored independently, and setStatus leaves the display text
     * unchanged. A caller that changes one must also set the other to keep them consistent.
     */
    private int Status;
    private String StatusDisplayName;
    /**
     * Primitive long, so an absent date cannot be represented as null. The no-argument constructor
     * leaves both this field and LastUpdateDate at 0.
     */
    private long ApplyDate;
    private boolean IsDeleted;
    private boolean IsTripBinding;
    private long LastUpdateDate;
    private String UserName;

    /**
     * Only the constructor and setIsNew write this flag; no other method here changes it.
     */
    private boolean IsNew;

    /**
     * Parameters follow field declaration order, with UserName placed just before IsNew. Swapping
     * adjacent String arguments compiles without complaint and stores values in the wrong fields.
     */
    public OrderApply(Long id, String ApplicationID, String ApplicationNO,
            String Applicant, String PeopleCompany, String TravelReason,
            int Status, String StatusDisplayName, long ApplyDate,
            boolean IsDeleted, boolean IsTripBinding, long LastUpdateDate,
            String UserName, boolean IsNew) {
        this.id = id;
        this.ApplicationID = ApplicationID;
        this.ApplicationNO = ApplicationNO;
        this.Applicant = Applicant;
        this.PeopleCompany = PeopleCompany;
        this.TravelReason = TravelReason;
        this.Status = Status;
        this.StatusDisplayName = StatusDisplayName;
        this.ApplyDate = ApplyDate;
        this.IsDeleted = IsDeleted;
        this.IsTripBinding = IsTripBinding;
        this.LastUpdateDate = LastUpdateDate;
        this.UserName = UserName;
        this.IsNew = IsNew;
    }

    /**
     * Leaves the id and every String null, each boolean false, Status 0 and both dates 0.
     */
    public OrderApply() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApplicationID() {
        return this.ApplicationID;
    }

    public void setApplicationID(String ApplicationID) {
        this.ApplicationID = ApplicationID;
    }

    public String getApplicationNO() {
        return this.ApplicationNO;
    }

    public void setApplicationNO(String ApplicationNO) {
        this.ApplicationNO = ApplicationNO;
    }

    public String getApplicant() {
        return this.Applicant;
    }

    public void setApplicant(String Applicant) {
        this.Applicant = Applicant;
    }

    public String getPeopleCompany() {
        return this.PeopleCompany;
    }

    public void setPeopleCompany(String PeopleCompany) {
        this.PeopleCompany = PeopleCompany;
    }

    public String getTravelReason() {
        return this.TravelReason;
    }

    public void setTravelReason(String TravelReason) {
        this.TravelReason = TravelReason;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusDisplayName() {
        return this.StatusDisplayName;
    }

    public void setStatusDisplayName(String StatusDisplayName) {
        this.StatusDisplayName = StatusDisplayName;
    }

    public long getApplyDate() {
        return this.ApplyDate;
    }

    public void setApplyDate(long ApplyDate) {
        this.ApplyDate = ApplyDate;
    }

    public boolean getIsDeleted() {
        return this.IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public boolean getIsTripBinding() {
        return this.IsTripBinding;
    }

    public void setIsTripBinding(boolean IsTripBinding) {
        this.IsTripBinding = IsTripBinding;
    }

    public long getLastUpdateDate() {
        return this.LastUpdateDate;
    }

    public void setLastUpdateDate(long LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public boolean getIsNew() {
        return this.IsNew;
    }

    public void setIsNew(boolean IsNew) {
        this.IsNew = IsNew;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
