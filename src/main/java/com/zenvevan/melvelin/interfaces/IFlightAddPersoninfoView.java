/*
 * Declares one no-argument callback, setbtnCompleteSuccess, beside the inherited loading methods.
 */
package com.zenvevan.melvelin.interfaces;

/**
 * 机票换旅客接口类
 */

public interface IFlightAddPersoninfoView extends BaseView {

    void setbtnCompleteSuccess();
}
