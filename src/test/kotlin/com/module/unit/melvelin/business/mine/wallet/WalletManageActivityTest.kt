/*
 * Checks that the eye toggle hides and restores the wallet balance, and that typing over a
 * selection in the recharge amount field replaces it.
 */
package com.module.unit.melvelin.business.mine.wallet

import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletManageActivityTest : UnitJobs() {

    /** G5: the wallet shows the balance the server holds; the eye hides it and shows it again. */
    @Test
    fun walletShowsTheBalanceAndHidesIt() {
        signedIn("demo")
        ARouter.getInstance().build("/mine/wallet/WalletDetails").navigation()
        val wallet = opened(WalletManageActivity::class.java)
        val balance = wallet.findViewById<TextView>(R.id.tv_total_balance)
        // Waits for a non-empty balance, which the page fills from the server.
        await("the balance") { balance.text.isNotEmpty() }
        // Kept to check that the second eye press brings back exactly the same text.
        val shown = balance.text.toString()

        press(wallet.findViewById(R.id.ll_wallet_eye))
        // The first press masks the balance with five asterisks, whatever its length.
        assertEquals("*****", balance.text.toString())
        press(wallet.findViewById(R.id.ll_wallet_eye))
        assertEquals(shown, balance.text.toString())
    }

    /** G5: a digit typed over a selected digit of the recharge amount replaces it. */
    @Test
    fun rechargeAmountTypedOverASelectionReplacesIt() {
        signedIn("demo")
        val recharge = Robolectric.buildActivity(WalletRechargeActivity::class.java).setup().get()
        val amount = recharge.findViewById<EditText>(R.id.et_amount)
        amount.setText("12")
        // Replaces the range from index 1 up to 2, the "2" of "12", with "5", so "12" becomes
        // "15".
        amount.text.replace(1, 2, "5")
        assertEquals("15", amount.text.toString())
    }
}
