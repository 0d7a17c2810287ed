/*
 * Binds the views of the acty_meals_book layout to typed, final fields so that callers can reach
 * each child without calling findViewById themselves. The two inflate methods build the view tree
 * and hand its root to bind. bind looks up every required child by resource id, in a fixed order,
 * and calls the private constructor only once all of them are found. If any child is missing or
 * has a different type, no binding object is created and an exception is thrown instead. Each
 * field is set once in the constructor and never changes after that.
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
import com.custom.widget.cel.CellSmallInput;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

public final class ActyMealsBookBinding implements ViewBinding {
  /**
   * Stored only so that getRoot can return it; bind casts the view it receives to RelativeLayout
   * before passing it in here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null, because bind calls the constructor only after
   * each lookup has returned a view, so callers can use these fields without null checks.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final TravelerSelectOldView customTravelerSelect;

  @NonNull
  public final ImageView ivExpandMore;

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
  public final LinearLayout llReceivingInfo;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaseServicePrice;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvFoodPrice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvReceivingAddress;

  @NonNull
  public final TextView tvReceivingName;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the same order as
   * bind's argument list, and swapping two parameters of the same type, such as two LinearLayouts,
   * would still compile but would wire the wrong views.
   */
  private ActyMealsBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallInput cellSmallPurpose, @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull TravelerSelectOldView customTravelerSelect, @NonNull ImageView ivExpandMore,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llExpandMore, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llFoodContainer, @NonNull LinearLayout llFoodDetails,
      @NonNull LinearLayout llMealsContainer, @NonNull LinearLayout llReceivingInfo,
      @NonNull LinearLayout llSelectTraveler, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvBaseServicePrice, @NonNull TextView tvExpandMore,
      @NonNull TextView tvFoodPrice, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvReceivingAddress, @NonNull TextView tvReceivingName,
      @NonNull TextView tvShopName) {
    // Plain field assignments; no view is changed here, and the order does not matter.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.ivExpandMore = ivExpandMore;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExpandMore = llExpandMore;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFoodContainer = llFoodContainer;
    this.llFoodDetails = llFoodDetails;
    this.llMealsContainer = llMealsContainer;
    this.llReceivingInfo = llReceivingInfo;
    this.llSelectTraveler = llSelectTraveler;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvExpandMore = tvExpandMore;
    this.tvFoodPrice = tvFoodPrice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvReceivingAddress = tvReceivingAddress;
    this.tvReceivingName = tvReceivingName;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, not one of its children.
    return rootView;
  }

  @NonNull
  public static ActyMealsBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so any layout_*
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyMealsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.acty_meals_book, parent, false);
    // Callers that pass attachToParent as true must also pass a non-null parent, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the root is already in the parent if bind throws.
    return bind(root);
  }

  @NonNull
  public static ActyMealsBookBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so that after a failed lookup the error message can
    // name exactly that view.
    int id;
    // The labeled block lets any failed lookup jump past the return statement straight to the
    // throw at the end of the method.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a view with this id but of another class causes a
      // ClassCastException rather than a null.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      // Lookups stop at the first missing id. For example, if both cell_small_pay and tv_shop_name
      // are absent, the error names cell_small_pay, because it is checked first.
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

      // The lookup order follows the field order, not the order of the views in the layout.
      id = R.id.custom_traveler_select;
      TravelerSelectOldView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.iv_expand_more;
      ImageView ivExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMore == null) {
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

      // A null result here means the layout inflated for rootView has no view with this id
      // anywhere below its root.
      id = R.id.ll_meals_container;
      LinearLayout llMealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMealsContainer == null) {
        break missingId;
      }

      id = R.id.ll_receiving_info;
      LinearLayout llReceivingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceivingInfo == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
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

      // Last required lookup; reaching the line after this check means all 26 child views were
      // found.
      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found, so a root of another
      // type fails here with a ClassCastException, not with the missing-view error.
      return new ActyMealsBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallPurpose,
          customApplyCode, customAttachFileSelect, customTravelerSelect, ivExpandMore, ivThemeBg,
          llBaseInfoContainer, llExpandMore, llExtendFieldContainer, llFoodContainer, llFoodDetails,
          llMealsContainer, llReceivingInfo, llSelectTraveler, topBarContainer, tvBaseServicePrice,
          tvExpandMore, tvFoodPrice, tvOtherTitle, tvReceivingAddress, tvReceivingName, tvShopName);
    }
    // Only reached after a break. getResourceName turns the numeric id into its full name in the
    // package:type/entry form, for example something ending in id/tv_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message carries the resource
    // name, so callers cannot tell them apart from other null errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
