/*
 * Holds the credit card used to guarantee a hotel booking, with its holder's credential.
 * CardNumber and CVV are kept as stored, and the Show getters run them through AesCodec.decrypt
 * for display. The expiry is kept as a separate month and full year. setExpireDate and
 * getExpireDate convert to and from a four-digit MMYY string. The copy constructor carries every
 * card field over from an existing card but always takes UserID from SettingsStore.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.user.CardTypeEntity;
import com.base.app.core.model.entity.user.IdentityEntity;
import com.lib.app.core.tool.AesCodec;
import com.lib.app.core.tool.SettingsStore;

import java.io.Serializable;
import java.text.DecimalFormat;

import app.util.StringUtils;

/**
 * 描述:信用卡
 */
public class CreditCardEntity implements Serializable {

    private String UserID;
    private String HolderName;
    private String CardNumber;
    private String CreditCardName;
    private String CreditCardOrgainsImage;
    private int ExpireYear;
    private int ExpireMonth;
    private String CVV;
    private int CreditCardTypeOptions;
    private String CreditCardType;
    private int CredentialTypeOptions;
    private String CredentialType;
    private String CredentialNo;

    public CreditCardEntity() {
    }

    /**
     * DecimalFormat("00") pads to at least two digits, so 7 becomes "07" and 12 stays "12". The
     * catch returns "00".
     */
    private String getFormat(int data) {
        try {
            String getData = String.valueOf(data);
            DecimalFormat decimalFormat = new DecimalFormat("00");
            return decimalFormat.format(Integer.parseInt(getData));
        } catch (Exception e) {
            e.printStackTrace();
            return "00";
        }

    }

    public String getCVV() {
        return CVV;
    }

    /**
     * Returns an empty string rather than decrypting when no CVV is stored.
     */
    public String getCVVShow() {
        if (StringUtils.isNotEmpty(CVV)) {
            return AesCodec.decrypt(CVV);
        }
        return "";
    }

    public String getCardNumber() {
        return CardNumber;
    }

    /**
     * Same pattern as getCVVShow: an empty stored number gives "", otherwise the decrypted form.
     */
    public String getCardNumberShow() {
        if (StringUtils.isNotEmpty(CardNumber)) {
            return AesCodec.decrypt(CardNumber);
        }
        return "";
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public String getCredentialType() {
        return CredentialType;
    }

    public int getCredentialTypeOptions() {
        return CredentialTypeOptions;
    }

    public String getCreditCardName() {
        return CreditCardName;
    }

    public String getCreditCardOrgainsImage() {
        return CreditCardOrgainsImage;
    }

    public String getCreditCardType() {
        return CreditCardType;
    }

    public int getCreditCardTypeOptions() {
        return CreditCardTypeOptions;
    }

    /**
     * Builds MMYY from the month and the year minus 2000. Month 7 and year 2025 give "07" and
     * "25", so "0725". A month of 0 means no expiry is set and yields "".
     */
    public String getExpireDate() {
        if (ExpireMonth == 0) {
            return "";
        }
        return StringUtils.concatNonEmpty(getFormat(ExpireMonth), getFormat(ExpireYear - 2000));
    }

    /**
     * Also returns "" when the month is 0. Unlike getExpireDate, this one passes the full stored
     * year to formatTwoDigits and puts a "/" between month and year.
     */
    public String getExpireDateOrderShow() {
        if (ExpireMonth == 0) {
            return "";
        }
        return StringUtils.concatNonEmpty(StringUtils.formatTwoDigits(ExpireMonth), "/", StringUtils.formatTwoDigits(ExpireYear));
    }

    public int getExpireMonth() {
        return ExpireMonth;
    }

    public int getExpireYear() {
        return ExpireYear;
    }

    public String getHolderName() {
        return HolderName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCVV(String CVV) {
        this.CVV = CVV;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    /**
     * Copies both the numeric type and its name from the chosen card type. A null argument leaves
     * the current values unchanged.
     */
    public void setCardType(CardTypeEntity cardType) {
        if (cardType != null) {
            CreditCardTypeOptions = cardType.getCardType();
            CreditCardType = cardType.getCardName();
        }
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public void setCredentialType(String credentialType) {
        CredentialType = credentialType;
    }

    public void setCredentialTypeOptions(int credentialTypeOptions) {
        CredentialTypeOptions = credentialTypeOptions;
    }

    public void setCreditCardName(String creditCardName) {
        CreditCardName = creditCardName;
    }

    public void setCreditCardOrgainsImage(String creditCardOrgainsImage) {
        CreditCardOrgainsImage = creditCardOrgainsImage;
    }

    public void setCreditCardType(String creditCardType) {
        CreditCardType = creditCardType;
    }

    public void setCreditCardTypeOptions(int creditCardTypeOptions) {
        CreditCardTypeOptions = creditCardTypeOptions;
    }

    /**
     * Expects MMYY: characters 0–1 are the month and 2–3 the two-digit year, which is offset by
     * 2000. "0725" gives month 7 and year 2025. A string shorter than four characters makes
     * substring throw, and a null string throws as well. Unparseable digits become 0, so the year
     * becomes 2000.
     */
    public void setExpireDate(String expireDate) {
        ExpireMonth = StringUtils.parseIntOrDefault(expireDate.substring(0, 2), 0);
        ExpireYear = StringUtils.parseIntOrDefault(expireDate.substring(2, 4), 0) + 2000;
    }

    public void setExpireMonth(int expireMonth) {
        ExpireMonth = expireMonth;
    }

    public void setExpireYear(int expireYear) {
        ExpireYear = expireYear;
    }

    public void setHolderName(String holderName) {
        HolderName = holderName;
    }

    /**
     * Copies the identity type's code and name into the credential fields. A null argument leaves
     * the current values unchanged.
     */
    public void setIdentityType(IdentityEntity identityType) {
        if (identityType != null) {
            CredentialTypeOptions = identityType.getIdentityType();
            CredentialType = identityType.getIdentityName();
        }
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * UserID always comes from the stored "UserId" setting, with "" as the default, never from
     * oldData. When oldData is null, only UserID is set. The stored encrypted number and CVV are
     * copied as they are, not decrypted.
     */
    public CreditCardEntity(CreditCardEntity oldData) {
        UserID = SettingsStore.get("UserId", "");
        if (oldData != null) {
            HolderName = oldData.getHolderName();
            CardNumber = oldData.getCardNumber();
            CreditCardName = oldData.getCreditCardName();
            CreditCardOrgainsImage = oldData.getCreditCardOrgainsImage();
            ExpireYear = oldData.getExpireYear();
            ExpireMonth = oldData.getExpireMonth();
            CVV = oldData.getCVV();
            CreditCardTypeOptions = oldData.getCreditCardTypeOptions();
            CreditCardType = oldData.getCreditCardType();
            CredentialTypeOptions = oldData.getCredentialTypeOptions();
            CredentialType = oldData.getCredentialType();
            CredentialNo = oldData.getCredentialNo();
        }
    }
}
