/*
 * Binds the car flight dialog layout: an action bar container, a right icon, a title, a date text
 * and a content list. A binding comes either from inflate, which inflates the layout and then
 * calls bind, or from bind on an existing root. bind checks five children in declaration order and
 * stops at the first it cannot find, throwing an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UDialogCarFlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarRight;

  /**
   * Declared as RelativeLayout, so the element with id ll_actionbar must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llActionbar;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private UDialogCarFlightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarRight,
      @NonNull RelativeLayout llActionbar, @NonNull RecyclerView rvContainer,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.llActionbar = llActionbar;
    this.rvContainer = rvContainer;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogCarFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogCarFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_dialog_car_flight, parent, false);
    // Attaching after inflation keeps root as the return value; parent must be non-null on this
    // path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogCarFlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_bar_right;
      ImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.ll_actionbar;
      // The generic lookup is cast at this assignment, so a view of another class under
      // ll_actionbar throws ClassCastException here rather than being reported as missing.
      RelativeLayout llActionbar = ViewBindings.findChildViewById(rootView, id);
      if (llActionbar == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five references are non-null here, which is what allows the fields to be declared
      // @NonNull.
      return new UDialogCarFlightBinding((LinearLayout) rootView, ivBarRight, llActionbar,
          rvContainer, tvDate, tvTitle);
    }
    // Example: if rv_container is absent, the first two lookups succeed and id becomes
    // R.id.rv_container. The message then names that resource, and tv_date and tv_title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
