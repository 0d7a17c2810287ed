/*
 * Gives typed access to the dialog_train_filter layout: a value list, a title bar, reset and
 * confirm text views, and a background view. inflate creates the tree and passes it on, and bind
 * looks up the five children by id under the root in a fixed order. bind builds the binding only
 * when every lookup succeeds; otherwise it throws and names the first missing id. The fields stay
 * fixed to the views found at bind time.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class DialogTrainFilterBinding implements ViewBinding {
  /**
   * Root view; bind assumes a LinearLayout and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenuValue;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private DialogTrainFilterBinding(@NonNull LinearLayout rootView,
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
  public static DialogTrainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params but defers the attach, so the add
    // below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_train_filter, parent, false);
    // This path needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainFilterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Order of checks: rv_menu_value, top_bar_container, tv_reset, tv_sure, v_bg. If tv_reset
      // and tv_sure are both missing, only tv_reset is reported.
      id = R.id.rv_menu_value;
      // A view with this id that is not a RecyclerView throws ClassCastException here, before the
      // null check.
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

      // All five views are present; the cast fails if the layout's root is not a LinearLayout.
      return new DialogTrainFilterBinding((LinearLayout) rootView, rvMenuValue, topBarContainer,
          tvReset, tvSure, vBg);
    }
    // The resource name of the failed id goes into the message for easier diagnosis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
