/*
 * Binds the acty_meals_submit layout to typed final fields, one for each of 26 id-tagged child
 * views under a RelativeLayout root, so callers can use the views without looking them up again.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up every
 * child id in a fixed order and creates an instance only when all 26 are found. Code that already
 * has the inflated tree can call bind directly. Apart from these view references, an instance
 * keeps no state.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * then refers to a view in the tree returned by getRoot.
 */
public final class ActyMealsSubmitBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and reachable only through getRoot, whose return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallText cellSmallCustomItem;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallText cellSmallPurpose;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ImageView ivExpandMore;

  @NonNull
  public final ImageView ivRankNotice;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llExpandMore;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFoodContainer;

  @NonNull
  public final LinearLayout llFoodDetails;

  @NonNull
  public final LinearLayout llMealsContainer;

  @NonNull
  public final LinearLayout llReasonCodeContainer;

  @NonNull
  public final LinearLayout llReceivingInfo;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvFoodPrice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvReasonCode;

  @NonNull
  public final TextView tvReceivingAddress;

  @NonNull
  public final TextView tvReceivingName;

  @NonNull
  public final TextView tvShopName;

  /**
   * The constructor only stores the 27 references in the order bind passes them, the root first
   * and then the 26 children.
   */
  private ActyMealsSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallText cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallText cellSmallPurpose, @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ImageView ivExpandMore,
      @NonNull ImageView ivRankNotice, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llExpandMore,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFoodContainer,
      @NonNull LinearLayout llFoodDetails, @NonNull LinearLayout llMealsContainer,
      @NonNull LinearLayout llReasonCodeContainer, @NonNull LinearLayout llReceivingInfo,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvExpandMore,
      @NonNull TextView tvFoodPrice, @NonNull TextView tvOtherTitle, @NonNull TextView tvReasonCode,
      @NonNull TextView tvReceivingAddress, @NonNull TextView tvReceivingName,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.ivExpandMore = ivExpandMore;
    this.ivRankNotice = ivRankNotice;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExpandMore = llExpandMore;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFoodContainer = llFoodContainer;
    this.llFoodDetails = llFoodDetails;
    this.llMealsContainer = llMealsContainer;
    this.llReasonCodeContainer = llReasonCodeContainer;
    this.llReceivingInfo = llReceivingInfo;
    this.topBarContainer = topBarContainer;
    this.tvExpandMore = tvExpandMore;
    this.tvFoodPrice = tvFoodPrice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvReasonCode = tvReasonCode;
    this.tvReceivingAddress = tvReceivingAddress;
    this.tvReceivingName = tvReceivingName;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same root object that bind received, so changes made through it act on the
    // bound tree itself.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's XML layout params against a
   * container, and nothing is attached.
   */
  @NonNull
  public static ActyMealsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyMealsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, when given,
    // only supplies layout params for the root, and addView does the attaching, so the view passed
    // to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.acty_meals_submit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a lookup fails, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * bind accepts any view whose tree has these ids, not only one made by inflate. rootView itself
   * must be a RelativeLayout, but that is checked only by the cast after every lookup succeeds.
   */
  @NonNull
  public static ActyMealsSubmitBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    // The lookups run in a fixed order, and only the first missing id is reported. For example, if
    // iv_rank_notice and tv_shop_name are both absent, the ninth lookup breaks and the message
    // names iv_rank_notice.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById searches the descendants of rootView, and its result is typed by the
      // assignment target. A view with a matching id but a different class therefore fails with a
      // ClassCastException at this assignment, before reaching the null check.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cell_small_custom_item;
      CellSmallText cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.cell_small_pay;
      CellSmallText cellSmallPay = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPay == null) {
        break missingId;
      }

      id = R.id.cell_small_purpose;
      CellSmallText cellSmallPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallPurpose == null) {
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

      id = R.id.iv_expand_more;
      ImageView ivExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMore == null) {
        break missingId;
      }

      id = R.id.iv_rank_notice;
      ImageView ivRankNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNotice == null) {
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

      id = R.id.ll_expand_more;
      LinearLayout llExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (llExpandMore == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_food_container;
      LinearLayout llFoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoodContainer == null) {
        break missingId;
      }

      id = R.id.ll_food_details;
      LinearLayout llFoodDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFoodDetails == null) {
        break missingId;
      }

      id = R.id.ll_meals_container;
      LinearLayout llMealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMealsContainer == null) {
        break missingId;
      }

      id = R.id.ll_reason_code_container;
      LinearLayout llReasonCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReasonCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_receiving_info;
      LinearLayout llReceivingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceivingInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_expand_more;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tv_food_price;
      TextView tvFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason_code;
      TextView tvReasonCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonCode == null) {
        break missingId;
      }

      id = R.id.tv_receiving_address;
      TextView tvReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiving_name;
      TextView tvReceivingName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // This line is reached only when all 26 lookups returned non-null. The RelativeLayout cast
      // throws a ClassCastException if the layout's root is some other type.
      return new ActyMealsSubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallPurpose, customApplyCode,
          customAttachFileSelect, ivExpandMore, ivRankNotice, ivThemeBg, llBaseInfoContainer,
          llExpandMore, llExtendFieldContainer, llFoodContainer, llFoodDetails, llMealsContainer,
          llReasonCodeContainer, llReceivingInfo, topBarContainer, tvExpandMore, tvFoodPrice,
          tvOtherTitle, tvReasonCode, tvReceivingAddress, tvReceivingName, tvShopName);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that id into the full package-qualified name, such as one ending in
    // id/tv_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
