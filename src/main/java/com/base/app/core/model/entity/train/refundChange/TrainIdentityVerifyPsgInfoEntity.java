/*
 * Holds one passenger's identity-verification data for a train order: order number, passenger key,
 * name, credential, verification status and an official-site account description. The constructor
 * fills everything except the description from a TrainPassengerEntity, and the rest is plain
 * getters and setters.
 */
package com.base.app.core.model.entity.train.refundChange;

import com.base.app.core.model.entity.train.order.TrainPassengerEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;

public class TrainIdentityVerifyPsgInfoEntity {
    private CredentialEntity Credential;//	证件信息	CredentialEntity
    private int IdentityVerifyStatus;//	证件识别状态	int
    private String Name;//	姓名
    /**
     * The constructor never sets this, so it stays null until setOfficialAccountDesc is called.
     */
    private String OfficialAccountDesc;//	官网账号描述
    private String OrderID;//	订单号
    private String UpID;//	乘机人

    /**
     * The order number is stored even when psg is null; then UpID, Name and Credential stay null
     * and IdentityVerifyStatus keeps the int default 0.
     */
    public TrainIdentityVerifyPsgInfoEntity(String mOrderId, TrainPassengerEntity psg) {
        this.OrderID = mOrderId;
        if (psg!=null){
            this.UpID = psg.getUpID();
            this.Name = psg.getName();
            this.Credential = psg.getCredential();
            this.IdentityVerifyStatus = psg.getIdentityVerifyStatus();
        }
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public int getIdentityVerifyStatus() {
        return IdentityVerifyStatus;
    }

    public String getName() {
        return Name;
    }

    public String getOfficialAccountDesc() {
        return OfficialAccountDesc;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getUpID() {
        return UpID;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public void setIdentityVerifyStatus(int identityVerifyStatus) {
        IdentityVerifyStatus = identityVerifyStatus;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOfficialAccountDesc(String officialAccountDesc) {
        OfficialAccountDesc = officialAccountDesc;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }
}
