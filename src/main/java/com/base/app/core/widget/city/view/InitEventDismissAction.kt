/*
 * Invoked as a callback, it sends multiCitys to multiPopListener when a listener is set, then
 * always dismisses the window.
 */
package com.base.app.core.widget.city.view

class InitEventDismissAction(private val window: CityPopupNewWindow) : () -> Unit {

    override fun invoke() {
        window.multiPopListener?.let {
            window.multiPopListener?.onSelectCity(window.multiCitys)
        }
        window.dismiss()
    }
}
