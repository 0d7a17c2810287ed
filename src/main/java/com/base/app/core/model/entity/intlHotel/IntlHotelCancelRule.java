/*
 * Holds a hotel's cancellation rule as a numeric type code plus Chinese and English descriptions,
 * all stored through plain getters and setters.
 */
package com.base.app.core.model.entity.intlHotel;

public class IntlHotelCancelRule {
    /*CancelType	int	取消类型（1:可取消，2:不可取消,3:限时取消）
    CancelRuleDesc	String	中文说明
    CancelRuleDescEn	String	英语说明*/
    private int CancelType;                         //（1:可取消，2:不可取消,3:限时取消）
    private String CancelRuleDesc;                  //中文说明
    private String CancelRuleDescEn;                //英语说明

    public int getCancelType() {
        return CancelType;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    public String getCancelRuleDesc() {
        return CancelRuleDesc;
    }

    public void setCancelRuleDesc(String cancelRuleDesc) {
        CancelRuleDesc = cancelRuleDesc;
    }

    public String getCancelRuleDescEn() {
        return CancelRuleDescEn;
    }

    public void setCancelRuleDescEn(String cancelRuleDescEn) {
        CancelRuleDescEn = cancelRuleDescEn;
    }
}
