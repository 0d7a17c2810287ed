/*
 * Inflates or wraps the u_custom_view_book_vetting_info layout and keeps direct references to its
 * seven required child views under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks each child up by id in a fixed order and only then calls the private constructor, so an
 * instance exists only when every child was found. Fields are final and set once, so callers can
 * read them straight after inflate or bind returns.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * 审批
 */
public final class UCustomViewBookVettingInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowVettingDesignator;

  @NonNull
  public final ImageView ivVettingInfo;

  @NonNull
  public final LinearLayout llVettingDesignator;

  @NonNull
  public final LinearLayout llVettingInfo;

  @NonNull
  public final MyTextView tvVettingDesignator;

  @NonNull
  public final MyTextView tvVettingInfo;

  @NonNull
  public final View vVettingBottomLine;

  /**
   * Private, so bind is the only path that builds an instance, and it passes a non-null view for
   * every parameter.
   */
  private UCustomViewBookVettingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowVettingDesignator, @NonNull ImageView ivVettingInfo,
      @NonNull LinearLayout llVettingDesignator, @NonNull LinearLayout llVettingInfo,
      @NonNull MyTextView tvVettingDesignator, @NonNull MyTextView tvVettingInfo,
      @NonNull View vVettingBottomLine) {
    this.rootView = rootView;
    this.ivArrowVettingDesignator = ivArrowVettingDesignator;
    this.ivVettingInfo = ivVettingInfo;
    this.llVettingDesignator = llVettingDesignator;
    this.llVettingInfo = llVettingInfo;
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
  public static UCustomViewBookVettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewBookVettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false on purpose: the parent only supplies layout
    // params here, and attaching is done by the explicit addView below. That means a true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.u_custom_view_book_vetting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewBookVettingInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the first absent child.
    // For example, if iv_vetting_info is missing, id still holds R.id.iv_vetting_info and the five
    // later lookups never run.
    missingId: {
      id = R.id.iv_arrow_vetting_designator;
      ImageView ivArrowVettingDesignator = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowVettingDesignator == null) {
        break missingId;
      }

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

      id = R.id.tv_vetting_designator;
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

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new UCustomViewBookVettingInfoBinding((LinearLayout) rootView, ivArrowVettingDesignator,
          ivVettingInfo, llVettingDesignator, llVettingInfo, tvVettingDesignator, tvVettingInfo,
          vVettingBottomLine);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the exception
    // text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
