/*
 * A full-screen dialog built from an XML layout shows the same passenger verification list in a
 * RecyclerView. showPsgList stores the list, sets the layout and shows the dialog. initData then
 * hands the stored list to the adapter. The adapter is created lazily, and its first use wires up
 * recyclerView, so it depends on the layout already being set. A row's verify or share button
 * starts the same identity verification request, and the result opens either the account check
 * page or the share dialog.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.router.business.BusinessRouter
import com.lib.app.core.R as CoreR

class TrainVerifyPsgFullDialog(activity: Activity) : BaseDialog(activity, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_psg)

    /**
     * This field is replaced on each showPsgList call and is read by initData.
     */
    private var psgList: MutableList<TrainIdentityVerifyPsgInfoEntity> = arrayListOf()
    /**
     * Building the adapter also configures recyclerView and attaches the adapter to it. This only
     * happens on first access, which must come after setContentView has put R.id.rv_psg in the
     * view tree.
     */
    private val adapter by lazy {
        PsgItemAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                ClickDebouncer.checkRapidClick {
                    // A null item at this position ends the click handler without making a
                    // request.
                    val item = adapter.getItem(position) as TrainIdentityVerifyPsgInfoEntity? ?: return@checkRapidClick
                    when (view.id) {
                        R.id.tv_go_verify -> startIdentityVerify(1, item)
                        R.id.tv_go_share -> startIdentityVerify(2, item)
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this@TrainVerifyPsgFullDialog.getActivity())
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = this
        }
    }

    /**
     * The type value is 1 for the account check and 2 for sharing, and is used only after the
     * response. Loading is shown here and hidden in both the success and failure handlers.
     */
    private fun startIdentityVerify(type: Int, psgItem: TrainIdentityVerifyPsgInfoEntity?) {
        showLoading()
        retrofit<IdentityVerifyInfoEntity> {
            api {
                val param = mutableMapOf<String, String>().apply {
                    put("OrderID", psgItem?.orderID ?: "")
                    // A null passenger or null ID is sent as an empty string, not left out.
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
            // The verify code may be null if the response has no resultData.
            1 -> BusinessRouter.openEvnoFenCheck(
                getActivity(),
                EvnoFenCheckInfoBean(verifyData?.melvelinVerifyCode)
            )

            2 -> TrainIdentityVerifyDialog(getActivity()).showVerifyInfo(verifyData)
        }
    }

    private fun onVerifyFailed(e: HSThrowable) {
        hideLoading()
        ToastUtils.showText(e.message)
    }

    override fun initData() {
        // First access of adapter here triggers its lazy setup, including the RecyclerView wiring.
        adapter.setNewData(psgList)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
    }

    override fun setAnimation(): Int {
        return CoreR.style.animation_popup_right
    }

    fun showPsgList(list: MutableList<TrainIdentityVerifyPsgInfoEntity>?) {
        // A null list becomes an empty list before the layout is set and the dialog is shown.
        psgList = list ?: arrayListOf()
        setContentView(R.layout.u_dialog_train_check_psg_full)
        show()
    }

    class PsgItemAdapter(data: MutableList<TrainIdentityVerifyPsgInfoEntity>) :
        BaseQuickAdapter<TrainIdentityVerifyPsgInfoEntity, BaseViewHolder>(
            R.layout.u_adapter_train_psg_item,
            data
        ) {

        init {
            // Clicks on these two views reach the item child click listener set on the adapter.
            // Other child views do not.
            addChildClickViewIds(R.id.tv_go_verify, R.id.tv_go_share)
        }

        /**
         * The verify button is gone when identityVerifyStatus is 1, and the share button is gone
         * when it is 2. Any other status leaves both buttons visible.
         */
        override fun convert(holder: BaseViewHolder, item: TrainIdentityVerifyPsgInfoEntity) {
            holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_credential, TravelUtils.getCredentialDisplay(item.credential))
                .setGone(R.id.tv_credential, item.credential != null)
                .setGone(R.id.tv_go_verify, item.identityVerifyStatus == 1)
                .setGone(R.id.tv_go_share, item.identityVerifyStatus == 2)
        }

    }

}
