/*
 * Holds a hotel credit card: its type, number, CVV, expiry, holder name and credential. The card
 * number and CVV are kept in the form AESUtil.decrypt reads, and only the Show getters return
 * plain text. The expiry is stored as a month and a full year, but is read and written as a
 * four-character MMYY string. The copy constructor stamps the current user id from SPUtil onto the
 * copy.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.user.CardTypeEntity;
import com.base.app.core.model.entity.user.IdentityEntity;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.AESUtil;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

public class CreditCardEntity implements Serializable {

    private String UserID;//用户id
    private int CreditCardTypeOptions;//信用卡类型选项
    private String CreditCardType;//信用卡类型
    /**
     * Holds the value getCardNumberShow decrypts; getCardNumber returns it unchanged.
     */
    private String CardNumber;
    private String CVV;
    /**
     * Holds the full year, for example 2025; getExpireDate subtracts 2000 before formatting.
     */
    private int ExpireYear;
    private int ExpireMonth;
    private String HolderName;
    private int CredentialTypeOptions;//证件类型选项
    private String CredentialType;//证件类型
    private String CredentialNo;//证件号码

    public CreditCardEntity() {
    }

    /**
     * UserID always comes from the stored UserId preference, or an empty string when unset, never
     * from model. A null model yields a copy with only UserID filled.
     */
    public CreditCardEntity(CreditCardEntity model) {
        this.UserID = SPUtil.get("UserId", "");
        if (model != null) {
            this.CreditCardTypeOptions = model.getCreditCardTypeOptions();
            this.CreditCardType = model.getCreditCardType();
            this.CardNumber = model.getCardNumber();
            this.CVV = model.getCVV();
            this.ExpireYear = model.getExpireYear();
            this.ExpireMonth = model.getExpireMonth();
            this.HolderName = model.getHolderName();
            this.CredentialTypeOptions = model.getCredentialTypeOptions();
            this.CredentialType = model.getCredentialType();
            this.CredentialNo = model.getCredentialNo();
        }
    }

    /**
     * Reads MMYY: for 0825 the first two characters give month 8 and the next two give 25, stored
     * as year 2025. Input shorter than four characters throws StringIndexOutOfBoundsException, and
     * null throws NullPointerException. Characters after the fourth are ignored.
     */
    public void setExpireDate(String cardDate) {
        ExpireMonth = StrUtil.strToInt(cardDate.substring(0, 2), 0);
        ExpireYear = StrUtil.strToInt(cardDate.substring(2, 4), 0) + 2000;
    }

    /**
     * A null card type leaves both card fields unchanged; setIdentityType below does the same for
     * the credential fields.
     */
    public void setCardType(CardTypeEntity cardType) {
        if (cardType != null) {
            this.CreditCardTypeOptions = cardType.getCardType();
            this.CreditCardType = cardType.getCardName();
        }
    }

    public void setIdentityType(IdentityEntity identityType) {
        if (identityType != null) {
            this.CredentialTypeOptions = identityType.getIdentityType();
            this.CredentialType = identityType.getIdentityName();
        }
    }

    public String getExpireDate() {
        // Month 0, the default before any expiry is set, gives an empty string rather than a zero
        // date.
        if (ExpireMonth == 0) return "";
        // Reverses setExpireDate: month 8 and year 2025 produce the parts 08 and 25, joined by
        // StrUtil.appendTo.
        return StrUtil.appendTo(getFormat(ExpireMonth), getFormat(ExpireYear - 2000));

    }

    /**
     * The pattern 00 pads to at least two digits, so 5 becomes 05 and 12 stays 12.
     */
    private String getFormat(int timeUnit) {
        try {
            return new DecimalFormat("00")
                    .format(Integer.parseInt(String.valueOf(timeUnit)));
        } catch (Exception e) {
            e.printStackTrace();
            return "00";
        }
    }

    /**
     * Decrypts only a non-empty value; null or empty gives an empty string.
     */
    public String getCardNumberShow() {
        if (StrUtil.isNotEmpty(CardNumber)) {
            return AESUtil.decrypt(CardNumber);
        } else {
            return "";
        }
    }

    public String getCVVShow() {
        if (StrUtil.isNotEmpty(CVV)) {
            return AESUtil.decrypt(CVV);
        } else {
            return "";
        }
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }


    public int getExpireYear() {
        return ExpireYear;
    }

    public void setExpireYear(int expireYear) {
        ExpireYear = expireYear;
    }

    public int getExpireMonth() {
        return ExpireMonth;
    }

    public void setExpireMonth(int expireMonth) {
        ExpireMonth = expireMonth;
    }

    public String getCreditCardType() {
        return CreditCardType;
    }

    public void setCreditCardType(String creditCardType) {
        CreditCardType = creditCardType;
    }

    public String getCVV() {
        return CVV;
    }

    public void setCVV(String CVV) {
        this.CVV = CVV;
    }

    public String getHolderName() {
        return HolderName;
    }

    public String getCredentialType() {
        return CredentialType;
    }

    public void setCredentialType(String credentialType) {
        CredentialType = credentialType;
    }

    public void setHolderName(String holderName) {
        HolderName = holderName;
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public int getCredentialTypeOptions() {
        return CredentialTypeOptions;
    }

    public void setCredentialTypeOptions(int credentialTypeOptions) {
        CredentialTypeOptions = credentialTypeOptions;
    }

    public int getCreditCardTypeOptions() {
        return CreditCardTypeOptions;
    }

    public void setCreditCardTypeOptions(int creditCardTypeOptions) {
        CreditCardTypeOptions = creditCardTypeOptions;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
