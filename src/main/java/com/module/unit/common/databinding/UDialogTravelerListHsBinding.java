/*
 * Binds the views of the u_dialog_traveler_list_hs layout to typed fields under a RelativeLayout
 * root. The views include an EditText, an ImageView, a VSwipeRefreshLayout, a RecyclerView, an
 * HsTitleBar, several panels and TextViews, and an included ll_dialog section. inflate builds the
 * tree and hands it to bind. bind looks up eighteen IDs in a fixed order, wraps ll_dialog in its
 * own CoreDialogMyBinding, and throws a NullPointerException naming the first ID it cannot find.
 * The returned binding exposes each view as a public final field and the root through getRoot.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UDialogTravelerListHsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final VSwipeRefreshLayout hsRefresh;

  @NonNull
  public final ImageView ivNameDelete;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * This is not a view but the nested binding built from the view with ID ll_dialog; the included
   * layout's views are reached through it.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llOccupants;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTravelerContainer;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvOccupantsNumber;

  @NonNull
  public final TextView tvOccupantsTitle;

  /**
   * vBgView and vTopView are typed as plain View, so only the View API is available on them
   * without a cast.
   */
  @NonNull
  public final View vBgView;

  @NonNull
  public final View vTopView;

  /**
   * bind fills these parameters by position. Four TextViews, four LinearLayouts and two
   * RelativeLayouts share types, so swapping two of them would still compile but bind the wrong
   * views. Keep this order in step with the call at the end of bind.
   */
  private UDialogTravelerListHsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull VSwipeRefreshLayout hsRefresh, @NonNull ImageView ivNameDelete,
      @NonNull LinearLayout llConfirm, @NonNull CoreDialogMyBinding llDialog,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llOccupants,
      @NonNull LinearLayout llSearchContainer, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlTravelerContainer, @NonNull RecyclerView rvTraveler,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessageContent, @NonNull TextView tvOccupantsNumber,
      @NonNull TextView tvOccupantsTitle, @NonNull View vBgView, @NonNull View vTopView) {
    this.rootView = rootView;
    this.etName = etName;
    this.hsRefresh = hsRefresh;
    this.ivNameDelete = ivNameDelete;
    this.llConfirm = llConfirm;
    this.llDialog = llDialog;
    this.llEmpty = llEmpty;
    this.llOccupants = llOccupants;
    this.llSearchContainer = llSearchContainer;
    this.rlContainer = rlContainer;
    this.rlTravelerContainer = rlTravelerContainer;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvMessageContent = tvMessageContent;
    this.tvOccupantsNumber = tvOccupantsNumber;
    this.tvOccupantsTitle = tvOccupantsTitle;
    this.vBgView = vBgView;
    this.vTopView = vTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogTravelerListHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogTravelerListHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_traveler_list_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogTravelerListHsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the missing view. For
    // example, if only tv_message_content is absent, the thirteen lookups before it succeed and
    // the message names tv_message_content.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hs_refresh;
      VSwipeRefreshLayout hsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (hsRefresh == null) {
        break missingId;
      }

      id = R.id.iv_name_delete;
      ImageView ivNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNameDelete == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Only a plain View is needed here, since it is handed straight to CoreDialogMyBinding.bind
      // below.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested layout is bound in the middle of the sequence, so any exception from
      // CoreDialogMyBinding.bind propagates before the remaining IDs of this layout are checked.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_occupants;
      LinearLayout llOccupants = ViewBindings.findChildViewById(rootView, id);
      if (llOccupants == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_traveler_container;
      RelativeLayout rlTravelerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTravelerContainer == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_occupants_number;
      TextView tvOccupantsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupantsNumber == null) {
        break missingId;
      }

      id = R.id.tv_occupants_title;
      TextView tvOccupantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupantsTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_view;
      View vBgView = ViewBindings.findChildViewById(rootView, id);
      if (vBgView == null) {
        break missingId;
      }

      id = R.id.v_top_view;
      View vTopView = ViewBindings.findChildViewById(rootView, id);
      if (vTopView == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point. The cast requires the layout root to be
      // a RelativeLayout, the type getRoot returns.
      return new UDialogTravelerListHsBinding((RelativeLayout) rootView, etName, hsRefresh,
          ivNameDelete, llConfirm, binding_llDialog, llEmpty, llOccupants, llSearchContainer,
          rlContainer, rlTravelerContainer, rvTraveler, topBarContainer, tvConfirm,
          tvMessageContent, tvOccupantsNumber, tvOccupantsTitle, vBgView, vTopView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
