/*
 * BaseView loading plus one no-argument setbtnCompleteSuccess callback, like
 * IFlightAddPersoninfoView.
 */
package com.zenvevan.melvelin.interfaces;

public interface IFlightChangeAddPersoninfoView extends BaseView {

    void setbtnCompleteSuccess();
}
