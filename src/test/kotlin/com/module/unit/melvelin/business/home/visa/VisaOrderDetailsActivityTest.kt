package com.module.unit.melvelin.business.home.visa

import androidx.recyclerview.widget.RecyclerView
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import com.module.unit.melvelin.business.common.order.HsOrderListActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.OrderNavigator

@RunWith(RobolectricTestRunner::class)
class VisaOrderDetailsActivityTest : UnitJobs() {

    /** F2: demo's visa order shows in the order list's visa orders and opens in its details with its visa and materials. */
    @Test
    fun visaOrderOpensFromTheOrderListWithItsData() {
        signedIn("demo")
        OrderNavigator.openOrderList(20)
        val rows = opened(HsOrderListActivity::class.java).findViewById<RecyclerView>(R.id.rv_order)
        await("the visa order") { row(rows, "日本单次旅游签证") != null }

        press(row(rows, "日本单次旅游签证")!!.findViewById(R.id.ll_container))   // the row's tapped cell, as the list wires it
        val details = opened(VisaOrderDetailsActivity::class.java)
        await("the order's data") { texts(details.window.decorView).containsAll(listOf("日本单次旅游签证", "护照原件、白底证件照、在职证明")) }
    }

    /** F2: the visa order details ask the server for the order; one that isn't a visa order shows the server's error. */
    @Test
    fun unknownVisaOrderShowsTheServersError() {
        signedIn("demo")
        OrderNavigator.openOrderDetail(20, "F1001")
        opened(VisaOrderDetailsActivity::class.java)
        await("the server's error") { ShadowToast.getTextOfLatestToast() == "订单 F1001 不存在" }
    }
}
