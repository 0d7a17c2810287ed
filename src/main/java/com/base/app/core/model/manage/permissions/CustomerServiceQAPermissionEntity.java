/*
 * Holds customer service enquiry permissions: six link-menu permission objects (for approval,
 * flight and hotel booking, and three chat platforms) plus one boolean per enquiry kind.
 * getKefuPermission maps a numeric business type to one of eight of those booleans and returns
 * false for any code it does not list. The bus, fee-review, frequent traveler, other and new
 * customer service flags have their own getters, but that mapping never consults them, so a caller
 * that needs them must read them directly.
 */
package com.base.app.core.model.manage.permissions;

public class CustomerServiceQAPermissionEntity {

    /**
     * Each of the six link-menu permissions stays null until it is set, and the getters return it
     * as is, so callers must handle null.
     */
    private LinkMenuPermissionEntity ApprovalShowPermission;

    private LinkMenuPermissionEntity BookingFlightShowPermission;

    private LinkMenuPermissionEntity BookingHotelShowPermission;

    private LinkMenuPermissionEntity DingTalkShowPermission;

    private LinkMenuPermissionEntity LarkShowPermission;

    private LinkMenuPermissionEntity WeChatWorkShowPermission;

    private boolean IsEnableCar; // 租车服务询问单
    private boolean IsEnableBus; // 汽车票询问单
    private boolean IsEnableVetting; // 机建燃油费审核询问单
    private boolean IsEnableFlight; // 国内机票询问单
    private boolean IsEnableFrequentTraveler; // 常旅客信息询问单
    private boolean IsEnableHotel;// 国内酒店询问单
    private boolean IsEnableIntlFlight; // 国际机票询问单
    private boolean IsEnableIntlHotel; // 国际酒店询问单
    private boolean IsEnableOther; // 其他询问单
    /**
     * Has no inline label and no business type code in getKefuPermission; within this class it is
     * read only through isEnableNewCustomerService().
     */
    private boolean IsEnableNewCustomerService;
    private boolean IsEnableTrain; // 火车票询问单
    private boolean IsEnableVisa; // 签证订单询问单
    private boolean IsEnableIntlFlightEnquiry;//国际机票（新增）

    /**
     * Picks the flag by code group: 1, 12 and 13 read the flight flag; 6, 16 and 19 international
     * flight; 2 and 21 hotel; 11 and 22 international hotel; 10, -16 and -17 train; 14 car; 20
     * visa; 10006 the newer international flight enquiry flag. For example, code 21 with
     * IsEnableHotel true returns true, while code 3 matches no branch and returns false. Each code
     * belongs to exactly one group, so the order of the branches does not change any result.
     */
    public boolean getKefuPermission(int BusiType) {
        if (BusiType == 1 || BusiType == 13 || BusiType == 12) {
            return isEnableFlight();
        } else if (BusiType == 6 || BusiType == 19 || BusiType == 16) {
            return isEnableIntlFlight();
        } else if (BusiType == 2 || BusiType == 21) {
            return isEnableHotel();
        } else if (BusiType == 11 || BusiType == 22) {
            return isEnableIntlHotel();
        } else if (BusiType == 10 || BusiType == -16 || BusiType == -17) {
            // Reached for the negative codes -16 and -17 as well as 10, so all three share the
            // train enquiry flag.
            return isEnableTrain();
        } else if (BusiType == 14) {
            return isEnableCar();
        } else if (BusiType == 20) {
            return isEnableVisa();
        }else if(BusiType == 10006){
            return isEnableIntlFlightEnquiry();
        }
        // Unknown codes, including 0, fall through to false instead of throwing.
        return false;
    }

    public boolean isEnableIntlFlightEnquiry() {
        return IsEnableIntlFlightEnquiry;
    }

    public void setEnableIntlFlightEnquiry(boolean enableIntlFlightEnquiry) {
        IsEnableIntlFlightEnquiry = enableIntlFlightEnquiry;
    }

    public void setLarkShowPermission(LinkMenuPermissionEntity larkShowPermission) {
        LarkShowPermission = larkShowPermission;
    }

