/*
 * Binds custom_view_book_vetting_info, a LinearLayout root holding an ImageView, two
 * LinearLayouts, a TextView, two MyTextViews and a plain View. bind resolves all seven children in
 * a fixed order and stops at the first absent ID to throw an exception that names it. Only a
 * complete set reaches the private constructor. The inflate overloads are thin wrappers that
 * inflate the layout and pass its root to bind.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class CustomViewBookVettingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVettingInfo;

  @NonNull
  public final LinearLayout llVettingDesignator;

  @NonNull
  public final LinearLayout llVettingInfo;

  @NonNull
  public final TextView tvErrorVettingDesignator;

  /**
   * If the view under tv_vetting_designator is not a MyTextView, bind throws ClassCastException at
   * the typed lookup instead of the missing-view error.
   */
  @NonNull
  public final MyTextView tvVettingDesignator;

  @NonNull
  public final MyTextView tvVettingInfo;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vVettingBottomLine;

  /**
   * Private; instances come only from bind, after all seven references have been checked for null.
   */
  private CustomViewBookVettingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVettingInfo, @NonNull LinearLayout llVettingDesignator,
      @NonNull LinearLayout llVettingInfo, @NonNull TextView tvErrorVettingDesignator,
      @NonNull MyTextView tvVettingDesignator, @NonNull MyTextView tvVettingInfo,
      @NonNull View vVettingBottomLine) {
    this.rootView = rootView;
    this.ivVettingInfo = ivVettingInfo;
    this.llVettingDesignator = llVettingDesignator;
    this.llVettingInfo = llVettingInfo;
    this.tvErrorVettingDesignator = tvErrorVettingDesignator;
    this.tvVettingDesignator = tvVettingDesignator;
    this.tvVettingInfo = tvVettingInfo;
    this.vVettingBottomLine = vVettingBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBookVettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBookVettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the conditional addView below does the attach and fails
    // if parent is null.
    View root = inflater.inflate(R.layout.custom_view_book_vetting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBookVettingInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID whose view was absent.
    missingId: {
      id = R.id.iv_vetting_info;
      ImageView ivVettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVettingInfo == null) {
        break missingId;
      }

      id = R.id.ll_vetting_designator;
      LinearLayout llVettingDesignator = ViewBindings.findChildViewById(rootView, id);
      if (llVettingDesignator == null) {
        break missingId;
      }

      id = R.id.ll_vetting_info;
      LinearLayout llVettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVettingInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_vetting_designator;
      TextView tvErrorVettingDesignator = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorVettingDesignator == null) {
        break missingId;
      }

      id = R.id.tv_vetting_designator;
      // The generic lookup casts to MyTextView without a check, so a view of another type under
      // this ID throws ClassCastException here.
      MyTextView tvVettingDesignator = ViewBindings.findChildViewById(rootView, id);
      if (tvVettingDesignator == null) {
        break missingId;
      }

      id = R.id.tv_vetting_info;
      MyTextView tvVettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVettingInfo == null) {
        break missingId;
      }

      id = R.id.v_vetting_bottom_line;
      View vVettingBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vVettingBottomLine == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a root that is not a LinearLayout fails only
      // once every child has been found.
      return new CustomViewBookVettingInfoBinding((LinearLayout) rootView, ivVettingInfo,
          llVettingDesignator, llVettingInfo, tvErrorVettingDesignator, tvVettingDesignator,
          tvVettingInfo, vVettingBottomLine);
    }
    // A missing tv_error_vetting_designator, for example, yields a message ending in
    // id/tv_error_vetting_designator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
