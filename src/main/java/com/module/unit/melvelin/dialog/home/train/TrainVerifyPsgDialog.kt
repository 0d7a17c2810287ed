/*
 * A bottom sheet built with Compose lists passengers who need train identity verification, with
 * reminder text above them. Callers pass the data to updateContents, which replaces the observable
 * state and opens the dialog. Each passenger row can request either an account check or a share of
 * the verification info. Both go through one backend call keyed by order and passenger. A numeric
 * type carried through that call decides which screen opens once the response arrives.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import app.router.business.BusinessRouter

class TrainVerifyPsgDialog(activity: Activity) :
    BaseComposeDialog(activity) {

    /**
     * Held in Compose state, so assigning a new copy recomposes BuildComposeDialogUI with the new
     * reminders and passengers.
     */
    var state by mutableStateOf(TrainVerifyPsgUiState())


    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * The height comes from the base dialog's fullHeight helper, called with 0.9.
     */
    override fun setHeight(): Int = fullHeight(0.9)

    override fun setAnimation(): Int = R.style.animation_popup_bottom

    /**
     * A null passenger list becomes an empty list, so the screen always gets a non-null list. The
     * state is updated before showDialog so that the first frame already shows the new data.
     */
    fun updateContents(list: List<TrainIdentityVerifyPsgInfoEntity>?,remindContents: List<String>) {
        state = state.copy(remindContents = remindContents, psgList = list ?: emptyList())
        showDialog()
    }

    /**
     * The type value is 1 for the account check and 2 for sharing. It is not sent to the server
     * and is only used in onVerifySuccess. The loading indicator shown here is hidden on both the
     * success path and the failure path.
     */
    private fun startIdentityVerify(type: Int, psgItem: TrainIdentityVerifyPsgInfoEntity?) {
        showLoading()
        retrofit<IdentityVerifyInfoEntity> {
            api {
                val param = mutableMapOf<String, String>().apply {
                    // A missing passenger or a missing field still sends the key, with an empty
                    // string as its value.
                    put("OrderID", psgItem?.orderID ?: "")
                    put("UpID", psgItem?.upID ?: "")
                }
                NetHelper.getInstance().apiTrain().startIdentityVerify(TravelUtils.mapToJsonRequestBody(param))
            }
            onSuccess { onVerifySuccess(type, it) }
            onFailed { e, _ -> onVerifyFailed(e) }
        }
    }

    private fun onVerifySuccess(type: Int, data: BaseResp<IdentityVerifyInfoEntity>) {
        hideLoading()
        val verifyData = data.resultData
        // 1: open the account check page, 2: share the verification info
        when (type) {
            // If resultData is null, the check page still opens, but with a null verify code.
            1 -> BusinessRouter.openEvnoFenCheck(getActivity(), EvnoFenCheckInfoBean(verifyData?.melvelinVerifyCode))
            // A new TrainIdentityVerifyDialog is created on each share and shows the returned
            // data, which may be null.
            2 -> TrainIdentityVerifyDialog(getActivity()).showVerifyInfo(verifyData)
        }
    }

    private fun onVerifyFailed(e: HSThrowable) {
        hideLoading()
        ToastUtils.showToast(e.message)
    }


    @Composable
    override fun BuildComposeDialogUI() {
        // The three lambdas are passed in this order: close the dialog, start verification with
        // type 1, and start verification with type 2, each for the tapped passenger.
        TrainVerifyPsgScreen(
            state,
            TrainVerifyPsgActions(
                { dismiss() },
                { startIdentityVerify(1, it) },
                { startIdentityVerify(2, it) }
            )
        )
    }
}
