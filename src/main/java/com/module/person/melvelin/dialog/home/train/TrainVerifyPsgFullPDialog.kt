/*
 * Lists train passengers in a dialog that slides in from the right, and lets each one start
 * identity verification. Call showPsgList to open it. It stores the list, sets the layout and
 * shows the dialog. initData then loads the list into the lazily built adapter, and building that
 * adapter also attaches it to the recycler. A tap on a row's verify or share button calls
 * startIdentityVerify, which posts the order and passenger IDs. On success it either routes to
 * PersonRouter.openEvnoFenCheckByFace with the returned verify code or opens a TrainQrCodeDialog.
 * On failure it shows a toast.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import app.order.navigation.PersonRouter
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.refundChange.TrainIdentityVerifyPsgInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class TrainVerifyPsgFullPDialog : BaseDialog {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val psgRecycler by bindView<RecyclerView>(R.id.rv_psg)
    /**
     * Starts empty and is replaced by showPsgList before initData reads it.
     */
    private var psgList: List<TrainIdentityVerifyPsgInfoEntity> = mutableListOf()

    /**
     * The adapter is first used in initData, after showPsgList has set the layout, and this block
     * also sets up psgRecycler.
     */
    val psgAdapter by lazy {
        PsgItemAdapter(mutableListOf()).apply psgItemAdapter@{
            setOnItemChildClickListener { adapter, view, position ->
                ClickDebouncer.checkRapidClick {
                    // The nullable cast lets a missing item skip the request instead of throwing.
                    val item = adapter.getItem(position) as TrainIdentityVerifyPsgInfoEntity?
                    item?.let {
                        // The tapped child's id picks the type: the verify button sends 1, the
                        // share button sends 2, and any other id does nothing.
                        if (view.id == R.id.tv_go_verify) {
                            startIdentityVerify(1, item)
                        } else if(view.id == R.id.tv_go_share) {
                            startIdentityVerify(2, item)
                        }
                    }
                }
            }

            psgRecycler.apply {
                layoutManager = LinearLayoutManager(getActivity())
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@psgItemAdapter
            }
        }
    }

    constructor(activity: Activity) : super(activity, true)

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    fun showPsgList(psgInfoList: List<TrainIdentityVerifyPsgInfoEntity>?) {
        // A null input becomes an empty list, so the recycler shows no rows.
        this.psgList = psgInfoList ?: mutableListOf()
        setContentView(R.layout.p_dialog_train_check_psg_full)
        show()
    }

    override fun initData() {
        psgAdapter.setNewData(psgList as MutableList<TrainIdentityVerifyPsgInfoEntity>?)
    }

    override fun initEvent() {
        topBar.setBackClickListener { v -> dismiss() }
    }

    // verifyType 1 opens the account check page, 2 shows a shareable QR code
    fun startIdentityVerify(verifyType: Int, psgInfo: TrainIdentityVerifyPsgInfoEntity?) {
        // The loading indicator stays up until one of the two callbacks hides it.
        showLoading()
        retrofit {
            api {
                // Missing IDs are sent as empty strings, and the map is turned into a JSON request
                // body.
                val paramsMap = mutableMapOf<String, String>()
                paramsMap["OrderID"] = psgInfo?.orderID ?: ""
                paramsMap["UpID"] = psgInfo?.upID ?: ""
                ApiServices.instance.trainService.startIdentityVerify(TravelUtils.mapToJsonRequestBody(paramsMap))
            }
            onSuccess { data ->
                hideLoading()
                // resultData may be null. Type 1 then passes a null code, and type 2 opens a QR
                // dialog with empty text and no code.
                val verifyInfo = data.resultData
                if (verifyType == 1) {
                    PersonRouter.openEvnoFenCheckByFace(getActivity(), EvnoFenCheckInfoBean(verifyInfo?.melvelinVerifyCode))
                } else if (verifyType == 2) {
                    // A new QR dialog is made for each successful share request.
                    val qrDialog = TrainQrCodeDialog(getActivity())
                    qrDialog.showVerifyInfo(verifyInfo)
                }
            }
            onFailed { error, isNet ->
                hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    class PsgItemAdapter(data: MutableList<TrainIdentityVerifyPsgInfoEntity>?) : BaseQuickAdapter<TrainIdentityVerifyPsgInfoEntity, BaseViewHolder>(R.layout.p_adapter_train_psg_item, data) {

        init {
            // Registers both buttons so that the dialog's child click listener receives their
            // taps.
            addChildClickViewIds(R.id.tv_go_verify, R.id.tv_go_share)
        }

        /**
         * Each row's action buttons depend on its status. With identityVerifyStatus 1 the verify
         * button is gone, with 2 the share button is gone, and with any other value both stay
         * visible.
         */
        override fun convert(holder: BaseViewHolder, item: TrainIdentityVerifyPsgInfoEntity) {
            holder
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_credential, TravelUtils.getCredentialDisplay(item.credential))
                .setGone(R.id.tv_credential, item.credential != null)
                .setGone(R.id.tv_go_verify, item.identityVerifyStatus == 1)
                .setGone(R.id.tv_go_share, item.identityVerifyStatus == 2)
        }

    }

}
