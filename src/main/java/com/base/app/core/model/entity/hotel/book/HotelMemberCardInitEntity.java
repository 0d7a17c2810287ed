/*
 * Member-card setup for a booking, held by HotelBookNewInitEntity as HotelMemberCardInfo. It
 * stores a flag for whether the member-card option is shown, a register URL, a tip and a title.
 */
package com.base.app.core.model.entity.hotel.book;

public class HotelMemberCardInitEntity {

    private boolean IsShowHotelMemberCard;
    private String RegisterUrl;
    private String Tip;
    private String Title;

    public String getRegisterUrl() {
        return RegisterUrl;
    }

    public String getTip() {
        return Tip;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isShowHotelMemberCard() {
        return IsShowHotelMemberCard;
    }

    public void setRegisterUrl(String registerUrl) {
        RegisterUrl = registerUrl;
    }

    /**
     * Writes IsShowHotelMemberCard; the setter name drops the Is prefix that the field carries.
     */
    public void setShowHotelMemberCard(boolean showHotelMemberCard) {
        IsShowHotelMemberCard = showHotelMemberCard;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
