/*
 * Holds the data for starting an identity card check and turns its verify cards into
 * CredentialEntity objects. buildCredentialList converts every card, in order, through
 * buildCredentialInfo. defaultCredentialInfo converts only the first card marked selected and
 * returns null when no card is. The other fields, such as the passenger name, tips, serial number
 * and video URL, are stored as given.
 */
package com.base.app.core.model.entity.train.account;

import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult;
import com.base.app.core.model.entity.traveler.CredentialEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainIdCardInitResult {
    private StaticPageInfoResult BookNoticeData;
    private String PassengerName;
    private int SwitchVerifyMethod;
    private String Tips;
    private boolean Verified;
    /**
     * May be null; both builders check for null and for an empty list before iterating.
     */
    private List<VerifyCardsBean> VerifyCards;
    private String VerifySerialNo;
    private String VerifyVideoUrl;

    /**
     * One card that can be used for verification. Selected marks the card picked by
     * defaultCredentialInfo, and NeedValidDate decides the expiry setting written by
     * buildCredentialInfo.
     */
    public static class VerifyCardsBean {
        private String CardDesc;
        private String CardNo;
        private int CardType;
        private boolean NeedValidDate;
        private boolean Selected;
        private String ValidDate;

        public String getCardDesc() {
            return this.CardDesc;
        }

        public String getCardNo() {
            return this.CardNo;
        }

        public int getCardType() {
            return this.CardType;
        }

        public String getValidDate() {
            return this.ValidDate;
        }

        public boolean isNeedValidDate() {
            return this.NeedValidDate;
        }

        public boolean isSelected() {
            return this.Selected;
        }

        public void setCardDesc(String CardDesc) {
            this.CardDesc = CardDesc;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public void setNeedValidDate(boolean NeedValidDate) {
            this.NeedValidDate = NeedValidDate;
        }

        public void setSelected(boolean selected) {
            this.Selected = selected;
        }

        public void setValidDate(String validDate) {
            this.ValidDate = validDate;
        }
    }

    // Converts a verify card into a credential; expiry setting 2 when a valid date is required, else 0.
    public CredentialEntity buildCredentialInfo(VerifyCardsBean item) {
        // A null item still yields a new, empty CredentialEntity rather than null, so
        // buildCredentialList never adds null entries.
        CredentialEntity credential = new CredentialEntity();
        if (item != null) {
            // The card type is also used as the credential ID, as text. For example, card type 1
            // gives ID "1" and credential type 1.
            credential.setID(item.getCardType() + "");
            credential.setCredentialType(item.getCardType());
            credential.setCredentialName(item.getCardDesc());
            credential.setCredentialNo(item.getCardNo());
            // The card's valid date is copied into the credential's effective date field.
            credential.setEffectiveDate(item.getValidDate());
            credential.setExpireDateSetting(item.isNeedValidDate() ? 2 : 0);
        }
        return credential;
    }

    public List<CredentialEntity> buildCredentialList() {
        // Returns a new list with one credential per card, in card order; a null or empty card
        // list gives an empty list. A null card becomes an empty credential.
        List<CredentialEntity> credentials = new ArrayList<>();
        List<VerifyCardsBean> verifyCardsBeans = this.VerifyCards;
        if (verifyCardsBeans != null && verifyCardsBeans.size() > 0) {
            for (VerifyCardsBean verifyCardsBean : this.VerifyCards) {
                credentials.add(buildCredentialInfo(verifyCardsBean));
            }
        }
        return credentials;
    }

    /**
     * Scans the cards in order and converts the first one whose Selected is true, so later
     * selected cards are ignored. With no cards, or none selected, it returns null. A null card in
     * the list throws here, because isSelected is called on it directly.
     */
    public CredentialEntity defaultCredentialInfo() {
        List<VerifyCardsBean> verifyCardsBeans = this.VerifyCards;
        if (verifyCardsBeans != null && verifyCardsBeans.size() > 0) {
            for (VerifyCardsBean credential : this.VerifyCards) {
                if (credential.isSelected()) {
                    return buildCredentialInfo(credential);
                }
            }
        }
        return null;
    }

    public StaticPageInfoResult getBookNoticeData() {
        return this.BookNoticeData;
    }

    public String getPassengerName() {
        return this.PassengerName;
    }

    public int getSwitchVerifyMethod() {
        return this.SwitchVerifyMethod;
    }

    public String getTips() {
        return this.Tips;
    }

    public List<VerifyCardsBean> getVerifyCards() {
        return this.VerifyCards;
    }

    public String getVerifySerialNo() {
        return this.VerifySerialNo;
    }

    public String getVerifyVideoUrl() {
        return this.VerifyVideoUrl;
    }

    public boolean isVerified() {
        return this.Verified;
    }

    public void setBookNoticeData(StaticPageInfoResult bookNoticeData) {
        this.BookNoticeData = bookNoticeData;
    }

    public void setPassengerName(String passengerName) {
        this.PassengerName = passengerName;
    }

    public void setSwitchVerifyMethod(int switchVerifyMethod) {
        this.SwitchVerifyMethod = switchVerifyMethod;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public void setVerified(boolean Verified) {
        this.Verified = Verified;
    }

    public void setVerifyCards(List<VerifyCardsBean> VerifyCards) {
        this.VerifyCards = VerifyCards;
    }

    public void setVerifySerialNo(String VerifySerialNo) {
        this.VerifySerialNo = VerifySerialNo;
    }

    public void setVerifyVideoUrl(String verifyVideoUrl) {
        this.VerifyVideoUrl = verifyVideoUrl;
    }
}
