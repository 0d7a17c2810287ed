/*
 * Change-booking callbacks over BaseView. Unlike IFlightBookInfoView, doSubmitSuccess carries no
 * data, and showBookInitInfo delivers an AirChangeBookInit.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.AirChangeBookInit;
import com.zenvevan.melvelin.bean.HintBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;

/**
 * 描述：机票改签详情接口类
 */

public interface IFlightChangeBookInfoView extends BaseView {

    void showFlightHint(HintBean hintBean);

    void doSubmitSuccess();

    void showCabinpolicies(RefundPolicyBean refundPolicyBean);

    void showBookInitInfo(AirChangeBookInit bookInit);
}
