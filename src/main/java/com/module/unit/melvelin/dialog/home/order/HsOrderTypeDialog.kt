/*
 * Shows a dropdown popup with a grid of order categories and reports which one the user picks.
 * showWithType stores the current category, sets the layout and shows the popup. initData fills
 * the menu from cached permissions at once, then requests settings and rebuilds the menu when that
 * request succeeds. The first refreshMenu creates the adapter, which attaches itself and a
 * four-column grid to recyclerView. The click handler and the adapter's convert both compare item
 * types against selectedType: the matching item is highlighted and tapping it does nothing.
 */
package com.module.unit.melvelin.dialog.home.order

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.util.ResourceHelper
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.menu.OrderMenuItemEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.OrderPermissionEntity
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R
import java.util.ArrayList

/**
 * 订单类型选择弹窗
 */
class HsOrderTypeDialog(
    context: FragmentActivity,
    private val listener: ((Int) -> Unit)?
) : BasePopupWindow(context) {

    /**
     * Taken from the popup content; it is first used when the lazy adapter is built inside
     * refreshMenu.
     */
    private val recyclerView by bindPopupView<RecyclerView>(R.id.rv_order_menu)

    /**
     * Type code of the category now in use; it decides highlighting and which click is ignored.
     */
    private var selectedType = 0
    /**
     * Runs after every dismiss, whether from a background tap or a menu selection.
     */
    private var dismissCallback: VoidAction? = null
    /**
     * Built on first access, so the grid layout manager and the adapter are attached to
     * recyclerView only once.
     */
    val adapter by lazy { createAdapter() }

    /**
     * 显示弹窗
     * @param v 锚点视图
     * @param selectedType 当前选中的类型
     */
    fun showWithType(v: View?, selectedType: Int) {
        // Set before the layout is inflated and shown, so the first bind already highlights the
        // right item.
        this.selectedType = selectedType
        setContentLayout(R.layout.u_dialog_order_type)
        showAsDropDownOn(v)
    }

    override fun dismiss() {
        // The popup closes first and only then is the outside callback told.
        super.dismiss()
        dismissCallback?.invoke()
    }

    /**
     * Returns the dialog itself so the call can be chained with showWithType.
     */
    fun setDismissCallback(callback: VoidAction?): HsOrderTypeDialog {
        dismissCallback = callback
        return this
    }

    override fun getAnimationStyle(): Int = 0
    override fun getPopupHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isDimmed(): Boolean = false

    override fun initData() {
        // The menu from local permissions appears at once, and loadSettings replaces it with fresh
        // data afterwards.
        refreshMenu()
        loadSettings()
    }

    override fun initEvent() {
        setFocusable(false)
    }

    override fun onClick(v: View?) {}

    override fun initView(contentView: View) {
        // Tapping the background closes the popup without calling listener.
        contentView.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    /**
     * 加载配置与权限
     */
    private fun loadSettings() {
        retrofit {
            api {
                NetHelper.getInstance().apiKt().getSettingsAndPermission()
            }
            // On success the shared config is refreshed and the menu rebuilt, so entries may
            // appear or disappear while the popup is open.
            onSuccess {
                ConfigResp.refreshData(it.resultData)
                refreshMenu()
            }
        }
    }

    /**
     * 刷新菜单
     */
    fun refreshMenu() {
        // With no cached permissions a new OrderPermissionEntity is used, so the menu depends on
        // that entity's default flags.
        val or = PermissionsManage.getInstance().getOrderPermission() ?: OrderPermissionEntity()
        val list = ArrayList<OrderMenuItemEntity>()
        // Each entry holds a type code, a label, an icon and its permission flag; list order is
        // the grid order, left to right.
        list.add(OrderMenuItemEntity(1, ResourceHelper.getString(string.DomesticFlights), mipmap.mine_order_plane_type_1, or.isEnableFlight))
        list.add(OrderMenuItemEntity(6, ResourceHelper.getString(string.IntlFlights), mipmap.mine_order_intlplane_type_1, or.isEnableIntlFlight))
        list.add(OrderMenuItemEntity(2, ResourceHelper.getString(string.DomesticHotel), mipmap.mine_order_hotel_type_1, or.isEnableHotel))
        list.add(OrderMenuItemEntity(11, ResourceHelper.getString(string.IntlHotel), mipmap.mine_order_intlhotel_type_1, or.isEnableIntlHotel))
        list.add(OrderMenuItemEntity(10, ResourceHelper.getString(string.TrainTicket), mipmap.mine_order_train_type_1, or.isEnableTrain))
        list.add(OrderMenuItemEntity(14, ResourceHelper.getString(string.Car), mipmap.mine_order_car_type_1, or.isEnableCar))
        list.add(OrderMenuItemEntity(10006, ResourceHelper.getString(string.IntlFlightEnquiry), mipmap.mine_order_enquiry_type_1, or.isEnableIntlFlightInquirySheet))
        list.add(OrderMenuItemEntity(20, ResourceHelper.getString(string.Visa), mipmap.mine_order_visa_type_1, or.isEnableVisa))

        // Only entries with isClick set are shown; if only hotel and train are enabled, the grid
        // holds types 2 and 10.
        val filterList = list.filter { it.isClick }.toMutableList()
        adapter.setNewData(filterList)
    }

    /**
     * 创建菜单适配器
     */
    private fun createAdapter() = OrderMenuAdapter(ArrayList()).also { a ->
        a.setOnItemClickListener { adapter, _, position ->
            if (ClickDebouncer.isRapidClick()) return@setOnItemClickListener
            // A missing item at this position ends the click quietly.
            val item = adapter.getItem(position) as OrderMenuItemEntity? ?: return@setOnItemClickListener
            // Tapping the current category keeps the popup open and does not notify listener.
            if (item.type == selectedType) return@setOnItemClickListener
            if (!item.isClick) return@setOnItemClickListener
            // The caller receives the numeric type code, such as 6 for international flights.
            listener?.invoke(item.type)
            dismiss()
        }
        // Four columns, so the eight possible entries fill at most two rows.
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = a
    }

    /**
     * 菜单适配器
     */
    inner class OrderMenuAdapter(data: MutableList<OrderMenuItemEntity>) :
        BaseQuickAdapter<OrderMenuItemEntity, BaseViewHolder>(
            R.layout.u_adapter_order_filter_menu_item, data
        ) {

        override fun convert(helper: BaseViewHolder, item: OrderMenuItemEntity) {
            // The highlight follows the selectedType stored at show time; it does not move as
            // items are tapped.
            val checked = item.type == selectedType
            val textColor = ContextCompat.getColor(
                context,
                if (checked) color.color_theme_300 else color.color_text_0
            )
            // The icon tint uses the same colour as the label, so icon and text switch between
            // theme and plain colour together.
            helper.getView<ImageView>(R.id.iv_menu).imageTintList = ColorStateList.valueOf(textColor)
            helper.setImageResource(R.id.iv_menu, item.drawable)
                .setText(R.id.tv_menu, item.name)
                .setTextColor(R.id.tv_menu, textColor)
                .setBackgroundResource(
                    R.id.ll_item,
                    if (checked) drawable.bg_checked_red else com.custom.widget.R.drawable.bg_transparent
                )
        }
    }

}
