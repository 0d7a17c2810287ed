/*
 * Finds each view of the train order note screen by resource id and stores it in the matching
 * field of an OrderTrainNoteActivity, then sets those fields back to null on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches any given root view. Either way the activity's layout must already be in
 * place, because every lookup is required and fails if its id is missing or its view has another
 * class. A new binding must be made for every bind; calling unbind a second time throws.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.soldelio.melvelinLive.R;

/**
 * Holds the activity between construction and unbind, and writes straight into its fields, so each
 * bound field must be visible from this package.
 */
public class OrderTrainNoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  private OrderTrainNoteActivity target;

  /**
   * Must run on the UI thread.
   */
  @UiThread
  public OrderTrainNoteActivity_ViewBinding(OrderTrainNoteActivity target) {
    // Uses the window's decor view as the search root, so setContentView has to come first;
    // otherwise the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Use this form when the ids live under a root other than the activity window; source must
   * contain every id looked up below.
   */
  @UiThread
  public OrderTrainNoteActivity_ViewBinding(OrderTrainNoteActivity target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and that its view is an instance of the given class,
    // then casts it. The quoted field name appears in the exception message when either check
    // fails, and a failure stops the constructor before any later field is set.
    target.slApplyDetail = Utils.findRequiredViewAsType(source, R.id.sl_apply_detail, "field 'slApplyDetail'", MyScrollView.class);
    target.tvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'tvBookDate'", TextView.class);
    target.tvBookNo = Utils.findRequiredViewAsType(source, R.id.tv_book_no, "field 'tvBookNo'", TextView.class);
    target.tvBookMethod = Utils.findRequiredViewAsType(source, R.id.tv_book_method, "field 'tvBookMethod'", TextView.class);
    target.ivBookStatus = Utils.findRequiredViewAsType(source, R.id.iv_book_status, "field 'ivBookStatus'", ImageView.class);
    target.llBookStatus = Utils.findRequiredViewAsType(source, R.id.ll_book_status, "field 'llBookStatus'", LinearLayout.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.tvBookApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_approval_status, "field 'tvBookApprovalStatus'", TextView.class);
    // Views with the Go suffix and, from tvTrainTypeNameReturn on, those with the Return suffix
    // bind two matching sets of ids that differ only in their _go and _return endings. When a view
    // is added to one leg, add the same view to the other and to both lists in unbind.
    target.tvTrainTypeNameGo = Utils.findRequiredViewAsType(source, R.id.tv_train_type_name_go, "field 'tvTrainTypeNameGo'", TextView.class);
    target.llApplyInfoGo = Utils.findRequiredViewAsType(source, R.id.ll_apply_info_go, "field 'llApplyInfoGo'", LinearLayout.class);
    target.tvFromDateGo = Utils.findRequiredViewAsType(source, R.id.tv_from_date_go, "field 'tvFromDateGo'", TextView.class);
    target.tvApplyCityGo = Utils.findRequiredViewAsType(source, R.id.tv_apply_city_go, "field 'tvApplyCityGo'", TextView.class);
    target.tvDepartureTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_departure_time_go, "field 'tvDepartureTimeGo'", TextView.class);
    target.tvTrainNoGo = Utils.findRequiredViewAsType(source, R.id.tv_train_no_go, "field 'tvTrainNoGo'", TextView.class);
    target.tvStopGo = Utils.findRequiredViewAsType(source, R.id.tv_stop_go, "field 'tvStopGo'", TextView.class);
    target.tvSpeenTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_speen_time_go, "field 'tvSpeenTimeGo'", TextView.class);
    target.tvArriveTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_go, "field 'tvArriveTimeGo'", TextView.class);
    target.tvDepartureAirportGo = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport_go, "field 'tvDepartureAirportGo'", TextView.class);
    target.tvArriveAirportGo = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport_go, "field 'tvArriveAirportGo'", TextView.class);
    target.tvChangeInGo = Utils.findRequiredViewAsType(source, R.id.tv_change_in_go, "field 'tvChangeInGo'", TextView.class);
    target.tvRefundTicketGo = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_go, "field 'tvRefundTicketGo'", TextView.class);
    // The field name and the id name differ here: the field tvZalraLioNoGo is bound to
    // tv_train_order_no_go. Matching is done only by the id in this call, so renaming either side
    // alone still binds, but the id must stay in the layout.
    target.tvZalraLioNoGo = Utils.findRequiredViewAsType(source, R.id.tv_train_order_no_go, "field 'tvZalraLioNoGo'", TextView.class);
    // The view at this id must be a MyListView or a subclass of it; a plain list view there fails
    // the class check and throws.
    target.lvPassengerGo = Utils.findRequiredViewAsType(source, R.id.lv_passenger_go, "field 'lvPassengerGo'", MyListView.class);
    target.tvTrainTypeNameReturn = Utils.findRequiredViewAsType(source, R.id.tv_train_type_name_return, "field 'tvTrainTypeNameReturn'", TextView.class);
    target.llApplyInfoReturn = Utils.findRequiredViewAsType(source, R.id.ll_apply_info_return, "field 'llApplyInfoReturn'", LinearLayout.class);
    target.tvFromDateReturn = Utils.findRequiredViewAsType(source, R.id.tv_from_date_return, "field 'tvFromDateReturn'", TextView.class);
    target.tvApplyCityReturn = Utils.findRequiredViewAsType(source, R.id.tv_apply_city_return, "field 'tvApplyCityReturn'", TextView.class);
    target.tvDepartureTimeReturn = Utils.findRequiredViewAsType(source, R.id.tv_departure_time_return, "field 'tvDepartureTimeReturn'", TextView.class);
    target.tvTrainNoReturn = Utils.findRequiredViewAsType(source, R.id.tv_train_no_return, "field 'tvTrainNoReturn'", TextView.class);
    target.tvStopReturn = Utils.findRequiredViewAsType(source, R.id.tv_stop_return, "field 'tvStopReturn'", TextView.class);
    target.tvSpeenTimeReturn = Utils.findRequiredViewAsType(source, R.id.tv_speen_time_return, "field 'tvSpeenTimeReturn'", TextView.class);
    target.tvArriveTimeReturn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_return, "field 'tvArriveTimeReturn'", TextView.class);
    target.tvDepartureAirportReturn = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport_return, "field 'tvDepartureAirportReturn'", TextView.class);
    target.tvArriveAirportReturn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport_return, "field 'tvArriveAirportReturn'", TextView.class);
    target.tvChangeInReturn = Utils.findRequiredViewAsType(source, R.id.tv_change_in_return, "field 'tvChangeInReturn'", TextView.class);
    target.tvRefundTicketReturn = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_return, "field 'tvRefundTicketReturn'", TextView.class);
    // The Return counterpart of the pairing above: tvZalraLioNoReturn is bound to
    // tv_train_order_no_return.
    target.tvZalraLioNoReturn = Utils.findRequiredViewAsType(source, R.id.tv_train_order_no_return, "field 'tvZalraLioNoReturn'", TextView.class);
    target.lvPassengerReturn = Utils.findRequiredViewAsType(source, R.id.lv_passenger_return, "field 'lvPassengerReturn'", MyListView.class);
    target.tvDisparityPrice = Utils.findRequiredViewAsType(source, R.id.tv_disparity_price, "field 'tvDisparityPrice'", TextView.class);
    // Each rl…Open layout found here is stored as a RelativeLayout, so the layout must use that
    // class or a subclass of it at these ids.
    target.rlContactsOpen = Utils.findRequiredViewAsType(source, R.id.rl_contacts_open, "field 'rlContactsOpen'", RelativeLayout.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
    target.rlDeliveryOpen = Utils.findRequiredViewAsType(source, R.id.rl_delivery_open, "field 'rlDeliveryOpen'", RelativeLayout.class);
    target.llDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.tvDeliverMethod = Utils.findRequiredViewAsType(source, R.id.tv_deliver_method, "field 'tvDeliverMethod'", TextView.class);
    target.rlTravelPurposeOpen = Utils.findRequiredViewAsType(source, R.id.rl_travel_purpose_open, "field 'rlTravelPurposeOpen'", RelativeLayout.class);
    target.tvTravelPurpose = Utils.findRequiredViewAsType(source, R.id.tv_travel_purpose, "field 'tvTravelPurpose'", TextView.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    target.rlApprovalContainer = Utils.findRequiredViewAsType(source, R.id.rl_approval_container, "field 'rlApprovalContainer'", RelativeLayout.class);
    target.rlAprovalOpen = Utils.findRequiredViewAsType(source, R.id.rl_aproval_open, "field 'rlAprovalOpen'", RelativeLayout.class);
    // Stored as a FrameLayout; changing the container type in the layout means changing this class
    // argument and the field type together.
    target.flApprovalFlow = Utils.findRequiredViewAsType(source, R.id.fl_approval_flow, "field 'flApprovalFlow'", FrameLayout.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    // llOperate, llApprovalOperate and llOrderOperate are separate lookups, so all three ids must
    // exist even if one contains the others.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.llApprovalOperate = Utils.findRequiredViewAsType(source, R.id.ll_approval_operate, "field 'llApprovalOperate'", LinearLayout.class);
    target.tvApprovalVeto = Utils.findRequiredViewAsType(source, R.id.tv_approval_veto, "field 'tvApprovalVeto'", TextView.class);
    target.tvApprovalBy = Utils.findRequiredViewAsType(source, R.id.tv_approval_by, "field 'tvApprovalBy'", TextView.class);
    target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvOrderCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires, or the fields below keep
   * their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the shared field can be cleared first while the fields of the
    // activity are still reachable.
    OrderTrainNoteActivity target = this.target;
    // A second unbind, or an unbind after the target was already cleared, throws here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    // Setting each field to null removes the activity's references to its views. Activity code
    // that reads any of these fields after unbind gets null and must check for it.
    target.slApplyDetail = null;
    target.tvBookDate = null;
    target.tvBookNo = null;
    target.tvBookMethod = null;
    target.ivBookStatus = null;
    target.llBookStatus = null;
    target.tvBookStatus = null;
    target.tvBookApprovalStatus = null;
    target.tvTrainTypeNameGo = null;
    target.llApplyInfoGo = null;
    target.tvFromDateGo = null;
    target.tvApplyCityGo = null;
    target.tvDepartureTimeGo = null;
    target.tvTrainNoGo = null;
    target.tvStopGo = null;
    target.tvSpeenTimeGo = null;
    target.tvArriveTimeGo = null;
    target.tvDepartureAirportGo = null;
    target.tvArriveAirportGo = null;
    target.tvChangeInGo = null;
    target.tvRefundTicketGo = null;
    target.tvZalraLioNoGo = null;
    target.lvPassengerGo = null;
    target.tvTrainTypeNameReturn = null;
    target.llApplyInfoReturn = null;
    target.tvFromDateReturn = null;
    target.tvApplyCityReturn = null;
    target.tvDepartureTimeReturn = null;
    target.tvTrainNoReturn = null;
    target.tvStopReturn = null;
    target.tvSpeenTimeReturn = null;
    target.tvArriveTimeReturn = null;
    target.tvDepartureAirportReturn = null;
    target.tvArriveAirportReturn = null;
    target.tvChangeInReturn = null;
    target.tvRefundTicketReturn = null;
    target.tvZalraLioNoReturn = null;
    target.lvPassengerReturn = null;
    target.tvDisparityPrice = null;
    target.rlContactsOpen = null;
    target.lvContact = null;
    target.rlDeliveryOpen = null;
    target.llDeliveryInfo = null;
    target.tvDeliveryAddress = null;
    target.tvDeliverMethod = null;
    target.rlTravelPurposeOpen = null;
    target.tvTravelPurpose = null;
    target.llTravelPurpose = null;
    target.rlApprovalContainer = null;
    target.rlAprovalOpen = null;
    target.flApprovalFlow = null;
    target.tvTicketsTotal = null;
    target.tvDetailsInfo = null;
    target.llOperate = null;
    target.llApprovalOperate = null;
    target.tvApprovalVeto = null;
    target.tvApprovalBy = null;
    target.llOrderOperate = null;
    target.tvOrderPay = null;
    // This list must match the constructor's assignments one for one; a field bound above but left
    // out here keeps its view reference after unbind.
    target.tvOrderCancle = null;
  }
}
