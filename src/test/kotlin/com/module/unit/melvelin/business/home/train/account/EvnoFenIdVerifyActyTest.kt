package com.module.unit.melvelin.business.home.train.account

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EvnoFenIdVerifyActyTest : UnitJobs() {

    /**
     * E8: the railway identity check fills in the traveller's name and masked ID card; an ID number
     * that isn't well-formed is refused at once, another traveller's by the server, their own goes on to the
     * face check.
     */
    @Test
    fun theOwnIdNumberGoesOnToTheFaceCheck() {
        signedIn("demo")
        // the mine tab opens it from its screen (here a plain host), for a result
        ModuleNavigator.openEvnoFenVerify(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        val verify = opened(EvnoFenIdVerifyActy::class.java)
        val cells = verify.findViewById<RecyclerView>(R.id.rv_basic_info)
        await("the traveller's name and card") { row(cells, "") != null && fields(cells).any { it.text.toString() == "张伟" } }
        val number = fields(cells).first { it.text.contains("*") }
        type(number, "310101199002022345")
        press(verify.findViewById(R.id.tv_next_step))
        toasted(verify.getString(com.base.app.core.R.string.IDCardFormatIsIncorrect))
        type(number, "310101199002022349")
        press(verify.findViewById(R.id.tv_next_step))
        await("the refusal") { ShadowToast.getTextOfLatestToast() == "姓名与证件号不一致" }

        forgetStarted()
        type(number, "31010119800101123X")
        press(verify.findViewById(R.id.tv_next_step))
        opened(EvnoFenCheckByFaceActy::class.java)
    }

    /** Types into [field] as a user does: the field reports its text once the typing pauses. */
    private fun type(field: EditText, text: String) {
        field.setText(text)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun fields(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }
}
