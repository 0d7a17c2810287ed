/*
 * Holds a UI theme: color strings, background image URLs, six module icon URLs and several menus.
 * Each menu is a BottomImg pair of icon URLs. Everything is plain get and set state with no
 * checks, so every field is null until set. The only logic is getMoudleImgUrl, which picks one of
 * the six module icon URLs by an int code and falls back to an empty string.
 */
package com.base.app.core.model;

/**
 * Only the implicit no-argument constructor exists, so a theme is filled field by field through
 * the setters.
 */
public class ThemeEntity {

    private String MessageBackgroundImageUrl;
    /**
     * Menu fields hold a BottomImg reference. Getters return that same object, so changing its
     * URLs through a getter changes this theme too.
     */
    private BottomImg MessageServiceMenu;
    private String ManageBackgroundImageUrl;
    private BottomImg ManageMenu;
    /**
     * Colors are kept as raw strings; nothing here parses or checks their format.
     */
    private String IndexMainTitleColor;
    private String IndexSubTitleColor;
    private String IndexWelcomePartBackgroundImageUrl;
    private BottomImg IndexMenu;
    private String IndexSearchButtonBackgroundImageUrl;
    private BottomImg ScheduleMenu;
    /**
     * The six fields ending in MoudleIconUrl are the ones getMoudleImgUrl can return; adding a
     * module icon needs both a field and a case there.
     */
    private String TrainMoudleIconUrl;
    private String TravelConferenceMoudleIconUrl;
    private String CarMoudleIconUrl;
    private String VisaMoudleIconUrl;
    private String FlightMoudleIconUrl;
    private String HotelMoudleIconUrl;
    private String CustomerServiceBackgroundImageUrl;
    private String MyMelvelinBackgroundColorImageUrl;
    private BottomImg MyMelvelinMenu;
    private String  SelectedColor;

    public String getCarMoudleIconUrl() {
        return CarMoudleIconUrl;
    }

    public String getCustomerServiceBackgroundImageUrl() {
        return CustomerServiceBackgroundImageUrl;
    }

    public String getFlightMoudleIconUrl() {
        return FlightMoudleIconUrl;
    }

    public String getHotelMoudleIconUrl() {
        return HotelMoudleIconUrl;
    }

    public String getIndexMainTitleColor() {
        return IndexMainTitleColor;
    }

    public BottomImg getIndexMenu() {
        return IndexMenu;
    }

    public String getIndexSearchButtonBackgroundImageUrl() {
        return IndexSearchButtonBackgroundImageUrl;
    }

    public String getIndexSubTitleColor() {
        return IndexSubTitleColor;
    }

    public String getIndexWelcomePartBackgroundImageUrl() {
        return IndexWelcomePartBackgroundImageUrl;
    }

    public String getManageBackgroundImageUrl() {
        return ManageBackgroundImageUrl;
    }

    public BottomImg getManageMenu() {
        return ManageMenu;
    }

    public String getMessageBackgroundImageUrl() {
        return MessageBackgroundImageUrl;
    }

    public BottomImg getMessageServiceMenu() {
        return MessageServiceMenu;
    }

    /**
     * Maps a module code to its icon URL: 1 flight, 2 hotel, 5 train, 71 car, 81 travel
     * conference, -100 visa. For example, getMoudleImgUrl(71) returns whatever setCarMoudleIconUrl
     * stored, and getMoudleImgUrl(3) returns "".
     */
    public String getMoudleImgUrl(int moudleType) {
        // Starting at "" means an unmatched code yields an empty string, but a matched code whose
        // field was never set still yields null.
        String url = "";
        // No default branch is needed because url already holds the fallback; each case breaks, so
        // only one getter runs.
        switch (moudleType) {
            case 1:
                url = getFlightMoudleIconUrl();
                break;
            case 5:
                url = getTrainMoudleIconUrl();
                break;
            case 81:
                url = getTravelConferenceMoudleIconUrl();
                break;
            case 71:
                url = getCarMoudleIconUrl();
                break;
            // The one negative code, -100, selects the visa icon.
            case -100:
                url = getVisaMoudleIconUrl();
                break;
            case 2:
                url = getHotelMoudleIconUrl();
                break;
        }
        return url;
    }

    public String getMyMelvelinBackgroundColorImageUrl() {
        return MyMelvelinBackgroundColorImageUrl;
    }

