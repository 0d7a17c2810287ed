package com.zenvevan.melvelin.interfaces;

/**
 * 描述：引导页接口类
 */

public interface IBootView{

    /**
     * Outcomes of the automatic login tried from the boot page. It is not a BaseView.
     */
    void autoLoginFailed();

    void loginSuccess();
}
