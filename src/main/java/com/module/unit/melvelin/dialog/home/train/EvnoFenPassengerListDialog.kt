/*
 * Shows an official account's frequent passengers in a bottom sheet and deletes the ones the user
 * checks. showFor records the account name and shows the dialog, and initData fetches the list,
 * which becomes both passengers and the adapter's data. Row taps mark entities and recompute the
 * confirm button, which is enabled only while the checked count reaches deleteFailedCount. Confirm
 * sends the checked passengers for deletion: success runs onDeletedCallback and dismisses, while a
 * rejection updates deleteFailedCount from the response and reloads the list. Network failures
 * only show the error as a toast.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string as Lang
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.account.EvnoFenPassengerDeleteResult
import com.base.app.core.model.entity.train.account.EvnoFenPassengerEntity
import com.base.app.core.model.entity.train.account.EvnoFenPassengerResult
import com.base.app.core.model.params.train.EvnoFenPassengerParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R

@Suppress("PrivatePropertyName")
class EvnoFenPassengerListDialog(context: Activity, private val onDeletedCallback: VoidAction?) : BaseDialog(context) {

    private val TOP_BAR by bindView<XmlTitleBar>(R.id.top_bar_container)

    private val TV_TIP by bindView<TextView>(R.id.tv_tip)

    private val RV_PASSENGER by bindView<RecyclerView>(R.id.rv_passenger)
    private val TV_CONFIRM by bindView<TextView>(R.id.tv_confirm)

    /**
     * After a query this holds the same list the adapter shows, so a click position indexes both.
     */
    private var passengers: List<EvnoFenPassengerEntity> = ArrayList()
    /**
     * Lazy because createAdapter wires up RV_PASSENGER, which needs the content view; its first
     * use is inside a query success handler.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Minimum number of passengers that must be checked before confirm is enabled; also shown in
     * the tip text.
     */
    private var deleteFailedCount: Int = 0

    /**
     * Sent with both the query and the delete request; an empty string when showFor received null.
     */
    private var officialUserName: String = ""

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Debounced, so a quick double tap does not send two delete requests.
        ClickDebouncer.checkRapidClick {
            deleteCheckedPassengers()
        }
    }

    private fun deleteCheckedPassengers() {
        deletePassengers(getCheckedPassengers())
    }

    /**
     * Starts with an empty list; real rows arrive through setNewData. Each item click is routed to
     * onItemClick together with this adapter.
     */
    private fun createAdapter() = EvnoFenPassengerAdapter(ArrayList<EvnoFenPassengerEntity>()).apply {
        setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }

        RV_PASSENGER.layoutManager = LinearLayoutManager(getActivity())
        RV_PASSENGER.setHasFixedSize(true)
        RV_PASSENGER.isNestedScrollingEnabled = false
        RV_PASSENGER.adapter = this
    }

    private fun onItemClick(adapter: EvnoFenPassengerAdapter, ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions beyond the current list are ignored, but the confirm state is recomputed
        // either way.
        if (passengers.size > position) {
            passengers[position].setSelected()
            adapter.notifyItemChanged(position)
        }

        updateConfirmState()
    }

    fun withDeleteFailedCount(failedCount: Int): EvnoFenPassengerListDialog = apply {
        deleteFailedCount = failedCount
    }

    private fun updateConfirmState() {
        TV_TIP.setText(
            ResourceHelper.formatResWithNumber(Lang.YourPassengersAreFullToDelete12306_x, deleteFailedCount)
        )
        // Example: with deleteFailedCount 3, two checked rows keep confirm disabled and a third
        // enables it; with a count of 0 it is enabled even when nothing is checked.
        TV_CONFIRM.isEnabled = getCheckedPassengers().size >= deleteFailedCount
    }

    override fun initData() {
        // Runs before the list loads, so the tip shows the count set by withDeleteFailedCount
        // while passengers is still empty.
        updateConfirmState()

        queryPassengers()
    }

    override fun initEvent() {
        TOP_BAR.setRightClickListener { onCloseClick(it) }
        TV_CONFIRM.setOnClickListener { onConfirmClick(it) }
    }

    fun showFor(userName: String?) {
        officialUserName = userName ?: ""

        setContentView(R.layout.u_dialog_train_account_passenger_list)
        show()
    }

    /**
     * Builds a new list in display order; it is empty, never null, when nothing is checked.
     */
    fun getCheckedPassengers(): List<EvnoFenPassengerEntity> {
        val passengerList = ArrayList<EvnoFenPassengerEntity>()

        for (it in passengers) {
            if (it.isChecked) {
                passengerList.add(it)
            }
        }

        return passengerList
    }

    fun deletePassengers(list: List<EvnoFenPassengerEntity>) {
        showLoading()

        retrofit<EvnoFenPassengerDeleteResult> {
            api {
                val params = EvnoFenPassengerParams(officialUserName, list)
                NetHelper.getInstance().apiTrain().deleteOfficalFrequentPassenger(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params)))
            }

            onSuccess {
                hideLoading()

                val result = it.resultData
                // A missing resultData is handled the same way as a rejected delete.
                if (result != null && result.isSuccess) {
                    onDeletedCallback?.invoke()
                    dismiss()
                } else {
                    ToastUtils.showText(result?.getMessage())
                    // Falls back to 0, which enables confirm however many rows are checked.
                    deleteFailedCount = result?.deleteFailedCount ?: 0
                    updateConfirmState()

                    // Reloads the list from the server after a rejected delete, showing the
                    // loading state again.
                    queryPassengers()
                }
            }

            // Only the loader and a toast change here; checks and deleteFailedCount stay as they
            // were, so the user can retry.
            onFailed { e, _ ->
                hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    fun queryPassengers() {
        showLoading()

        retrofit<EvnoFenPassengerResult> {
            api {
                // The request body is a JSON object with the single key OfficialUserName.
                val params = LinkedHashMap<String, String>()
                params["OfficialUserName"] = officialUserName
                NetHelper.getInstance().apiTrain().queryOfficalFrequentPassengers(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params)))
            }

            onSuccess {
                hideLoading()
                val result = it.resultData

                // With no list in the response, passengers becomes empty while the adapter
                // receives null; otherwise both hold the same list object.
                passengers = result?.frequentPassengers ?: ArrayList()
                adapter.setNewData(result?.frequentPassengers)

                // Recomputed because the new entities replace the old checked states.
                updateConfirmState()
            }

            onFailed { e, _ ->
                hideLoading()

                ToastUtils.showText(e.message)
            }
        }
    }

    override fun setHeight(): Int {
        // Passes 0.8 to fullHeight; the sheet is anchored by the bottom gravity below.
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    internal inner class EvnoFenPassengerAdapter(data: MutableList<EvnoFenPassengerEntity>?)
        : BaseQuickAdapter<EvnoFenPassengerEntity, BaseViewHolder>(R.layout.u_adapter_train_account_passenger_item, data) {

        override fun convert(helper: BaseViewHolder, item: EvnoFenPassengerEntity) {
            // Subtracting headerLayoutCount turns the adapter position into an index within the
            // data, so the first passenger has index 0 for the top-line check.
            val position = helper.layoutPosition
            helper.setGone(R.id.v_line_top, position - headerLayoutCount > 0)
                .setText(R.id.tv_name, item.name)
                .setGone(R.id.tv_tag, StringUtils.isNotEmpty(item.ticketType))
                .setText(R.id.tv_tag, item.ticketType)
                .setGone(R.id.tv_passport, StringUtils.isNotEmpty(item.credentialTypeName))
                .setText(R.id.tv_passport, StringUtils.concatNonEmpty(item.credentialTypeName, " ", if (StringUtils.isNotEmpty(item.credentialNo)) item.credentialNo else "--"))

            // The checkbox image follows isChecked; notifyItemChanged in onItemClick re-runs
            // convert to repaint it.
            val imageView: ImageView = helper.getView(R.id.iv_select)
            if (item.isChecked) {
                imageView.setImageResource(LibR.mipmap.check_box_hs_type_2_red)
            } else {
                imageView.setImageResource(LibR.mipmap.check_box_hs_type_2)
            }
        }

    }
}
