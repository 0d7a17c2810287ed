/*
 * Binds hotel room types as groups and each room's rate plans as children in an expandable list.
 * The constructor and updateList fill childList with one getRatePlanList(false) result per room,
 * in the same order as groupList, so index i in both lists always refers to the same room.
 * getGroupView and getChildView rely on that alignment. Taps on the room image, the book button,
 * the mixed-payment label and the plan row go to ExpandableClickListener with a
 * HotelExpandableType code. Tag and agreement descriptions open ProductExplainDialog directly.
 * searchType, showAvg and canBook only change how rows are drawn.
 */
package com.module.unit.melvelin.business.hotel.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity as HotelLabelEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.entity.hotel.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.util.HsUtil
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.common.widget.dialog.ProductExplainDialog
import com.module.unit.melvelin.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The Activity is used to inflate layouts, resolve colours, load images through XGlide and host
 * ProductExplainDialog. Each bind reads groupList and childList with the same group index.
 */
class HotelRoomExpandableAdapter(
	private val context: Activity, groupList: List<HotelRoomInfoEntity>?,
	private var showAvg: Boolean
) : BaseExpandableListAdapter(), CoroutineScope {

	/**
	 * 0 : 图片及内容点击 1 ： 预订 ， 2 ： 展开查看
	 */
	interface HotelExpandableType {
		/**
		 * Values sent as clickType: the adapter sends ShowImage from the group image, BookRoom
		 * from the book button, ShowBookRoom from a plan-row tap and MixedPayment from the
		 * mixed-payment label. Listeners switch on these numbers, so changing one breaks that
		 * mapping.
		 */
		companion object {
			const val ShowImage = 0
			const val BookRoom = 1
			const val ShowBookRoom = 2
			const val AgreementExplain = 3
			const val MixedPayment = 4
		}
	}

	/**
	 * Only getGroupView reads this. A value of 1 hides the top divider of the first group; any
	 * other value, including the default 0, leaves it shown.
	 */
	private var searchType: Int = 0

	/**
	 * 当前预订权限是否可以预订
	 */
	// 2: domestic hotel, booked on a business trip (travel type 0)
	private val canBook = PermissionsManage.canBook(2, 0)

	/**
	 * 设置搜索类型
	 */
	fun setSearchType(searchType: Int) {
		// The field changes only group rendering, so a full notifyDataSetChanged is needed for
		// rows already on screen to pick up the new divider rule.
		this.searchType = searchType
		notifyDataSetChanged()
	}

	/**
	 * 房间列表
	 */
	private var groupList: List<HotelRoomInfoEntity>? = null

	/**
	 * 点击事件
	 */
	private var clickListener: ExpandableClickListener? = null
	/**
	 * May be null. Every click handler below checks for null and then does nothing, so rows stay
	 * tappable but inert.
	 */
	fun setExpandableListener(clickListener: ExpandableClickListener?) {
		this.clickListener = clickListener
	}

	/**
	 * 房间产品列表
	 */
	private var childList: MutableList<List<HotelRoomRatePlanEntity>> = ArrayList()

	/**
	 * 协程管理器
	 */
	private val job by lazy { SupervisorJob() }
	/**
	 * Combines the main dispatcher with a lazily created SupervisorJob, so a failing child
	 * coroutine does not cancel its siblings.
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.Main + job

	/**
	 * Inside this block, the groupList in the run call is the constructor parameter, not the
	 * field. A null or empty parameter leaves childList empty while the field becomes an empty
	 * list, which keeps both sizes at zero.
	 */
	init {
		this.groupList = groupList ?: ArrayList<HotelRoomInfoEntity>()
		groupList?.run {
			if(size > 0) {
				this.forEach {
					childList.add(it.getRatePlanList(false))
				}
			}
		}
	}

	override fun getGroupCount(): Int {
		// Falls back to 0, but after init and updateList the field is never null.
		return groupList?.size ?: 0
	}

	override fun getChildrenCount(groupPosition: Int): Int {
		// Indexes childList directly, so this is correct only while childList has one entry per
		// group.
		return childList[groupPosition].size
	}

	override fun getGroup(groupPosition: Int): Any {
		return groupList!![groupPosition]
	}

	override fun getChild(groupPosition: Int, childPosition: Int): Any {
		return childList[groupPosition][childPosition]
	}

	/**
	 * IDs are plain positions. hasStableIds returns false, so the list does not rely on them
	 * surviving data changes.
	 */
	override fun getGroupId(groupPosition: Int): Long {
		return groupPosition.toLong()
	}

	override fun getChildId(groupPosition: Int, childPosition: Int): Long {
		return childPosition.toLong()
	}

	override fun hasStableIds(): Boolean {
		return false
	}

	override fun getGroupView(
			groupPosition: Int,
			isExpanded: Boolean,
			view: View?,
			parent: ViewGroup
	): View {
		val holder: GroupHolder
		val convertView: View
		// Inflating with a null parent gives the row its own layout params. A recycled view is
		// reused with the GroupHolder cached in its tag.
		if(view == null) {
			convertView =
					LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_room_group_item, null)
			holder = GroupHolder(convertView)
			convertView.tag = holder
		} else {
			convertView = view
			holder = convertView.tag as GroupHolder
		}
		// Example: with searchType 1 the divider above group 0 is GONE; it stays VISIBLE for group
		// 1 and later.
		holder.vTopLine.visibility = if(groupPosition == 0 && searchType == 1) View.GONE else View.VISIBLE
		val entity = groupList!![groupPosition]
		// The arrow rests at 0 degrees when expanded and is flipped to 180 when collapsed.
		holder.ivArrow.rotation = if(isExpanded) 0f else 180f

		// 没有产品、收起、不显示箭头
		holder.ivArrow.visibility = if(entity.ratePlanList.size > 0) View.VISIBLE else View.INVISIBLE

		// 房间图片
		XGlide.getDefault().with(context)
			.setRadius(3)
			.setDefaulImg(com.base.app.core.R.mipmap.hotel_error)
			.show(holder.ivRoom, entity.imageUrl)

		// 房型标签
		holder.flexRoomTagContainer.removeAllViews()
		// The container was cleared just above because a recycled row still holds the previous
		// room's tags.
		for (tag in entity.tags) holder.flexRoomTagContainer.addView(
			TextUtil.buildHotelTag(context, tag.name, tag.color)
		)

		// 房型信息
		holder.tvRoomInfo.text = entity.roomInfo
		holder.tvCurrency.text = SPUtil.getCurrencySymbol()
		// Shows the room's lowest rate with the app currency symbol set just above.
		holder.tvRoomPrice.text = StrUtil.doubleToStr(entity.lowRate)
		holder.tvRoomName.text = entity.name
		// The listener is reassigned on every bind so it captures the current entity rather than
		// the one a recycled view was first bound to.
		holder.ivRoom.setOnClickListener {
			if(clickListener != null) {
				if(ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
				clickListener!!.click(HotelExpandableType.ShowImage, entity, null, -1)
			}
		}
		// When a room is on sale, the name and info are shown in normal colours with the price.
		// When it is sold out, both turn gray_3 and the price is replaced by the sold-out label.
		if(entity.isSale) {
			// 销售状态
			holder.tvRoomName.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.text_default))
			holder.tvRoomInfo.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
			holder.llRoomPrice.visibility = View.VISIBLE
			holder.tvSoldOut.visibility = View.GONE
		} else {
			// 售罄
			holder.tvRoomName.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
			holder.tvRoomInfo.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
			holder.llRoomPrice.visibility = View.GONE
			holder.tvSoldOut.visibility = View.VISIBLE
		}
		return convertView
	}

	override fun getChildView(
			groupPosition: Int,
			childPosition: Int,
			isLastChild: Boolean,
			view: View?,
			parent: ViewGroup
	): View {
		val holder: ChildHolder
		val convertView: View
		if(view == null) {
			// Same recycling pattern as the group row, with ChildHolder cached in the view tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_rateplan_item, null)
			holder = ChildHolder(convertView)
			convertView.tag = holder
		} else {
			convertView = view
			holder = convertView.tag as ChildHolder
		}
		val groupEntity = groupList!![groupPosition]
		val entity = childList[groupPosition][childPosition]
		// Only the first plan shows the top line; every later plan shows the separator line
		// instead.
		holder.vRoomLine.visibility = if(childPosition > 0) View.VISIBLE else View.GONE
		holder.vRoomLineTop.visibility = if(childPosition == 0) View.VISIBLE else View.GONE

		// 协议名称
		holder.flexRatePlanTagContainer.removeAllViews()
		// The plan name is always the first view in the flex container. Its colour comes from
		// isStatus (orange_1 when false), followed by one tag view per plan tag.
		holder.flexRatePlanTagContainer.addView(bulidRatePlanName(entity.isStatus, entity.ratePlanName))

		// 房间标签
		for (tag in entity.tags) {
			val tagView = buildRatePlanTag(tag)
			// A tap opens the explanation dialog only when the tag has a description; an empty one
			// makes the tag inert.
			tagView.setOnClickListener {
				if(StrUtil.isNotEmpty(tag.description)) {
					if(ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
					ProductExplainDialog(context).build(ProductTagEntity(tag.name, tag.description))
				}
			}
			holder.flexRatePlanTagContainer.addView(tagView)
		}
		// The agreement row is hidden when protocolDescription is empty. Its click listener is
		// still set and shows the description under the AgreementDesc title.
		holder.llTagDesc.visibility = if(StrUtil.isNotEmpty(entity.protocolDescription)) {
			View.VISIBLE
		} else View.GONE
		holder.tvTagDesc.text = entity.protocolDescription
		holder.llTagDesc.setOnClickListener {
			if(ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
			ProductExplainDialog(context).build(
				ProductTagEntity(
					ResUtils.getStr(com.base.app.core.R.string.AgreementDesc),
					entity.protocolDescription
				)
			)
		}

		// 房间信息
		holder.tvRateInfo.text = entity.getRateInfo(groupEntity.capcity)
		// The window row follows the description text. The icon inside it shows only when
		// windowType equals 2.
		holder.llWindowType.visibility = if(StrUtil.isNotEmpty(entity.windowTypeDescription)) View.VISIBLE else View.GONE
		holder.ivWindowType.visibility = if(entity.windowType == 2) View.VISIBLE else View.GONE
		holder.tvWindowType.text = entity.windowTypeDescription
		holder.tvRatePlanCancelRule.text = entity.cancelRuleDesc
		holder.tvRatePlanCancelRule.visibility = if(StrUtil.isNotEmpty(entity.cancelRuleDesc)) {
			View.VISIBLE
		} else View.GONE

		// 平均价格
		holder.tvAvg.visibility = if(showAvg) {
			// INVISIBLE rather than GONE keeps the average-price label's space, so the price does
			// not shift when showAvg changes.
			View.VISIBLE
		} else View.INVISIBLE
		holder.tvRatePlanPrice.text = StrUtil.doubleToStr(entity.averageRate)

		// 房间确认
		holder.ivRatePlanConfirmType.setImageResource(
			if(entity.confirmType == 0) com.base.app.core.R.mipmap.hotel_confirm_red else com.base.app.core.R.mipmap.hotel_confirm_green
		)
		// The icon above is red for confirmType 0 and green for any other value. The whole confirm
		// row hides when the description is empty.
		holder.tvRatePlanConfirmDesc.text = entity.confirmTypeDescription
		holder.llRatePlanConfirm.visibility = if(StrUtil.isNotEmpty(entity.confirmTypeDescription)) View.VISIBLE else View.GONE

		// 房间来源
		val isSourceEmpty =
			StrUtil.isEmpty(entity.sourcePictureUrl) && StrUtil.isEmpty(entity.sourcePictureDescription)
		// The source row hides only when both the picture URL and the description are empty. The
		// image inside hides on its own when just the URL is empty.
		holder.llRource.visibility = if(isSourceEmpty) View.GONE else View.VISIBLE
		XGlide.getDefault().with(context).show(holder.ivRource, entity.sourcePictureUrl)
		holder.ivRource.visibility = if(StrUtil.isNotEmpty(entity.sourcePictureUrl)) View.VISIBLE else View.GONE
		holder.tvRource.text = entity.sourcePictureDescription

		// 预订权限
		holder.flHotelBook.visibility = if(canBook) View.VISIBLE else View.INVISIBLE
		// flHotelBook stays INVISIBLE (not GONE) without permission, so the row layout keeps the
		// button's space.
		holder.tvRatePlanPayType.text = entity.paymentTypeDesc
		// isStatus picks between a bookable and a finished look. Example: paymentType 1 gives an
		// orange background and orange pay text; any other value, such as 0, gives red.
		if(entity.isStatus) {
			val isPayAtHotel = entity.paymentType == 1
			holder.flHotelBook.setBackgroundResource(if(isPayAtHotel) com.base.app.core.R.drawable.bg_book_orange else com.base.app.core.R.drawable.bg_book_red)
			holder.tvRatePlanBook.text = ResUtils.getStr(com.base.app.core.R.string.Book)
			holder.tvRatePlanPayType.setTextColor(
				ContextCompat.getColor(
					context,
					if(isPayAtHotel) com.custom.widget.R.color.orange_1 else com.custom.widget.R.color.red_0
				)
			)
			// Exactly one guarantee label can show, chosen by app language. Comparing with == true
			// treats a null isNeedGuarantee as false.
			holder.tvRatePlanBookGuarantee.visibility =
				if(SPUtil.isLanguageCH() && entity.isNeedGuarantee == true) View.VISIBLE else View.GONE
			holder.tvRatePlanBookGuaranteeEn.visibility =
				if(!SPUtil.isLanguageCH() && entity.isNeedGuarantee == true) View.VISIBLE else View.GONE

			// 是否是混合支付
			holder.tvMixedPayment.visibility = if(entity.isExceedStandardPay) View.VISIBLE else View.GONE
			holder.tvRateInfo.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.text_default))
			holder.tvRatePlanCancelRule.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_2))
			holder.tvRource.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.text_default))
			holder.tvAvg.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
			holder.tvRatePlanCny.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
			holder.tvRatePlanPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.red_0))
		} else {
			// For a plan that is not bookable, the button shows BookFinished, guarantee and
			// mixed-payment labels are hidden, and all price and info text turns gray_3.
			holder.flHotelBook.setBackgroundResource(com.base.app.core.R.drawable.bg_book_enabled)
			holder.tvRatePlanBook.text = ResUtils.getStr(com.base.app.core.R.string.BookFinished)
			holder.tvRatePlanPayType.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))

			// 是否是混合支付
			holder.tvRatePlanBookGuarantee.visibility = View.GONE
			holder.tvRatePlanBookGuaranteeEn.visibility = View.GONE
			holder.tvMixedPayment.visibility = View.GONE
			holder.tvRateInfo.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
			holder.tvRatePlanCancelRule.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
			holder.tvRource.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
			holder.tvAvg.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
			holder.tvRatePlanCny.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
			holder.tvRatePlanPrice.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_3))
		}
		holder.tvRatePlanCny.text = SPUtil.getCurrencySymbol()

		// 查看其他价格
		holder.llRoomRatePlanMore.visibility = if(!groupEntity.isMore && childPosition == 2) {
			View.VISIBLE
		} else View.GONE
		// Example: a room with 7 plans and isMore false shows the more row under the third child
		// (index 2), reading 7 - 3 = 4 other prices. The text is set even when the row is hidden.
		holder.tvRoomRatePlanMore.text = ResUtils.getIntX(
			com.base.app.core.R.string.ViewOtherPrices_x,
			groupEntity.ratePlanList.size - 3
		)
		holder.llRoomRatePlanMore.setOnClickListener {
			if(ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
			// Replaces only this group's child list with getRatePlanList(true).
			// notifyDataSetChanged then makes getChildrenCount and getChildView read the new list.
			childList[groupPosition] = groupEntity.getRatePlanList(true)
			notifyDataSetChanged()
		}

		// 剩余房间
		holder.tvRemaining.visibility =
			if(entity.currentAlloment in 1..8) View.VISIBLE else View.GONE
		// The label shows only for 1 to 8 rooms inclusive. For example, 0 or 9 hide it, though the
		// text is still filled.
		holder.tvRemaining.text = ResUtils.getIntX(com.base.app.core.R.string.RemainingRoom_x, entity.currentAlloment)

		// 隐藏含税价格标识
		holder.tvTaxTitle.visibility = View.GONE
		// Both this and the book button act only when isStatus is true, so a finished plan's
		// visible button does nothing. The last argument passed is always -1.
		holder.tvMixedPayment.setOnClickListener {
			if(entity.isStatus && clickListener != null) {
				if(ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
				clickListener!!.click(HotelExpandableType.MixedPayment, groupEntity, entity, -1)
			}
		}
		holder.flHotelBook.setOnClickListener {
			if(entity.isStatus && clickListener != null) {
				if(ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
				clickListener!!.click(HotelExpandableType.BookRoom, groupEntity, entity, -1)
			}
		}
		// A row tap is forwarded whatever the plan's status, unlike the book and mixed-payment
		// taps.
		holder.llRoomRatePlanContainer.setOnClickListener {
			if(clickListener != null) {
				if(ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
				clickListener!!.click(HotelExpandableType.ShowBookRoom, groupEntity, entity, -1)
			}
		}
		return convertView
	}

	/**
	 * Returning true lets the list deliver child selection and click events for every plan row.
	 */
	override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
		return true
	}

	/**
	 * 构建房型名称
	 * @param isSale 是否在售
	 * @param ratePlanName 房型名称
	 * @return TextView
	 */
	private fun bulidRatePlanName(isSale: Boolean, ratePlanName: String): TextView {
		// getLP(-2, -2) requests wrap_content in both directions. The 5dp top and right margins
		// space the name from the tags that follow it in the flex container.
		val textView = TextView(this.context).also {
			it.layoutParams = LPUtil.getLP(-2, -2).also { lp ->
				lp.setMargins(
					0, SizeUtils.dp2px(this.context, 5f),
					SizeUtils.dp2px(this.context, 5f), 0
				)
			}
			ResUtils.setTextSize(it, com.custom.widget.R.dimen.sp_rem_100)
			it.text = ratePlanName
			it.includeFontPadding = false
			it.setTextColor(
				ContextCompat.getColor(
					this.context, if (isSale) com.custom.widget.R.color.text_default else com.custom.widget.R.color.orange_1
				)
			)
		}
		return textView
	}

	/**
	 * 构建标签
	 */
	private fun buildRatePlanTag(tagEntity: HotelLabelEntity): View {
		// Inflated with a null parent, because the caller adds the view to a FlexboxLayout itself.
		val view: View =
				LayoutInflater.from(context).inflate(R.layout.view_hotel_tag, null)
		val llMain: LinearLayout = view.findViewById(R.id.ll_hotel_tag)
		val tvName: TextView = view.findViewById(R.id.tv_hotel_tag)
		val ivImg: ImageView = view.findViewById(R.id.iv_hotel_tag)
		// 颜色为空或格式不正确时使用默认颜色
		if(StrUtil.isEmpty(tagEntity.color) || !tagEntity.color.contains("#")) {
			// This writes the default back into the entity, so later binds of the same tag see the
			// default colour instead of the original value.
			tagEntity.color = "#FF720C"
		}
		// The text uses the colour as given; only the border below adds alpha.
		tvName.setTextColor(Color.parseColor(tagEntity.color))
		// Inserting "B3" after '#' adds an alpha byte to the border colour, so "#FF720C" becomes
		// "#B3FF720C", about 70% opacity. An eight-digit #AARRGGBB value keeps its own alpha.
		llMain.background = ResUtils.buildDrawableBorder(
			2, Color.parseColor(
				if (tagEntity.color.length == 9) tagEntity.color else tagEntity.color.replace("#", "#B3")
			)
		)
		tvName.text = tagEntity.name
		// The icon hides when iconUrl is empty, but the image load is still requested.
		ivImg.visibility = if(StrUtil.isNotEmpty(tagEntity.iconUrl)) View.VISIBLE else View.GONE
		XGlide.getDefault().with(context)
			.show(ivImg, tagEntity.iconUrl)
		return view
	}

	/**
	 * 更新房间显示
	 * @param roomList 房型产品
	 * @param showAvg 是否显示均价
	 */
	fun updateList(roomList: List<HotelRoomInfoEntity>?, showAvg: Boolean) {
		// childList is replaced with a new list rather than cleared, so any group expanded by the
		// more row goes back to getRatePlanList(false).
		this.showAvg = showAvg
		groupList = roomList ?: ArrayList<HotelRoomInfoEntity>()
		childList = ArrayList()
		// Rebuilds one child list per room in the same order, which restores the alignment that
		// getChildrenCount and getChildView depend on.
		groupList!!.forEach {
			childList.add(it.getRatePlanList(false))
		}
		notifyDataSetChanged()
	}

	/**
	 * ratePlan is null for group-image taps. Every call from this adapter passes -1 as
	 * groupPosition.
	 */
	interface ExpandableClickListener {
		fun click(clickType: Int, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, groupPosition: Int)
	}

	/**
	 * Created once per inflated group row and cached in its tag, so findViewById runs only when a
	 * new row is inflated.
	 */
	private class GroupHolder(view: View) {
		var vTopLine: View = view.findViewById(R.id.v_top_line)
		var ivRoom: ImageView = view.findViewById(R.id.iv_room)
		var ivArrow: ImageView = view.findViewById(R.id.iv_arrow)
		var tvRoomName: TextView = view.findViewById(R.id.tv_room_name)
		var tvRoomInfo: TextView = view.findViewById(R.id.tv_room_info)
		var tvCurrency: TextView = view.findViewById(R.id.tv_currency)
		var tvRoomPrice: TextView = view.findViewById(R.id.tv_room_price)
		var llRoomPrice: LinearLayout =
				view.findViewById(R.id.ll_room_price) // 房间价格，售罄时隐藏
		var tvSoldOut: TextView = view.findViewById(R.id.tv_sold_out) // 房型售罄状态
		var flexRoomTagContainer: FlexboxLayout =
				view.findViewById(R.id.flex_room_tag_container) // 房间标签

	}

	/**
	 * Cached in the child row's tag in the same way. Every field is rebound on each getChildView
	 * call because rows are recycled across plans.
	 */
	private class ChildHolder(view: View) {
		var flexRatePlanTagContainer: FlexboxLayout =
				view.findViewById(R.id.flex_rate_plan_tag_container)
		var llTagDesc: LinearLayout = view.findViewById(R.id.ll_tag_desc)
		var tvTagDesc: TextView = view.findViewById(R.id.tv_tag_desc)
		var tvRateInfo: TextView = view.findViewById(R.id.tv_rate_info) // 产品信息
		var llWindowType: LinearLayout = view.findViewById(R.id.ll_window_type) // 窗户状态
		var ivWindowType: ImageView = view.findViewById(R.id.iv_window_type) // 窗户图标
		var tvWindowType: TextView = view.findViewById(R.id.tv_window_type) // 窗户文字
		var tvRatePlanCancelRule: TextView = view.findViewById(R.id.tv_rate_plan_cancel_rule) // 取消规则
		var llRatePlanConfirm: LinearLayout = view.findViewById(R.id.ll_rate_plan_confirm) // 房间确认
		var ivRatePlanConfirmType: ImageView = view.findViewById(R.id.iv_rate_plan_confirm_type)
		var tvRatePlanConfirmDesc: TextView = view.findViewById(R.id.tv_rate_plan_confirm_desc)
		var tvRatePlanCny: TextView = view.findViewById(R.id.tv_rate_plan_cny) // 产品价格
		var tvRatePlanPrice: TextView = view.findViewById(R.id.tv_rate_plan_price)
		var tvTaxTitle: TextView = view.findViewById(R.id.tv_tax_title)
		var tvAvg: TextView = view.findViewById(R.id.tv_avg) // 均价
		var tvRatePlanBook: TextView = view.findViewById(R.id.tv_rate_plan_book)
		var tvRatePlanBookGuarantee: TextView = view.findViewById(R.id.tv_rate_plan_guarantee)
		var tvRatePlanBookGuaranteeEn: TextView = view.findViewById(R.id.tv_rate_plan_guarantee_en)
		var tvMixedPayment: TextView = view.findViewById(R.id.tv_mixed_payment) // 混合支付
		var tvRatePlanPayType: TextView = view.findViewById(R.id.tv_rate_plan_pay_type)
		var flHotelBook: FrameLayout = view.findViewById(R.id.fl_hotel_book) // 预定按钮
		var llRoomRatePlanContainer: LinearLayout =
				view.findViewById(R.id.ll_room_rate_plan_container)
		var llRoomRatePlanMore: LinearLayout = view.findViewById(R.id.ll_room_rate_plan_more)
		var tvRoomRatePlanMore: TextView = view.findViewById(R.id.tv_room_rate_plan_more)
		var vRoomLine: View = view.findViewById(R.id.v_room_line)
		var vRoomLineTop: View = view.findViewById(R.id.v_room_line_top)
		var llRource: LinearLayout = view.findViewById(R.id.ll_rource) // 房型来源
		var ivRource: ImageView = view.findViewById(R.id.iv_rource)
		var tvRource: TextView = view.findViewById(R.id.tv_rource)
		var tvRemaining: TextView = view.findViewById(R.id.tv_remaining) // 剩余房间
	}
}
