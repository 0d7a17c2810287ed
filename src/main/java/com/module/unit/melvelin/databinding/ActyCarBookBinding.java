/*
 * Holds typed references to the views of the acty_car_book layout, so calling code can reach each
 * child without doing its own lookups. The inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind resolves every required child by ID beneath the root,
 * casts the root to RelativeLayout, and hands everything to the private constructor. If a required
 * ID is absent, bind stops at the first one in its fixed order and throws a NullPointerException
 * that names that resource. After construction the object only stores references, and getRoot
 * returns the root view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallInput;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.traveler.TravelerSheetView;

/**
 * All fields are final and set once in the private constructor, so instances come only from bind,
 * directly or through inflate, and never change what they point to.
 */
public final class ActyCarBookBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reachable only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final TravelerSheetView bottomTravelerDetails;

  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * Held like any other child view. The binding makes no calls on this map view, so anything the
   * map needs from the screen's lifecycle must come from the code that owns this binding.
   */
  @NonNull
  public final MapView gdmapView;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llBottomPayAndTraveler;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llSceneCar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTravelerContainer;

  @NonNull
  public final RelativeLayout rlActionbarBack;

  @NonNull
  public final RecyclerView rvCarPrice;

  @NonNull
  public final RecyclerView rvCarType;

  @NonNull
  public final NestedScrollView scContainer;

  @NonNull
  public final CoordinatorLayout sheetContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSceneCar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTravelerName;

  /**
   * Typed as plain View, so bind applies no narrower type to the view found under v_bottom.
   */
  @NonNull
  public final View vBottom;

  /**
   * The parameters follow the same order as the fields and as the lookups in bind. Several share a
   * type: fourteen are LinearLayout and six are TextView. Swapping two of those in the call from
   * bind would still compile but would wire the wrong views to the fields.
   */
  private ActyCarBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull TravelerSheetView bottomTravelerDetails, @NonNull CellSmallInput cellSmallCustomItem,
      @NonNull ApplyCodeView customApplyCode, @NonNull LinearLayout designBottomSheet,
      @NonNull MapView gdmapView, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llBottomPayAndTraveler, @NonNull LinearLayout llExtendFieldContainer,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llNoResult,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llSceneCar,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTravelerContainer,
      @NonNull RelativeLayout rlActionbarBack, @NonNull RecyclerView rvCarPrice,
      @NonNull RecyclerView rvCarType, @NonNull NestedScrollView scContainer,
      @NonNull CoordinatorLayout sheetContainer, @NonNull TextView tvBack,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvPayType, @NonNull TextView tvSceneCar,
      @NonNull TextView tvTitle, @NonNull TextView tvTravelerName, @NonNull View vBottom) {
    // No null checks are done here; bind only reaches this constructor after every lookup has
    // returned a non-null view.
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.bottomTravelerDetails = bottomTravelerDetails;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.customApplyCode = customApplyCode;
    this.designBottomSheet = designBottomSheet;
    this.gdmapView = gdmapView;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llBottomPayAndTraveler = llBottomPayAndTraveler;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llLocation = llLocation;
    this.llNoResult = llNoResult;
    this.llPayType = llPayType;
    this.llSceneCar = llSceneCar;
    this.llTitle = llTitle;
    this.llTravelerContainer = llTravelerContainer;
    this.rlActionbarBack = rlActionbarBack;
    this.rvCarPrice = rvCarPrice;
    this.rvCarType = rvCarType;
    this.scContainer = scContainer;
    this.sheetContainer = sheetContainer;
    this.tvBack = tvBack;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPayType = tvPayType;
    this.tvSceneCar = tvSceneCar;
    this.tvTitle = tvTitle;
    this.tvTravelerName = tvTravelerName;
    this.vBottom = vBottom;
  }

  /**
   * Returns the same view that was passed to bind, whether or not inflate also attached it to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyCarBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent, the layout parameters
    // declared on the layout's root element have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, it would return the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view. The
    // parent is still passed, so matching layout parameters can be produced for the root.
    View root = inflater.inflate(R.layout.acty_car_book, parent, false);
    // attachToParent set to true with a null parent fails on the next line with a
    // NullPointerException. Callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a required view turns out to be missing, the
    // inflated root has already been added to the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The root must be a RelativeLayout, but that cast
   * happens only after all 28 lookups succeed, so a wrong root type surfaces as a
   * ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public static ActyCarBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID leaves the block and is reported.
    int id;
    // id is declared outside this labeled block, so after any break it still holds the ID whose
    // lookup failed. For example, if tv_back is absent, the 21 lookups before it succeed, id
    // equals R.id.tv_back at the break, and the thrown message names tv_back.
    missingId: {
      id = R.id.bottom_price_details;
      // The search covers the views beneath rootView. The generic return type is inferred from
      // each local's declared type, so no explicit cast appears on these lines.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.bottom_traveler_details;
      TravelerSheetView bottomTravelerDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomTravelerDetails == null) {
        break missingId;
      }

      id = R.id.cell_small_custom_item;
      CellSmallInput cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallCustomItem == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      ApplyCodeView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      LinearLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.gdmap_view;
      // Looked up and null-checked exactly like the layout containers. The map view gets no
      // special treatment during binding.
      MapView gdmapView = ViewBindings.findChildViewById(rootView, id);
      if (gdmapView == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_pay_and_traveler;
      LinearLayout llBottomPayAndTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayAndTraveler == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_scene_car;
      LinearLayout llSceneCar = ViewBindings.findChildViewById(rootView, id);
      if (llSceneCar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_traveler_container;
      LinearLayout llTravelerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerContainer == null) {
        break missingId;
      }

      id = R.id.rl_actionbar_back;
      RelativeLayout rlActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbarBack == null) {
        break missingId;
      }

      id = R.id.rv_car_price;
      RecyclerView rvCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvCarPrice == null) {
        break missingId;
      }

      id = R.id.rv_car_type;
      RecyclerView rvCarType = ViewBindings.findChildViewById(rootView, id);
      if (rvCarType == null) {
        break missingId;
      }

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      CoordinatorLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_scene_car;
      TextView tvSceneCar = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_traveler_name;
      TextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelerName == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // This is the last of the required lookups. Only when all of them are non-null does control
      // reach the constructor call below.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The root cast is unchecked here. A non-RelativeLayout root escapes as a
      // ClassCastException, not as the missing-view exception below.
      return new ActyCarBookBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, bottomTravelerDetails, cellSmallCustomItem, customApplyCode,
          designBottomSheet, gdmapView, llBaseInfoContainer, llBottomPayAndTraveler,
          llExtendFieldContainer, llLocation, llNoResult, llPayType, llSceneCar, llTitle,
          llTravelerContainer, rlActionbarBack, rvCarPrice, rvCarType, scContainer, sheetContainer,
          tvBack, tvOtherTitle, tvPayType, tvSceneCar, tvTitle, tvTravelerName, vBottom);
    }
    // Reached only through a break out of the labeled block. getResourceName turns the numeric ID
    // back into its full resource name, in the package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Any single missing view makes the whole bind fail. No partially filled binding is ever
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
