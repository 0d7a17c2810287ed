/*
 * Turns the p_dialog_train_filter layout into a holder of five typed child views plus its
 * LinearLayout root. Both inflate paths end in bind. bind checks the children in the order
 * rv_menu_value, top_bar_container, tv_reset, tv_sure, v_bg and stops at the first that is absent.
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

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PDialogTrainFilterBinding implements ViewBinding {
  /**
   * Reached through getRoot. Storing it as LinearLayout gives callers that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenuValue;

  /**
   * Typed as TitleBar rather than the HsTitleBar used for the same id in the other dialogs. The
   * view with this id in this layout must be a TitleBar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vBg;

  private PDialogTrainFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenuValue, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvReset, @NonNull TextView tvSure, @NonNull View vBg) {
    this.rootView = rootView;
    this.rvMenuValue = rvMenuValue;
    this.topBarContainer = topBarContainer;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogTrainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view that callers add to a window or container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogTrainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only supplies layout params here. Attaching happens below, and
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.p_dialog_train_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogTrainFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_menu_value;
      // Each step writes id before looking it up, which is what lets the code after the block name
      // the view that failed.
      RecyclerView rvMenuValue = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuValue == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PDialogTrainFilterBinding((LinearLayout) rootView, rvMenuValue, topBarContainer,
          tvReset, tvSure, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_sure is absent, the thrown NullPointerException message ends with its resource
    // name, of the form package:id/tv_sure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
