/*
 * Wraps the acty_bus_book layout so callers reach its nineteen ID'd child views as typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing tree to bind. Both paths end in bind, which finds every
 * required view, throws a NullPointerException naming the first absent ID, and only then runs the
 * private constructor. The object holds nothing beyond these references and the RelativeLayout
 * root returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallInput;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;

/**
 * Typed handles to the views with IDs in acty_bus_book, in the form of the generated bindings beside it.
 */
public final class ActyBusBookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * Declared as CellSmallInput here, while the submit screen's binding holds the same ID as
   * CellSmallText; findChildViewById returns whatever view has the ID, and the assignment in bind
   * throws ClassCastException if it is not this type.
   */
  @NonNull
  public final CellSmallInput cellSmallCustomItem;

  @NonNull
  public final CellSmallText cellSmallPay;

  @NonNull
  public final CellSmallInput cellSmallPurpose;

  @NonNull
  public final CellSmallText cellSmallVetting;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llBookInstructions;

  @NonNull
  public final LinearLayout llBusBottomContainer;

  @NonNull
  public final LinearLayout llBusContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaseServicePrice;

  @NonNull
  public final TextView tvBusPrice;

  @NonNull
  public final TextView tvBusTitle;

  @NonNull
  public final TextView tvFromAdress;

  @NonNull
  public final TextView tvToAdress;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the body only copies the references.
   */
  private ActyBusBookBinding(@NonNull RelativeLayout rootView, @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CellSmallInput cellSmallCustomItem, @NonNull CellSmallText cellSmallPay, @NonNull CellSmallInput cellSmallPurpose, @NonNull CellSmallText cellSmallVetting, @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ContactSelectView customContactSelect, @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llBookInstructions, @NonNull LinearLayout llBusBottomContainer, @NonNull LinearLayout llBusContainer, @NonNull LinearLayout llExtendFieldContainer, @NonNull TitleBar topBarContainer, @NonNull TextView tvBaseServicePrice, @NonNull TextView tvBusPrice, @NonNull TextView tvBusTitle, @NonNull TextView tvFromAdress, @NonNull TextView tvToAdress) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallCustomItem = cellSmallCustomItem;
    this.cellSmallPay = cellSmallPay;
    this.cellSmallPurpose = cellSmallPurpose;
    this.cellSmallVetting = cellSmallVetting;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llBookInstructions = llBookInstructions;
    this.llBusBottomContainer = llBusBottomContainer;
    this.llBusContainer = llBusContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.topBarContainer = topBarContainer;
    this.tvBaseServicePrice = tvBaseServicePrice;
    this.tvBusPrice = tvBusPrice;
    this.tvBusTitle = tvBusTitle;
    this.tvFromAdress = tvFromAdress;
    this.tvToAdress = tvToAdress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object bind received, so callers can hand it to setContentView or add
    // it to a container themselves.
    return rootView;
  }

  @NonNull
  public static ActyBusBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater uses parent only to build layout
    // params and returns the layout root itself; with true it would return the parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.acty_bus_book, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActyBusBookBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; since it is set before each search, it still names
    // the failing ID when the block is left by break.
    int id;
    // Labelled block used as a single exit for every missing view: any break skips the constructor
    // call and drops to the error path after the block.
    missingId: {
      id = R.id.bottom_price_details;
      // Looks the ID up among the views under rootView; a null result means the inflated tree
      // lacks it.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }
      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }
      // Lookups run in field order and stop at the first miss, so if both cell_small_pay and
      // tv_bus_title were absent, only cell_small_pay is reported.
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
      CellSmallText cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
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
      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }
      id = R.id.ll_book_instructions;
      LinearLayout llBookInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llBookInstructions == null) {
        break missingId;
      }
      id = R.id.ll_bus_bottom_container;
      LinearLayout llBusBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusBottomContainer == null) {
        break missingId;
      }
      id = R.id.ll_bus_container;
      LinearLayout llBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusContainer == null) {
        break missingId;
      }
      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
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
      id = R.id.tv_bus_price;
      TextView tvBusPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBusPrice == null) {
        break missingId;
      }
      id = R.id.tv_bus_title;
      TextView tvBusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTitle == null) {
        break missingId;
      }
      id = R.id.tv_from_adress;
      TextView tvFromAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAdress == null) {
        break missingId;
      }
      id = R.id.tv_to_adress;
      TextView tvToAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdress == null) {
        break missingId;
      }
      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActyBusBookBinding((RelativeLayout) rootView, bottomPriceDetails, bottomPriceNextStep, cellSmallCustomItem, cellSmallPay, cellSmallPurpose, cellSmallVetting, customAttachFileSelect, customContactSelect, llBaseInfoContainer, llBookInstructions, llBusBottomContainer, llBusContainer, llExtendFieldContainer, topBarContainer, tvBaseServicePrice, tvBusPrice, tvBusTitle, tvFromAdress, tvToAdress);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, ending in
    // id/tv_to_adress when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, in keeping with the null lookup result, rather than as a
    // separate exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

