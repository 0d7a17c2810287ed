/*
 * International booking callbacks over BaseView: showBookinfo gets the IntlFlightBookInit, and
 * doSubmitSuccess returns the result together with the IntlFlightOrderParams.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.IntlFlightBookInit;
import com.zenvevan.melvelin.bean.IntlFlightResultBean;
import com.zenvevan.melvelin.request.IntlFlightOrderParams;

/**
 * 描述：国际机票详情接口类
 */

public interface IIntlFlgihtBookInfoView extends BaseView {



    void showBookinfo(IntlFlightBookInit intlFlightBookInit);

    void doSubmitSuccess(IntlFlightResultBean dataBean, IntlFlightOrderParams params);

}
