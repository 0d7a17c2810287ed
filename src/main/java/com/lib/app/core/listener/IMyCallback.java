/*
 * Single callback method with no parameters, so it passes no data.
 */
package com.lib.app.core.listener;

public interface IMyCallback {
    void callback();
}
