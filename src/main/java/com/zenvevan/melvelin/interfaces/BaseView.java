/*
 * Loading callbacks inherited by every interface that extends it: showLoading, then hideLoading.
 */
package com.zenvevan.melvelin.interfaces;

public interface BaseView {

    void showLoading(int requestCode, String message);

    void hideLoading();
}
