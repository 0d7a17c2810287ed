/*
 * Booking-page callbacks over BaseView. They deliver service charges as a list, a HintBean and the
 * cabin RefundPolicyBean. Submit success carries both the FlightResultBean and the
 * FlightSubmitDetailBean.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.FlightResultBean;
import com.zenvevan.melvelin.bean.FlightServiceCharge;
import com.zenvevan.melvelin.bean.FlightSubmitDetailBean;
import com.zenvevan.melvelin.bean.HintBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;

import java.util.List;

/**
 * 描述：机票详情接口类
 */

public interface IFlightBookInfoView extends BaseView {

    void showServiceCharge(List<FlightServiceCharge> chargeList);

    void showFlightHint(HintBean hintBean);

    void doSubmitSuccess(FlightResultBean dataBean, FlightSubmitDetailBean detailBean);

    void showCabinpolicies(RefundPolicyBean refundPolicyBean);
}
