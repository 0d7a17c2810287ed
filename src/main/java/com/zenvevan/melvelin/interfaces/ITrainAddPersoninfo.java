/*
 * BaseView loading plus setbtnCompleteSuccess, the same shape as the flight add-person interfaces.
 */
package com.zenvevan.melvelin.interfaces;

public interface ITrainAddPersoninfo extends BaseView {

    void setbtnCompleteSuccess();

}
