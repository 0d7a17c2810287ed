/*
 * Same shape as IFlightAddPersoninfo: loading callbacks plus setbtnCompleteSuccess.
 */
package com.zenvevan.melvelin.interfaces;

public interface IIntlFlightAddPersoninfo extends BaseView {

    void setbtnCompleteSuccess();
}