    public BottomImg getMyMelvelinMenu() {
        return MyMelvelinMenu;
    }

    public BottomImg getScheduleMenu() {
        return ScheduleMenu;
    }

    public String getSelectedColor() {
        return SelectedColor;
    }

    public String getTrainMoudleIconUrl() {
        return TrainMoudleIconUrl;
    }

    public String getTravelConferenceMoudleIconUrl() {
        return TravelConferenceMoudleIconUrl;
    }

    public String getVisaMoudleIconUrl() {
        return VisaMoudleIconUrl;
    }

    public void setCarMoudleIconUrl(String carMoudleIconUrl) {
        CarMoudleIconUrl = carMoudleIconUrl;
    }

    public void setCustomerServiceBackgroundImageUrl(String customerServiceBackgroundImageUrl) {
        CustomerServiceBackgroundImageUrl = customerServiceBackgroundImageUrl;
    }

    public void setFlightMoudleIconUrl(String flightMoudleIconUrl) {
        FlightMoudleIconUrl = flightMoudleIconUrl;
    }

    public void setHotelMoudleIconUrl(String hotelMoudleIconUrl) {
        HotelMoudleIconUrl = hotelMoudleIconUrl;
    }

    public void setIndexMainTitleColor(String indexMainTitleColor) {
        IndexMainTitleColor = indexMainTitleColor;
    }

    public void setIndexMenu(BottomImg indexMenu) {
        IndexMenu = indexMenu;
    }

    public void setIndexSearchButtonBackgroundImageUrl(String indexSearchButtonBackgroundImageUrl) {
        IndexSearchButtonBackgroundImageUrl = indexSearchButtonBackgroundImageUrl;
    }

    public void setIndexSubTitleColor(String indexSubTitleColor) {
        IndexSubTitleColor = indexSubTitleColor;
    }

    public void setIndexWelcomePartBackgroundImageUrl(String indexWelcomePartBackgroundImageUrl) {
        IndexWelcomePartBackgroundImageUrl = indexWelcomePartBackgroundImageUrl;
    }

    public void setManageBackgroundImageUrl(String manageBackgroundImageUrl) {
        ManageBackgroundImageUrl = manageBackgroundImageUrl;
    }

    public void setManageMenu(BottomImg manageMenu) {
        ManageMenu = manageMenu;
    }

    public void setMessageBackgroundImageUrl(String messageBackgroundImageUrl) {
        MessageBackgroundImageUrl = messageBackgroundImageUrl;
    }

    public void setMessageServiceMenu(BottomImg messageServiceMenu) {
        MessageServiceMenu = messageServiceMenu;
    }

    public void setMyMelvelinBackgroundColorImageUrl(String myMelvelinBackgroundColorImageUrl) {
        MyMelvelinBackgroundColorImageUrl = myMelvelinBackgroundColorImageUrl;
    }

    public void setMyMelvelinMenu(BottomImg myMelvelinMenu) {
        MyMelvelinMenu = myMelvelinMenu;
    }

    public void setScheduleMenu(BottomImg scheduleMenu) {
        ScheduleMenu = scheduleMenu;
    }

    public void setSelectedColor(String selectedColor) {
        SelectedColor = selectedColor;
    }

    public void setTrainMoudleIconUrl(String trainMoudleIconUrl) {
        TrainMoudleIconUrl = trainMoudleIconUrl;
    }

    public void setTravelConferenceMoudleIconUrl(String travelConferenceMoudleIconUrl) {
        TravelConferenceMoudleIconUrl = travelConferenceMoudleIconUrl;
    }

    public void setVisaMoudleIconUrl(String visaMoudleIconUrl) {
        VisaMoudleIconUrl = visaMoudleIconUrl;
    }

    /**
     * Static, so a BottomImg can be built on its own and then passed to any of the menu setters.
     */
    public static class BottomImg {

        /**
         * Two independent URLs: setting one never touches the other, and either stays null until
         * set.
         */
        private String IconUrl;
        private String SelectedIconUrl;

        public String getIconUrl() {
            return IconUrl;
        }

        public String getSelectedIconUrl() {
            return SelectedIconUrl;
        }

        /**
         * The parameter has the same name as the field, so this. is required; without it the
         * assignment would only change the parameter.
         */
        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public void setSelectedIconUrl(String SelectedIconUrl) {
            this.SelectedIconUrl = SelectedIconUrl;
        }
    }
}
