/*
 * Takes a snapshot of booking permissions from a BusinessPermissionEntity into nine flags: flight,
 * international flight, hotel, international hotel, train, and four car flags. The constructor
 * reads each value once as a primitive, so later changes to the source do not show here. Setters
 * can adjust any flag afterwards. When the source is null, every flag stays false.
 */
package com.base.app.core.model.manage.permissions;

import com.base.app.core.model.manage.permissions.home.BusinessPermissionEntity;

public class BookPermissionBean {

    private boolean EnableBookFlight;//国内机票
    private boolean EnableBookIntlFlight;//国际机票
    private boolean EnableBookHotel;//国内酒店
    private boolean EnableBookIntlHotel;//国际酒店
    private boolean EnableBookTrain;//火车票
    /**
     * The four car flags below are filled by index, 0 through 3, in the constructor rather than by
     * separately named source getters.
     */
    private boolean EnableBookCar;
    private boolean EnableBookCarOrder;
    private boolean EnableBookCarFlight;
    private boolean EnableBookCarTrain;

    /**
     * A null source skips every read, so all nine flags keep their default of false.
     */
    public BookPermissionBean(BusinessPermissionEntity businessPermissionEntity) {
        if (businessPermissionEntity != null) {
            this.EnableBookFlight = businessPermissionEntity.isEnableBookFlight();
            this.EnableBookIntlFlight = businessPermissionEntity.isEnableBookIntlFlight();
            this.EnableBookHotel = businessPermissionEntity.isEnableBookHotel();
            this.EnableBookIntlHotel = businessPermissionEntity.isEnableBookIntlHotel();
            this.EnableBookTrain = businessPermissionEntity.isEnableBookTrain();
            // Indexes 0, 1, 2 and 3 fill EnableBookCar, EnableBookCarOrder, EnableBookCarFlight
            // and EnableBookCarTrain in that order. Pairing an index with a different field would
            // swap their meanings.
            this.EnableBookCar = businessPermissionEntity.isEnableBookCar(0);
            this.EnableBookCarOrder = businessPermissionEntity.isEnableBookCar(1);
            this.EnableBookCarFlight = businessPermissionEntity.isEnableBookCar(2);
            this.EnableBookCarTrain = businessPermissionEntity.isEnableBookCar(3);

        }
    }

    public boolean isEnableBookCar() {
        return EnableBookCar;
    }

    public boolean isEnableBookCarFlight() {
        return EnableBookCarFlight;
    }

    public boolean isEnableBookCarOrder() {
        return EnableBookCarOrder;
    }

    public boolean isEnableBookCarTrain() {
        return EnableBookCarTrain;
    }

    public boolean isEnableBookFlight() {
        return EnableBookFlight;
    }

    public boolean isEnableBookHotel() {
        return EnableBookHotel;
    }

    public boolean isEnableBookIntlFlight() {
        return EnableBookIntlFlight;
    }

    public boolean isEnableBookIntlHotel() {
        return EnableBookIntlHotel;
    }

    public boolean isEnableBookTrain() {
        return EnableBookTrain;
    }

    public void setEnableBookCar(boolean enableBookCar) {
        EnableBookCar = enableBookCar;
    }

    public void setEnableBookCarFlight(boolean enableBookCarFlight) {
        EnableBookCarFlight = enableBookCarFlight;
    }

    public void setEnableBookCarOrder(boolean enableBookCarOrder) {
        EnableBookCarOrder = enableBookCarOrder;
    }

    public void setEnableBookCarTrain(boolean enableBookCarTrain) {
        EnableBookCarTrain = enableBookCarTrain;
    }

    public void setEnableBookFlight(boolean enableBookFlight) {
        EnableBookFlight = enableBookFlight;
    }

    public void setEnableBookHotel(boolean enableBookHotel) {
        EnableBookHotel = enableBookHotel;
    }

    public void setEnableBookIntlFlight(boolean enableBookIntlFlight) {
        EnableBookIntlFlight = enableBookIntlFlight;
    }

    public void setEnableBookIntlHotel(boolean enableBookIntlHotel) {
        EnableBookIntlHotel = enableBookIntlHotel;
    }

    public void setEnableBookTrain(boolean enableBookTrain) {
        EnableBookTrain = enableBookTrain;
    }
}
