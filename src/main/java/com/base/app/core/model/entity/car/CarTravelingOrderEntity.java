/*
 * Describes an order in progress: its id, a description, an int jump type, and the button info
 * that decides which actions its page offers.
 */
package com.base.app.core.model.entity.car;

public class CarTravelingOrderEntity {
    private String Id;
    private String Description;
    private int OrderJumpType;
    /**
     * Held by reference and null until set, so callers must check it before calling isShowPay,
     * isOperation or similar on it.
     */
    private CarButtonInfoEntity PageBtnInfo;

    public String getDescription() {
        return Description;
    }

    public String getId() {
        return Id;
    }

    public int getOrderJumpType() {
        return OrderJumpType;
    }

    public CarButtonInfoEntity getPageBtnInfo() {
        return PageBtnInfo;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setOrderJumpType(int orderJumpType) {
        OrderJumpType = orderJumpType;
    }

    public void setPageBtnInfo(CarButtonInfoEntity pageBtnInfo) {
        PageBtnInfo = pageBtnInfo;
    }
}
