/*
 * Subclass of AlertNavigator whose network update hook does nothing.
 */
package com.base.app.core.app

import app.navigation.AlertNavigator

class HsSkipImpl : AlertNavigator() {
    override fun updateNet(url: String, time: Long) {
        // 不处理网络更新
    }
}
