/*
 * Opens the welfare-beans page through its router path, then checks the count text and the F1001
 * spending record in the records list.
 */
package com.module.unit.melvelin.business.mine

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FldActivityTest : UnitJobs() {

    /** J4: the welfare-beans page shows the account's count above its records (company.json WelfareBeans: demo's 300 granted, 120 spent on F1001). */
    @Test
    fun beansPageShowsTheCountAndTheRecords() {
        signedIn("demo")
        ARouter.getInstance().build("/mine/FldDetails").navigation()
        val records = opened(FldActivity::class.java).findViewById<RecyclerView>(R.id.rv_record)
        // row(it, "") is called only for its effect, and its result is dropped; tv_total is then
        // looked up anywhere under the list, and a missing view or text gives "".
        fun total() = records.also { row(it, "") }.findViewById<TextView>(R.id.tv_total)?.text?.toString().orEmpty()
        await("the count") { total().isNotEmpty() }
        // 180 is the 300 granted less the 120 spent; total() also serves as the failure message.
        assertTrue(total(), total().endsWith(" 180"))
        await("the spending record") { row(records, "F1001")?.let { r -> "-120" in texts(r) && texts(r).any { it.startsWith("Surplus") && it.endsWith("180") } } == true }
    }
}
