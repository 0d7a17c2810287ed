/*
 * Connects the acty_train_change layout to typed references to its root and eighteen of its child
 * views, so callers reach each view through a field rather than repeated id lookups. Callers
 * either inflate the layout through one of the inflate methods, which both finish in bind, or call
 * bind directly on a tree that is already inflated. bind looks up each required child by id in a
 * fixed order and calls the private constructor only once all of them are found. The first id it
 * cannot find ends the lookup and raises an exception that names that id. The fields are final and
 * assigned once, so a binding stays tied to the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;

public final class ActyTrainChangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element has to be a RelativeLayout.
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
  public final CellSmallText cellSmallVettingInfo;

  @NonNull
  public final CellSmallText cellSmallVettingPerson;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llAdditionProductContainer;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llOriginTripContainer;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final RecyclerView rvAdditionProduct;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvOriginTrip;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Only reachable through bind, which passes each argument only after its null check, so every
   * field is non-null once the binding exists.
   */
  private ActyTrainChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallText cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
      @NonNull CellSmallText cellSmallVettingInfo, @NonNull CellSmallText cellSmallVettingPerson,
      @NonNull ApplyCodeView customApplyCode, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llAdditionProductContainer, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llOriginTripContainer, @NonNull LinearLayout llTrainContainer,
      @NonNull RecyclerView rvAdditionProduct, @NonNull RecyclerView rvPassenger,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvOriginTrip, @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallVettingInfo = cellSmallVettingInfo;
    this.cellSmallVettingPerson = cellSmallVettingPerson;
    this.customApplyCode = customApplyCode;
    this.ivThemeBg = ivThemeBg;
    this.llAdditionProductContainer = llAdditionProductContainer;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llOriginTripContainer = llOriginTripContainer;
    this.llTrainContainer = llTrainContainer;
    this.rvAdditionProduct = rvAdditionProduct;
    this.rvPassenger = rvPassenger;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvOriginTrip = tvOriginTrip;
    this.tvOtherTitle = tvOtherTitle;
  }

  /**
   * Hands back the same root passed to bind. That is the view an activity or fragment sets as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActyTrainChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. With false,
    // the inflater returns the layout's own root instead of the parent, which is the view bind
    // needs. The parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.acty_train_change, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, because parent.addView runs without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether inflated here or elsewhere. It runs one
   * lookup per field and throws instead of returning a partly filled binding.
   */
  @NonNull
  public static ActyTrainChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the id it just
    // tried. Code after the block therefore runs only when a view is missing, and a full success
    // returns from inside the block. Views after the missing one are never looked up.
    missingId: {
      id = R.id.bottom_price_details;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches. The generic return type takes on the type of the local variable.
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

      id = R.id.cell_small_vetting_info;
      CellSmallText cellSmallVettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVettingInfo == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting_person;
      CellSmallText cellSmallVettingPerson = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVettingPerson == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      ApplyCodeView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_addition_product_container;
      LinearLayout llAdditionProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionProductContainer == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_origin_trip_container;
      LinearLayout llOriginTripContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOriginTripContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.rv_addition_product;
      RecyclerView rvAdditionProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionProduct == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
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

      id = R.id.tv_origin_trip;
      TextView tvOriginTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTrip == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout. Any other root type fails here
      // with a ClassCastException, after all the lookups have succeeded.
      return new ActyTrainChangeBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallVettingInfo,
          cellSmallVettingPerson, customApplyCode, ivThemeBg, llAdditionProductContainer,
          llBaseInfoContainer, llOriginTripContainer, llTrainContainer, rvAdditionProduct,
          rvPassenger, slContainer, topBarContainer, tvOriginTrip, tvOtherTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // bottom_price_details is found but bottom_price_next_step is not, id still holds
    // R.id.bottom_price_next_step, and the message ends in id/bottom_price_next_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
