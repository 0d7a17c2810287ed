/*
 * Holds one leg's seat price and two service fees, one for bound users and one for unbound users.
 * getServiceCharge chooses between the two fees from the account name alone.
 */
package com.base.app.core.model.entity.train;

import com.custom.util.StrUtil;

//返回信息
public class TrainChargeEntity {
    private double ServiceChargeForBindUser;//--Double 服务费
    private double ServiceChargeForNotBindUser;//--Double 服务费
    private double SeatPrice;

    /**
     * A non-empty account name selects the bound-user fee, and a null or empty one selects the
     * other. For example, fees of 10 and 20 give 10 for a named account and 20 otherwise.
     */
    public double getServiceCharge(String accountName) {
        return StrUtil.isNotEmpty(accountName) ? ServiceChargeForBindUser :
                ServiceChargeForNotBindUser;
    }

    public double getSeatPrice() {
        return SeatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        SeatPrice = seatPrice;
    }

    public double getServiceChargeForBindUser() {
        return ServiceChargeForBindUser;
    }

    public void setServiceChargeForBindUser(double serviceChargeForBindUser) {
        ServiceChargeForBindUser = serviceChargeForBindUser;
    }

    public double getServiceChargeForNotBindUser() {
        return ServiceChargeForNotBindUser;
    }

    public void setServiceChargeForNotBindUser(double serviceChargeForNotBindUser) {
        ServiceChargeForNotBindUser = serviceChargeForNotBindUser;
    }
}
