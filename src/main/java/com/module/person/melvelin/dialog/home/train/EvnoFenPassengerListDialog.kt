/*
 * Shows a bottom dialog, 80% of screen height, that lists an official account's frequent train
 * passengers fetched from the server and lets the user mark some for deletion. The caller sets the
 * required count with setPassengerOverCount, which returns the dialog so it can be chained, and
 * then calls build, which stores the account name and shows the dialog. initData fills the tip and
 * starts the query. The query result becomes passengerList, which drives both the adapter rows and
 * the selection count that enables confirm. A successful delete notifies the listener and closes
 * the dialog, while a partial failure lowers the required count and reloads the list.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenPassengerEntity
import com.base.app.core.model.params.train.EvnoFenPassengerParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.R

/**
 * listener is optional and is invoked only after the server reports a successful delete.
 */
class EvnoFenPassengerListDialog(context: Activity, internal val listener: ((() -> Unit)?)) : BaseDialog(context) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val tvTip by bindView<TextView>(R.id.tv_tip)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * The adapter is lazy, so the RecyclerView gets its layout manager and adapter on first
     * access, which is normally the first successful query.
     */
    private val passengerAdapter by lazy {
        EvnoFenPassengerAdapter(arrayListOf()).apply itemAdapter@{
            setOnItemClickListener { _, _, position ->
                if (passengerList.size>position){
                    passengerList[position].setSelected()
                    notifyItemChanged(position)
                }
                refreshView()
            }
            rvPassenger.apply {
                layoutManager = LinearLayoutManager(getActivity())
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@itemAdapter
            }
        }
    }

    /**
     * This is the minimum number of passengers the user must select. It is zero until set, which
     * leaves confirm enabled with nothing selected.
     */
    private var passengerOverCount: Int = 0
    private var passengerList: MutableList<EvnoFenPassengerEntity> = arrayListOf()
    private var officialUserName: String = ""

    fun build(officialUserName: String?) {
        // A null name is stored as an empty string and is sent as-is in both requests.
        this.officialUserName = officialUserName ?: ""
        setContentView(R.layout.p_dialog_train_account_passenger_list)
        show()
    }

    fun setPassengerOverCount(passengerOverCount: Int): EvnoFenPassengerListDialog {
        this.passengerOverCount = passengerOverCount
        return this
    }

    override fun setHeight(): Int = fullHeight(0.8)

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // ClickDelayUtils wraps the action so rapid repeat taps are filtered before a delete
            // request is sent.
            ClickDelayUtils.isFastDoubleClick {
                val selectPassenger = buildSelectPassengerList()
                deleterTrainPassegner(selectPassenger)
            }
        }
    }

    private fun refreshView() {
        tvTip.text = ResUtils.getIntX(com.base.app.core.R.string.YourPassengersAreFullToDelete12306_x, passengerOverCount)
        // Confirm is enabled when enough passengers are checked: with passengerOverCount 3, two
        // checked rows leave it disabled and three enable it.
        tvConfirm.isEnabled = buildSelectPassengerList().size >= passengerOverCount
    }

    override fun initData() {
        refreshView()
        queryTrainPassegner()
    }

    /**
     * Selection is read from each entity's isChecked flag, not from adapter state, so the order
     * follows passengerList.
     */
    private fun buildSelectPassengerList(): MutableList<EvnoFenPassengerEntity> {
        val selectPassenger: MutableList<EvnoFenPassengerEntity> = arrayListOf()
        passengerList.forEach { entity ->
            if (entity.isChecked) {
                selectPassenger.add(entity)
            }
        }
        return selectPassenger
    }

    private fun queryTrainPassegner() {
        showLoading()
        retrofit {
            api {
                // The request body is JSON with the single key OfficialUserName.
                NetHelper.instance.apiTrain().queryOfficalFrequentPassengers(HsUtil.getRequestBody(JSONTools.objectToJson(
                        mapOf<String, String>("OfficialUserName" to officialUserName))))
            }
            onSuccess { data ->
                hideLoading()
                // A missing result becomes an empty list, so the selection count and click bounds
                // check work on an empty list.
                passengerList = data.resultData?.frequentPassengers ?: arrayListOf()
                passengerAdapter.setNewData(data.resultData?.frequentPassengers)
                refreshView()
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    private fun deleterTrainPassegner(selectPassenger: MutableList<EvnoFenPassengerEntity>) {
        showLoading()
        retrofit {
            api {
                NetHelper.instance.apiTrain().deleteOfficalFrequentPassenger(HsUtil.getRequestBody(JSONTools.objectToJson(
                        EvnoFenPassengerParams(officialUserName, selectPassenger))))
            }
            onSuccess { data ->
                hideLoading()
                if (data.resultData?.isSuccess == true) {
                    listener?.invoke()
                    dismiss()
                } else {
                    ToastUtils.showShort(data.resultData?.message)
                    // After a partial failure, the required selection becomes the server's failed
                    // count, or 0 if absent. The list is then re-queried so removed passengers
                    // disappear.
                    passengerOverCount = data.resultData?.deleteFailedCount ?: 0
                    refreshView()
                    queryTrainPassegner()
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /** 账户乘车人 */
    inner class EvnoFenPassengerAdapter(data: MutableList<EvnoFenPassengerEntity>) :
            BaseQuickAdapter<EvnoFenPassengerEntity, BaseViewHolder>(R.layout.p_adapter_train_account_passenger_item, data) {
        /**
         * The checkbox image switches to the red variant for checked entities. The row is only
         * redrawn when notifyItemChanged is called after a tap.
         */
        override fun convert(holder: BaseViewHolder, item: EvnoFenPassengerEntity) {
            // Header rows are subtracted, so every passenger row but the first shows the top divider.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_line_top, position > 0)
                    .setText(R.id.tv_name, item.name)
                    .setGone(R.id.tv_tag, StrUtil.isNotEmpty(item.ticketType))
                    .setText(R.id.tv_tag, item.ticketType)
                    .setGone(R.id.tv_passport, StrUtil.isNotEmpty(item.credentialTypeName))
                    .setText(R.id.tv_passport, StrUtil.appendTo(item.credentialTypeName, " ", if (StrUtil.isNotEmpty(item.credentialNo)) item.credentialNo else "--"))
            val ivSelect = holder.getView<ImageView>(R.id.iv_select)
            if (item.isChecked) {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            } else {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
            }
        }
    }
}
