/*
 * Binds the p_dialog_train_snatch_date layout: a LinearLayout root with a RecyclerView, a title
 * bar, a TextView and a plain View as required children. inflate creates the views and passes the
 * root to bind. bind checks the children in order and returns a holder of final references, or
 * throws at the first absent one.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.person.melvelin.R;

public final class PDialogTrainSnatchDateBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vBg;

  /**
   * Private; bind has already checked each reference for null.
   */
  private PDialogTrainSnatchDateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTime, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull View vBg) {
    this.rootView = rootView;
    this.rvTime = rvTime;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogTrainSnatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogTrainSnatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. An attach requested through attachToParent happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.p_dialog_train_snatch_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogTrainSnatchDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_time;
      // The search covers views below rootView. A matching id on the root itself would not be
      // found.
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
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

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after rv_time, top_bar_container, tv_confirm and v_bg were all found.
      return new PDialogTrainSnatchDateBinding((LinearLayout) rootView, rvTime, topBarContainer,
          tvConfirm, vBg);
    }
    // For example, with tv_confirm missing, the checks stop at the third step and id is
    // R.id.tv_confirm. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