    public boolean isEnableNewCustomerService() {
        return IsEnableNewCustomerService;
    }

    public void setEnableNewCustomerService(boolean enableNewCustomerService) {
        IsEnableNewCustomerService = enableNewCustomerService;
    }

    public LinkMenuPermissionEntity getLarkShowPermission() {
        return LarkShowPermission;
    }

    public LinkMenuPermissionEntity getApprovalShowPermission() {
        return ApprovalShowPermission;
    }

    public void setApprovalShowPermission(LinkMenuPermissionEntity ApprovalShowPermission) {
        this.ApprovalShowPermission = ApprovalShowPermission;
    }

    public LinkMenuPermissionEntity getBookingFlightShowPermission() {
        return BookingFlightShowPermission;
    }

    public void setBookingFlightShowPermission(LinkMenuPermissionEntity BookingFlightShowPermission) {
        this.BookingFlightShowPermission = BookingFlightShowPermission;
    }

    public LinkMenuPermissionEntity getBookingHotelShowPermission() {
        return BookingHotelShowPermission;
    }

    public void setBookingHotelShowPermission(LinkMenuPermissionEntity BookingHotelShowPermission) {
        this.BookingHotelShowPermission = BookingHotelShowPermission;
    }

    public LinkMenuPermissionEntity getDingTalkShowPermission() {
        return DingTalkShowPermission;
    }

    public void setDingTalkShowPermission(LinkMenuPermissionEntity DingTalkShowPermission) {
        this.DingTalkShowPermission = DingTalkShowPermission;
    }

    public LinkMenuPermissionEntity getWeChatWorkShowPermission() {
        return WeChatWorkShowPermission;
    }

    public void setWeChatWorkShowPermission(LinkMenuPermissionEntity WeChatWorkShowPermission) {
        this.WeChatWorkShowPermission = WeChatWorkShowPermission;
    }

    public boolean isEnableCar() {
        return IsEnableCar;
    }

    public boolean isEnableBus() {
        return IsEnableBus;
    }

    public void setEnableCar(boolean IsEnableCar) {
        this.IsEnableCar = IsEnableCar;
    }

    public boolean isEnableVetting() {
        return IsEnableVetting;
    }

    public void setEnableVetting(boolean IsEnableVetting) {
        this.IsEnableVetting = IsEnableVetting;
    }

    public boolean isEnableFlight() {
        return IsEnableFlight;
    }

    public void setEnableFlight(boolean IsEnableFlight) {
        this.IsEnableFlight = IsEnableFlight;
    }

    public boolean isEnableFrequentTraveler() {
        return IsEnableFrequentTraveler;
    }

    public void setEnableFrequentTraveler(boolean IsEnableFrequentTraveler) {
        this.IsEnableFrequentTraveler = IsEnableFrequentTraveler;
    }

    public boolean isEnableIntlFlight() {
        return IsEnableIntlFlight;
    }

    public void setEnableIntlFlight(boolean IsEnableIntlFlight) {
        this.IsEnableIntlFlight = IsEnableIntlFlight;
    }

    public boolean isEnableIntlHotel() {
        return IsEnableIntlHotel;
    }

    public void setEnableIntlHotel(boolean IsEnableIntlHotel) {
        this.IsEnableIntlHotel = IsEnableIntlHotel;
    }

    public boolean isEnableOther() {
        return IsEnableOther;
    }

    public void setEnableOther(boolean IsEnableOther) {
        this.IsEnableOther = IsEnableOther;
    }

    public boolean isEnableTrain() {
        return IsEnableTrain;
    }

    public void setEnableTrain(boolean IsEnableTrain) {
        this.IsEnableTrain = IsEnableTrain;
    }

    public boolean isEnableVisa() {
        return IsEnableVisa;
    }

    public void setEnableVisa(boolean IsEnableVisa) {
        this.IsEnableVisa = IsEnableVisa;
    }

    public boolean isEnableHotel() {
        return IsEnableHotel;
    }

    public void setEnableHotel(boolean enableHotel) {
        IsEnableHotel = enableHotel;
    }
}
