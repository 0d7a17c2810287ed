/*
 * Binds the acty_flight_book layout to typed view references. inflate turns the layout resource
 * into a view tree, optionally adds it to a parent, and hands the root to bind. bind looks up 35
 * child views by resource ID in a fixed order. It calls the private constructor only when every
 * lookup succeeds, so a finished binding holds no null fields. The first ID not found stops bind
 * with a NullPointerException naming that ID, and the root itself must be a RelativeLayout, which
 * getRoot returns as the same instance.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallInput;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectView;

/**
 * A view binding for the <code>acty_flight_book</code> layout resource.
 * <p>
 * This class contains references to all of the view elements that have IDs defined
 * in the layout.
 */
public final class ActyFlightBookBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands back this same instance, so the
   * binding and its owner share one view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 底部价格详情
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  /**
   * 底部下一步
   */
  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * 是否已阅读并同意预订须知
   */
  @NonNull
  public final CheckBox cbBookNotice;

  /**
   * 自定义项
   */
  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  /**
   * 支付方式
   */
  @NonNull
  public final CellSmallText cellSmallPay;

  /**
   * 出行目的
   */
  @NonNull
  public final CellSmallInput cellSmallPurpose;

  /**
   * Filled from R.id.cell_small_vetting; like every public field here it is final and set once by
   * the constructor, and bind never builds a binding when this view is missing, so it is never
   * null.
   */
  @NonNull
  public final CellSmallInput cellSmallVetting;

  /**
   * Looked up by R.id.custom_apply_code and stored as found; bind does no setup on it.
   */
  @NonNull
  public final ApplyCodeView customApplyCode;

  /**
   * 附件上传
   */
  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  /**
   * 联系人选择
   */
  @NonNull
  public final ContactSelectView customContactSelect;

  /**
   * 乘机人信息
   */
  @NonNull
  public final TravelerSelectView customTravelerSelect;

  /**
   * These three ImageView fields map to iv_insurance_security, iv_route_right and iv_theme_bg;
   * ActyFlightChangeBinding also binds the iv_theme_bg ID.
   */
  @NonNull
  public final ImageView ivInsuranceSecurity;

  @NonNull
  public final ImageView ivRouteRight;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * 基础信息容器
   */
  @NonNull
  public final LinearLayout llBaseInfoContainer;

  /**
   * 预定须知容器
   */
  @NonNull
  public final LinearLayout llBookNoticeContainer;

  /**
   * 扩展字段容器
   */
  @NonNull
  public final LinearLayout llExtendFieldContainer;

  /**
   * Matched by R.id.ll_flight_container; ActyFlightChangeBinding binds a field of the same name
   * and ID, so both layouts declare a LinearLayout with this ID.
   */
  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightInfo;

  /**
   * 保险容器
   */
  @NonNull
  public final LinearLayout llInsuranceContainer;

  @NonNull
  public final LinearLayout llInsuranceNotice;

  @NonNull
  public final LinearLayout llRemindContainer;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final LinearLayout llTipContainer;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvInsurance;

  /**
   * Fields are held as direct references whatever their nesting depth, because bind searches the
   * whole tree under the root rather than only its direct children.
   */
  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaseServicePrice;

  @NonNull
  public final TextView tvBookNoticeTitle;

  /**
   * 差异机场
   */
  @NonNull
  public final TextView tvDifferentAirport;

  @NonNull
  public final TextView tvInsuranceNotice;

  @NonNull
  public final TextView tvInsuranceSecurity;

  @NonNull
  public final TextView tvInsuranceSecurityDesc;

  /**
   * 其他
   */
  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvWarn;

  /**
   * Private so that only bind can create a binding, after all 35 lookups succeed. Many parameters
   * share a type (ten LinearLayouts, eight TextViews), so swapping two arguments in bind would
   * still compile but wire fields to the wrong views; the call's argument order must match this
   * list.
   */
  private ActyFlightBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CheckBox cbBookNotice,
      @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallInput cellSmallVetting,
      @NonNull ApplyCodeView customApplyCode, @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect, @NonNull TravelerSelectView customTravelerSelect,
      @NonNull ImageView ivInsuranceSecurity, @NonNull ImageView ivRouteRight,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llBookNoticeContainer, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llFlightContainer, @NonNull LinearLayout llFlightInfo,
      @NonNull LinearLayout llInsuranceContainer, @NonNull LinearLayout llInsuranceNotice,
      @NonNull LinearLayout llRemindContainer, @NonNull LinearLayout llSelectTraveler,
      @NonNull LinearLayout llTipContainer, @NonNull RecyclerView rvInsurance,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvBaseServicePrice, @NonNull TextView tvBookNoticeTitle,
      @NonNull TextView tvDifferentAirport, @NonNull TextView tvInsuranceNotice,
      @NonNull TextView tvInsuranceSecurity, @NonNull TextView tvInsuranceSecurityDesc,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvWarn) {
    // Each reference is stored as given, one field per parameter; nothing is checked here because
    // bind has already rejected nulls.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbBookNotice = cbBookNotice;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.ivInsuranceSecurity = ivInsuranceSecurity;
    this.ivRouteRight = ivRouteRight;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llBookNoticeContainer = llBookNoticeContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFlightContainer = llFlightContainer;
    this.llFlightInfo = llFlightInfo;
    this.llInsuranceContainer = llInsuranceContainer;
    this.llInsuranceNotice = llInsuranceNotice;
    this.llRemindContainer = llRemindContainer;
    this.llSelectTraveler = llSelectTraveler;
    this.llTipContainer = llTipContainer;
    this.rvInsurance = rvInsurance;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvBookNoticeTitle = tvBookNoticeTitle;
    this.tvDifferentAirport = tvDifferentAirport;
    this.tvInsuranceNotice = tvInsuranceNotice;
    this.tvInsuranceSecurity = tvInsuranceSecurity;
    this.tvInsuranceSecurityDesc = tvInsuranceSecurityDesc;
    this.tvOtherTitle = tvOtherTitle;
    this.tvWarn = tvWarn;
  }

  /**
   * Returns the RelativeLayout stored at construction, the top of the tree the caller shows or
   * adds; repeated calls return the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach: the returned root has no parent, and layout attributes
   * on the layout's root are not resolved against any container.
   */
  @NonNull
  public static ActyFlightBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; with false, parent may be null.
   */
  @NonNull
  public static ActyFlightBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters of the parent's type from
    // the root's layout attributes, while attaching is always deferred by passing false.
    View root = inflater.inflate(R.layout.acty_flight_book, parent, false);
    if (attachToParent) {
      // Adding happens before bind runs, so if bind then throws for a missing ID, the inflated
      // view is already inside parent.
      parent.addView(root);
    }
    // The inflate paths and a direct call to bind share this one set of ID checks.
    return bind(root);
  }

  @NonNull
  public static ActyFlightBookBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup assigns id first, then searches; a null result breaks out of the block to the
    // throw below, skipping every later lookup, while the success path returns from inside the
    // block.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      // Example: if the layout lacks cb_book_notice, the two earlier lookups succeed, id becomes
      // R.id.cb_book_notice, the search returns null, and the break reaches the throw with that
      // ID, so the message names cb_book_notice and no later views are searched.
      id = R.id.cb_book_notice;
      CheckBox cbBookNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbBookNotice == null) {
        break missingId;
      }

      id = R.id.cell_small_custom_item;
      CellSmallInput cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.cell_small_pay;
      CellSmallText cellSmallPay = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPay == null) {
        break missingId;
      }

      id = R.id.cell_small_purpose;
      CellSmallInput cellSmallPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPurpose == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallInput cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      ApplyCodeView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      UploadAttachFileSelectView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.custom_contact_select;
      ContactSelectView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.iv_insurance_security;
      ImageView ivInsuranceSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceSecurity == null) {
        break missingId;
      }

      id = R.id.iv_route_right;
      ImageView ivRouteRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteRight == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_book_notice_container;
      LinearLayout llBookNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookNoticeContainer == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_info;
      LinearLayout llFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfo == null) {
        break missingId;
      }

      id = R.id.ll_insurance_container;
      LinearLayout llInsuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceContainer == null) {
        break missingId;
      }

      id = R.id.ll_insurance_notice;
      LinearLayout llInsuranceNotice = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceNotice == null) {
        break missingId;
      }

      id = R.id.ll_remind_container;
      LinearLayout llRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemindContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, which makes it easy to
      // check that each found view lands in its matching argument.
      id = R.id.rv_insurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_base_service_price;
      TextView tvBaseServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_book_notice_title;
      TextView tvBookNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_different_airport;
      TextView tvDifferentAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentAirport == null) {
        break missingId;
      }

      id = R.id.tv_insurance_notice;
      TextView tvInsuranceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNotice == null) {
        break missingId;
      }

      id = R.id.tv_insurance_security;
      TextView tvInsuranceSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceSecurity == null) {
        break missingId;
      }

      id = R.id.tv_insurance_security_desc;
      TextView tvInsuranceSecurityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceSecurityDesc == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 35 views were found.
      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout fails
      // with ClassCastException rather than with the missing-ID message.
      return new ActyFlightBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbBookNotice, cellSmallCustomItem, cellSmallPay, cellSmallPurpose,
          cellSmallVetting, customApplyCode, customAttachFileSelect, customContactSelect,
          customTravelerSelect, ivInsuranceSecurity, ivRouteRight, ivThemeBg, llBaseInfoContainer,
          llBookNoticeContainer, llExtendFieldContainer, llFlightContainer, llFlightInfo,
          llInsuranceContainer, llInsuranceNotice, llRemindContainer, llSelectTraveler,
          llTipContainer, rvInsurance, slContainer, topBarContainer, tvBaseServicePrice,
          tvBookNoticeTitle, tvDifferentAirport, tvInsuranceNotice, tvInsuranceSecurity,
          tvInsuranceSecurityDesc, tvOtherTitle, tvWarn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, ending in id/tv_warn
    // if the last lookup failed, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view right at binding time, instead of a null
    // field surfacing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
