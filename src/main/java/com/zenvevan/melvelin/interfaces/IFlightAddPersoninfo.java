/*
 * Same shape as IFlightAddPersoninfoView: BaseView loading plus a no-argument
 * setbtnCompleteSuccess.
 */
package com.zenvevan.melvelin.interfaces;

public interface IFlightAddPersoninfo extends BaseView {

    void setbtnCompleteSuccess();
}
