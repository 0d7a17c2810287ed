/*
 * Holds one typed reference to each view of the hotel order detail screen, so callers can reach
 * views without repeated id lookups. Either inflate method builds the view tree from
 * R.layout.p_acty_hotel_order_details and passes its root to bind. bind finds each required child
 * by id in a fixed order and hands all of them to the constructor, which stores them in final
 * fields. If any id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that resource. The root of the layout must be a RelativeLayout,
 * because bind casts it to that type.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.custom.widget.text.MyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.module.person.melvelin.R;
import com.module.person.melvelin.components.memberCard.MemberCardInfoOrderView;

// View binding for the p_acty_hotel_order_details layout.
public final class PActyHotelOrderDetailsBinding implements ViewBinding {
	/**
	 * 根布局
	 */
	@Override
	public final RelativeLayout getRoot() {
		// Returns the same object held in rootLayout, the view that was passed to bind; it is set
		// once in the constructor and never replaced.
		return rootLayout;
	}
	/**
	 * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a layout whose
	 * top element is another type fails with ClassCastException before any field is set.
	 */
	public final RelativeLayout rootLayout;

	/**
	 * Read from R.id.cl_lxd; lxdIcon and lxdText come from iv_lxd and tv_lxd.
	 */
	public final ConstraintLayout lxdContainer;
	/**
	 * Declared as a plain View although its id is iv_theme_bg, so only View methods are reachable
	 * without a cast.
	 */
	public final View themeBg;
	/**
	 * containerDivider is read from R.id.v_container and hotelCenterDivider from
	 * R.id.v_hotel_center; the field names differ from the ids.
	 */
	public final View containerDivider, hotelCenterDivider;
	/**
	 * Nothing in this class sets an adapter or layout manager on these five lists; a caller has to
	 * configure each one before it shows rows.
	 */
	public final RecyclerView contactRecycler, guestRecycler, orderInfoRecycler, otherInfoRecycler, refundOrderRecycler;
	/**
	 * Read from R.id.top_bar_container, so the field name and the id differ.
	 */
	public final XmlTitleBar topBar;
	/**
	 * Flexbox container that wraps its children onto new lines as needed; it is only referenced
	 * here, and nothing in this class adds children to it.
	 */
	public final FlexboxLayout flexRoomTagContainer;
	public final ImageView hotelArrow;
	public final ImageView lxdIcon;
	public final ImageView roomImage;
	/**
	 * Each field maps to the ll_ id with the same words, for example guestContainer to
	 * R.id.ll_guset_container, hotelTipMore to ll_hotel_tip_more and vettingBtnLayout to
	 * ll_vetting_btn.
	 */
	public final LinearLayout contactContainer, copyOrderNoLayout, guestContainer, hotelAddressLayout,
			hotelCallLayout, hotelCancelRuleLayout, hotelDateLayout, hotelDetailsLayout, hotelRoomDetailsLayout,
			hotelTipContainer, hotelTipMore, orderBtnLayout, orderInfoContainer, otherInfoContainer,
			priceContainer, priceDetailsLayout, refundOrderContainer, roomContainer, totalPriceLayout,
			vettingBtnLayout;
	/**
	 * Read from R.id.nsv_container.
	 */
	public final NestedScrollView scrollContainer;
	/**
	 * Field and id share the name refreshLayout.
	 */
	public final VSwipeRefreshLayout refreshLayout;
	/**
	 * Read from R.id.custom_order_hotel_member_card.
	 */
	public final MemberCardInfoOrderView memberCardView;
	/**
	 * These three are typed as MyTextView rather than TextView. The view behind each id must be
	 * that class, or the assignment in bind throws ClassCastException instead of reaching the
	 * missing-view message.
	 */
	public final MyTextView checkInDate, checkOutDate, nightCount;
	/**
	 * The TextView fields drop the tv_ prefix of their ids, for example additionalTaxesFees from
	 * tv_additional_taxes_fees and confirmNumber from tv_confirmNumber.
	 */
	public final TextView additionalTaxesFees, cancelOrder, checkInTime, checkOutTime, confirmNumber, hotelAddress;
	public final TextView hotelAddressCopy, hotelCancelRule, hotelName, hotelNameEn, hotelRoomInfo, hotelRoomName, hotelRoomNumber;
	public final TextView hotelTip, invoice, localTime, lookRefund, lxdText, mixedPayment;
	/**
	 * reBook maps to tv_re_book and toPay to tv_to_pay.
	 */
	public final TextView orderCancelReason, orderNo, orderState, reBook, refundOrder, refundTypeDesc, toPay, totalPrice;
	/**
	 * Read from tv_vetting_pass and tv_vetting_reject.
	 */
	public final TextView vettingPass, vettingReject;

	/**
	 * Stores each argument in its field without checking it; bind only calls this after every
	 * lookup returned non-null. Arguments are matched by position, and many share the TextView
	 * type, so swapping two of them still compiles but wires a field to the wrong view.
	 */
	public PActyHotelOrderDetailsBinding(
			RelativeLayout root,
			ConstraintLayout clLxd,
			MemberCardInfoOrderView custom_order_hotel_member_card,
			FlexboxLayout flexRoomTagContainer,
			ImageView hotel_arrow,
			ImageView lxd_icon,
			ImageView iv_room,
			View iv_theme_bg,
			LinearLayout ll_contact_container,
			LinearLayout ll_copy_order_no,
			LinearLayout ll_guset_container,
			LinearLayout ll_hotel_address,
			LinearLayout ll_hotel_call,
			LinearLayout ll_hotel_cancel_rule,
			LinearLayout ll_hotel_date,
			LinearLayout ll_hotel_details,
			LinearLayout ll_hotel_room_details,
			LinearLayout ll_hotel_tip_container,
			LinearLayout ll_hotel_tip_more,
			LinearLayout ll_order_btn,
			LinearLayout ll_order_info_container,
			LinearLayout ll_other_info_container,
			LinearLayout ll_price_container,
			LinearLayout ll_price_details,
			LinearLayout ll_refund_order_container,
			LinearLayout ll_room_container,
			LinearLayout ll_total_price,
			LinearLayout ll_vetting_btn,
			NestedScrollView nsv_container,
			VSwipeRefreshLayout refreshLayout,
			RecyclerView rv_contact,
			RecyclerView rv_guest,
			RecyclerView rv_order_info,
			RecyclerView rv_other_info,
			RecyclerView rv_refund_order,
			XmlTitleBar top_bar_container,
			TextView tv_additional_taxes_fees,
			TextView tv_cancel_order,
			MyTextView tv_check_in_date,
			TextView tv_check_in_time,
			MyTextView tv_check_out_date,
			TextView tv_check_out_time,
			TextView tv_confirmNumber,
			TextView tv_hotel_address,
			TextView tv_hotel_address_copy,
			TextView tv_hotel_cancel_rule,
			TextView tv_hotel_name,
			TextView tv_hotel_name_en,
			TextView tv_hotel_room_info,
			TextView tv_hotel_room_name,
			TextView tv_hotel_room_number,
			TextView tv_hotel_tip,
			TextView tv_invoice,
			TextView tv_local_time,
			TextView tv_look_refund,
			TextView tv_lxd,
			TextView tv_mixed_payment,
			MyTextView tv_night,
			TextView tv_order_cancel_reason,
			TextView tv_order_no,
			TextView tv_order_state,
			TextView tv_re_book,
			TextView tv_refund_order,
			TextView tv_refund_type_desc,
			TextView tv_to_pay,
			TextView tv_total_price,
			TextView tv_vetting_pass,
			TextView tv_vetting_reject,
			View v_container,
			View v_hotel_center) {
		// The root is the only argument not found by id; bind passes its own input after the cast.
		this.rootLayout = root;
		this.lxdContainer = clLxd;
		// The member card view is the second argument even though its field is declared further
		// down, so field order and parameter order do not line up.
		this.memberCardView = custom_order_hotel_member_card;
		this.flexRoomTagContainer = flexRoomTagContainer;
		this.hotelArrow = hotel_arrow;
		this.lxdIcon = lxd_icon;
		this.roomImage = iv_room;
		this.themeBg = iv_theme_bg;
		this.contactContainer = ll_contact_container;
		this.copyOrderNoLayout = ll_copy_order_no;
		// The parameter keeps the id spelling ll_guset_container, while the field uses
		// guestContainer.
		this.guestContainer = ll_guset_container;
		this.hotelAddressLayout = ll_hotel_address;
		this.hotelCallLayout = ll_hotel_call;
		this.hotelCancelRuleLayout = ll_hotel_cancel_rule;
		this.hotelDateLayout = ll_hotel_date;
		this.hotelDetailsLayout = ll_hotel_details;
		this.hotelRoomDetailsLayout = ll_hotel_room_details;
		this.hotelTipContainer = ll_hotel_tip_container;
		this.hotelTipMore = ll_hotel_tip_more;
		this.orderBtnLayout = ll_order_btn;
		this.orderInfoContainer = ll_order_info_container;
		this.otherInfoContainer = ll_other_info_container;
		this.priceContainer = ll_price_container;
		this.priceDetailsLayout = ll_price_details;
		this.refundOrderContainer = ll_refund_order_container;
		this.roomContainer = ll_room_container;
		this.totalPriceLayout = ll_total_price;
		this.vettingBtnLayout = ll_vetting_btn;
		this.scrollContainer = nsv_container;
		// Here the field and the parameter share a name, so this. is required; without it the
		// parameter would be assigned to itself and the field would stay unset.
		this.refreshLayout = refreshLayout;
		this.contactRecycler = rv_contact;
		this.guestRecycler = rv_guest;
		this.orderInfoRecycler = rv_order_info;
		this.otherInfoRecycler = rv_other_info;
		this.refundOrderRecycler = rv_refund_order;
		// topBar takes the XmlTitleBar found under R.id.top_bar_container.
		this.topBar = top_bar_container;
		this.additionalTaxesFees = tv_additional_taxes_fees;
		this.cancelOrder = tv_cancel_order;
		// checkInDate, checkOutDate and nightCount receive the MyTextView parameters; the time
		// fields next to them are plain TextViews.
		this.checkInDate = tv_check_in_date;
		this.checkInTime = tv_check_in_time;
		this.checkOutDate = tv_check_out_date;
		this.checkOutTime = tv_check_out_time;
		this.confirmNumber = tv_confirmNumber;
		this.hotelAddress = tv_hotel_address;
		this.hotelAddressCopy = tv_hotel_address_copy;
		this.hotelCancelRule = tv_hotel_cancel_rule;
		this.hotelName = tv_hotel_name;
		this.hotelNameEn = tv_hotel_name_en;
		this.hotelRoomInfo = tv_hotel_room_info;
		this.hotelRoomName = tv_hotel_room_name;
		this.hotelRoomNumber = tv_hotel_room_number;
		this.hotelTip = tv_hotel_tip;
		this.invoice = tv_invoice;
		this.localTime = tv_local_time;
		this.lookRefund = tv_look_refund;
		this.lxdText = tv_lxd;
		this.mixedPayment = tv_mixed_payment;
		// nightCount takes tv_night, which is placed between tv_mixed_payment and
		// tv_order_cancel_reason in the parameter list.
		this.nightCount = tv_night;
		this.orderCancelReason = tv_order_cancel_reason;
		this.orderNo = tv_order_no;
		this.orderState = tv_order_state;
		this.reBook = tv_re_book;
		this.refundOrder = tv_refund_order;
		this.refundTypeDesc = tv_refund_type_desc;
		this.toPay = tv_to_pay;
		this.totalPrice = tv_total_price;
		this.vettingPass = tv_vetting_pass;
		this.vettingReject = tv_vetting_reject;
		// The last two parameters are the divider Views, matching the last two arguments in bind.
		this.containerDivider = v_container;
		this.hotelCenterDivider = v_hotel_center;
	}

	/** Inflates the layout without a parent. */
	public static PActyHotelOrderDetailsBinding inflate(LayoutInflater inflater) {
		// A null parent means the root's layout_ attributes are not turned into LayoutParams at
		// inflate time, and the result is not attached anywhere.
		return inflate(inflater, null, false);
	}

	/** Inflates the layout and optionally adds it to the parent. */
	public static PActyHotelOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
		// attachToRoot is always false here, even when attach is true, so inflate returns the
		// layout's own root rather than the parent; bind needs that root. The parent is still
		// passed so that the root gets LayoutParams that suit it.
		View root = inflater.inflate(R.layout.p_acty_hotel_order_details, parent, false);
		// If attach is true, parent must not be null, or addView throws a NullPointerException.
		if (attach) {
			// addView places the root as the parent's last child.
			parent.addView(root);
		}
		// The tree is fully built at this point, so each lookup in bind can find its child.
		return bind(root);
	}

	/** Binds a pre-inflated root view tree. */
	public static PActyHotelOrderDetailsBinding bind(View root) {
		// Keeps the id of the lookup in progress, so that after a failed check the throw below can
		// name exactly that id.
		int id;

		// Every failed null check breaks out of this labelled block and skips the return inside
		// it. Control reaches the throw only when a view is missing; success returns from inside
		// the block.
		missingId:
		{
			// Lookups run in this fixed order, and only the first missing id is reported. If both
			// iv_room and tv_order_no were absent, the message would name iv_room, because it is
			// checked first.
			id = R.id.cl_lxd;
			// findChildViewById searches the views below root, and its generic return type casts
			// the result to the declared local type; a view of the wrong class throws
			// ClassCastException here rather than taking the break.
			ConstraintLayout clLxd = ViewBindings.findChildViewById(root, id);
			if (clLxd == null) break missingId;

			id = R.id.custom_order_hotel_member_card;
			MemberCardInfoOrderView custom_order_hotel_member_card = ViewBindings.findChildViewById(root, id);
			if (custom_order_hotel_member_card == null) break missingId;

			id = R.id.flex_room_tag_container;
			FlexboxLayout flex_room_tag_container = ViewBindings.findChildViewById(root, id);
			if (flex_room_tag_container == null) break missingId;

			id = R.id.iv_hotel_arrow;
			ImageView iv_hotel_arrow = ViewBindings.findChildViewById(root, id);
			if (iv_hotel_arrow == null) break missingId;

			id = R.id.iv_lxd;
			ImageView iv_lxd = ViewBindings.findChildViewById(root, id);
			if (iv_lxd == null) break missingId;

			id = R.id.iv_room;
			ImageView iv_room = ViewBindings.findChildViewById(root, id);
			if (iv_room == null) break missingId;

			// The view found at iv_theme_bg is kept as a plain View, so any view class is accepted
			// at this id.
			id = R.id.iv_theme_bg;
			View iv_theme_bg = ViewBindings.findChildViewById(root, id);
			if (iv_theme_bg == null) break missingId;

			id = R.id.ll_contact_container;
			LinearLayout ll_contact_container = ViewBindings.findChildViewById(root, id);
			if (ll_contact_container == null) break missingId;

			id = R.id.ll_copy_order_no;
			LinearLayout ll_copy_order_no = ViewBindings.findChildViewById(root, id);
			if (ll_copy_order_no == null) break missingId;

			id = R.id.ll_guset_container;
			LinearLayout ll_guset_container = ViewBindings.findChildViewById(root, id);
			if (ll_guset_container == null) break missingId;

			id = R.id.ll_hotel_address;
			LinearLayout ll_hotel_address = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_address == null) break missingId;

			id = R.id.ll_hotel_call;
			LinearLayout ll_hotel_call = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_call == null) break missingId;

			id = R.id.ll_hotel_cancel_rule;
			LinearLayout ll_hotel_cancel_rule = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_cancel_rule == null) break missingId;

			id = R.id.ll_hotel_date;
			LinearLayout ll_hotel_date = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_date == null) break missingId;

			id = R.id.ll_hotel_details;
			LinearLayout ll_hotel_details = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_details == null) break missingId;

			id = R.id.ll_hotel_room_details;
			LinearLayout ll_hotel_room_details = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_room_details == null) break missingId;

			id = R.id.ll_hotel_tip_container;
			LinearLayout ll_hotel_tip_container = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_tip_container == null) break missingId;

			id = R.id.ll_hotel_tip_more;
			LinearLayout ll_hotel_tip_more = ViewBindings.findChildViewById(root, id);
			if (ll_hotel_tip_more == null) break missingId;

			id = R.id.ll_order_btn;
			LinearLayout ll_order_btn = ViewBindings.findChildViewById(root, id);
			if (ll_order_btn == null) break missingId;

			id = R.id.ll_order_info_container;
			LinearLayout ll_order_info_container = ViewBindings.findChildViewById(root, id);
			if (ll_order_info_container == null) break missingId;

			id = R.id.ll_other_info_container;
			LinearLayout ll_other_info_container = ViewBindings.findChildViewById(root, id);
			if (ll_other_info_container == null) break missingId;

			id = R.id.ll_price_container;
			LinearLayout ll_price_container = ViewBindings.findChildViewById(root, id);
			if (ll_price_container == null) break missingId;

			id = R.id.ll_price_details;
			LinearLayout ll_price_details = ViewBindings.findChildViewById(root, id);
			if (ll_price_details == null) break missingId;

			id = R.id.ll_refund_order_container;
			LinearLayout ll_refund_order_container = ViewBindings.findChildViewById(root, id);
			if (ll_refund_order_container == null) break missingId;

			id = R.id.ll_room_container;
			LinearLayout ll_room_container = ViewBindings.findChildViewById(root, id);
			if (ll_room_container == null) break missingId;

			id = R.id.ll_total_price;
			LinearLayout ll_total_price = ViewBindings.findChildViewById(root, id);
			if (ll_total_price == null) break missingId;

			id = R.id.ll_vetting_btn;
			LinearLayout ll_vetting_btn = ViewBindings.findChildViewById(root, id);
			if (ll_vetting_btn == null) break missingId;

			id = R.id.nsv_container;
			NestedScrollView nsv_container = ViewBindings.findChildViewById(root, id);
			if (nsv_container == null) break missingId;

			// This local shares its name with the field, so it is passed into the constructor
			// under that same name.
			id = R.id.refreshLayout;
			VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
			if (refreshLayout == null) break missingId;

			id = R.id.rv_contact;
			RecyclerView rv_contact = ViewBindings.findChildViewById(root, id);
			if (rv_contact == null) break missingId;

			id = R.id.rv_guest;
			RecyclerView rv_guest = ViewBindings.findChildViewById(root, id);
			if (rv_guest == null) break missingId;

			id = R.id.rv_order_info;
			RecyclerView rv_order_info = ViewBindings.findChildViewById(root, id);
			if (rv_order_info == null) break missingId;

			id = R.id.rv_other_info;
			RecyclerView rv_other_info = ViewBindings.findChildViewById(root, id);
			if (rv_other_info == null) break missingId;

			id = R.id.rv_refund_order;
			RecyclerView rv_refund_order = ViewBindings.findChildViewById(root, id);
			if (rv_refund_order == null) break missingId;

			id = R.id.top_bar_container;
			XmlTitleBar top_bar_container = ViewBindings.findChildViewById(root, id);
			if (top_bar_container == null) break missingId;

			id = R.id.tv_additional_taxes_fees;
			TextView tv_additional_taxes_fees = ViewBindings.findChildViewById(root, id);
			if (tv_additional_taxes_fees == null) break missingId;

			id = R.id.tv_cancel_order;
			TextView tv_cancel_order = ViewBindings.findChildViewById(root, id);
			if (tv_cancel_order == null) break missingId;

			// This lookup and the ones for tv_check_out_date and tv_night expect MyTextView; a
			// plain TextView at these ids fails the cast at assignment.
			id = R.id.tv_check_in_date;
			MyTextView tv_check_in_date = ViewBindings.findChildViewById(root, id);
			if (tv_check_in_date == null) break missingId;

			id = R.id.tv_check_in_time;
			TextView tv_check_in_time = ViewBindings.findChildViewById(root, id);
			if (tv_check_in_time == null) break missingId;

			id = R.id.tv_check_out_date;
			MyTextView tv_check_out_date = ViewBindings.findChildViewById(root, id);
			if (tv_check_out_date == null) break missingId;

			id = R.id.tv_check_out_time;
			TextView tv_check_out_time = ViewBindings.findChildViewById(root, id);
			if (tv_check_out_time == null) break missingId;

			id = R.id.tv_confirmNumber;
			TextView tv_confirmNumber = ViewBindings.findChildViewById(root, id);
			if (tv_confirmNumber == null) break missingId;

			id = R.id.tv_hotel_address;
			TextView tv_hotel_address = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_address == null) break missingId;

			id = R.id.tv_hotel_address_copy;
			TextView tv_hotel_address_copy = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_address_copy == null) break missingId;

			id = R.id.tv_hotel_cancel_rule;
			TextView tv_hotel_cancel_rule = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_cancel_rule == null) break missingId;

			id = R.id.tv_hotel_name;
			TextView tv_hotel_name = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_name == null) break missingId;

			id = R.id.tv_hotel_name_en;
			TextView tv_hotel_name_en = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_name_en == null) break missingId;

			id = R.id.tv_hotel_room_info;
			TextView tv_hotel_room_info = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_room_info == null) break missingId;

			id = R.id.tv_hotel_room_name;
			TextView tv_hotel_room_name = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_room_name == null) break missingId;

			id = R.id.tv_hotel_room_number;
			TextView tv_hotel_room_number = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_room_number == null) break missingId;

			id = R.id.tv_hotel_tip;
			TextView tv_hotel_tip = ViewBindings.findChildViewById(root, id);
			if (tv_hotel_tip == null) break missingId;

			id = R.id.tv_invoice;
			TextView tv_invoice = ViewBindings.findChildViewById(root, id);
			if (tv_invoice == null) break missingId;

			id = R.id.tv_local_time;
			TextView tv_local_time = ViewBindings.findChildViewById(root, id);
			if (tv_local_time == null) break missingId;

			id = R.id.tv_look_refund;
			TextView tv_look_refund = ViewBindings.findChildViewById(root, id);
			if (tv_look_refund == null) break missingId;

			id = R.id.tv_lxd;
			TextView tv_lxd = ViewBindings.findChildViewById(root, id);
			if (tv_lxd == null) break missingId;

			id = R.id.tv_mixed_payment;
			TextView tv_mixed_payment = ViewBindings.findChildViewById(root, id);
			if (tv_mixed_payment == null) break missingId;

			// tv_night is checked after tv_mixed_payment, in the same order as the parameter list.
			id = R.id.tv_night;
			MyTextView tv_night = ViewBindings.findChildViewById(root, id);
			if (tv_night == null) break missingId;

			id = R.id.tv_order_cancel_reason;
			TextView tv_order_cancel_reason = ViewBindings.findChildViewById(root, id);
			if (tv_order_cancel_reason == null) break missingId;

			id = R.id.tv_order_no;
			TextView tv_order_no = ViewBindings.findChildViewById(root, id);
			if (tv_order_no == null) break missingId;

			id = R.id.tv_order_state;
			TextView tv_order_state = ViewBindings.findChildViewById(root, id);
			if (tv_order_state == null) break missingId;

			id = R.id.tv_re_book;
			TextView tv_re_book = ViewBindings.findChildViewById(root, id);
			if (tv_re_book == null) break missingId;

			id = R.id.tv_refund_order;
			TextView tv_refund_order = ViewBindings.findChildViewById(root, id);
			if (tv_refund_order == null) break missingId;

			id = R.id.tv_refund_type_desc;
			TextView tv_refund_type_desc = ViewBindings.findChildViewById(root, id);
			if (tv_refund_type_desc == null) break missingId;

			id = R.id.tv_to_pay;
			TextView tv_to_pay = ViewBindings.findChildViewById(root, id);
			if (tv_to_pay == null) break missingId;

			id = R.id.tv_total_price;
			TextView tv_total_price = ViewBindings.findChildViewById(root, id);
			if (tv_total_price == null) break missingId;

			id = R.id.tv_vetting_pass;
			TextView tv_vetting_pass = ViewBindings.findChildViewById(root, id);
			if (tv_vetting_pass == null) break missingId;

			id = R.id.tv_vetting_reject;
			TextView tv_vetting_reject = ViewBindings.findChildViewById(root, id);
			if (tv_vetting_reject == null) break missingId;

			id = R.id.v_container;
			View v_container = ViewBindings.findChildViewById(root, id);
			if (v_container == null) break missingId;

			// Last required lookup; once it passes, every id has produced a non-null view.
			id = R.id.v_hotel_center;
			View v_hotel_center = ViewBindings.findChildViewById(root, id);
			if (v_hotel_center == null) break missingId;

			// The root cast to RelativeLayout happens only here, after all lookups succeeded, so a
			// missing child is reported before a wrongly typed root.
			return new PActyHotelOrderDetailsBinding(
					(RelativeLayout) root,
					clLxd,
					custom_order_hotel_member_card,
					flex_room_tag_container,
					iv_hotel_arrow,
					iv_lxd,
					iv_room,
					iv_theme_bg,
					ll_contact_container,
					ll_copy_order_no,
					ll_guset_container,
					ll_hotel_address,
					ll_hotel_call,
					ll_hotel_cancel_rule,
					ll_hotel_date,
					ll_hotel_details,
					ll_hotel_room_details,
					ll_hotel_tip_container,
					ll_hotel_tip_more,
					ll_order_btn,
					ll_order_info_container,
					ll_other_info_container,
					ll_price_container,
					ll_price_details,
					ll_refund_order_container,
					ll_room_container,
					ll_total_price,
					ll_vetting_btn,
					nsv_container,
					refreshLayout,
					rv_contact,
					rv_guest,
					rv_order_info,
					rv_other_info,
					rv_refund_order,
					top_bar_container,
					tv_additional_taxes_fees,
					tv_cancel_order,
					tv_check_in_date,
					tv_check_in_time,
					tv_check_out_date,
					tv_check_out_time,
					tv_confirmNumber,
					tv_hotel_address,
					tv_hotel_address_copy,
					tv_hotel_cancel_rule,
					tv_hotel_name,
					tv_hotel_name_en,
					tv_hotel_room_info,
					tv_hotel_room_name,
					tv_hotel_room_number,
					tv_hotel_tip,
					tv_invoice,
					tv_local_time,
					tv_look_refund,
					tv_lxd,
					tv_mixed_payment,
					tv_night,
					tv_order_cancel_reason,
					tv_order_no,
					tv_order_state,
					tv_re_book,
					tv_refund_order,
					tv_refund_type_desc,
					tv_to_pay,
					tv_total_price,
					tv_vetting_pass,
					tv_vetting_reject,
					v_container,
					v_hotel_center);
		}
		// getResourceName turns the numeric id into its package:type/entry name, so a missing
		// tv_hotel_name gives a message ending in id/tv_hotel_name rather than a bare number.
		throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
	}
}
