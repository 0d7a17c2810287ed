/*
 * Hides the dialog whenever it receives a value; the Long is ignored.
 */
package com.module.unit.melvelin.dialog.home.car

import io.reactivex.rxjava3.functions.Consumer

class InitEventHideConsumer2(private val rf: AMapSearchDialog) : Consumer<Long> {

    override fun accept(it: Long) = rf.hide()

}
