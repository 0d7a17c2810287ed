/*
 * Binds the view_multi_query_flight_new layout to typed, final references for its ten required
 * child views. Three of them are MyTextView instances, and one, vMultiLine, is kept only as a
 * plain View. Either inflate overload builds the tree and calls bind. bind looks up each child by
 * ID in a fixed order and throws on the first one it cannot find. The private constructor only
 * stores the references that bind has verified, so a returned binding never has an empty field.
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

public final class ViewMultiQueryFlightNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeFlight;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llGoDateContainer;

  @NonNull
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvGoDate;

  @NonNull
  public final TextView tvGoDateWeek;

  @NonNull
  public final TextView tvIndex;

  /**
   * Typed as View because bind reads it as a plain View, so any view class with that ID is
   * accepted.
   */
  @NonNull
  public final View vMultiLine;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private ViewMultiQueryFlightNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llGoDateContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull MyTextView tvGoDate, @NonNull TextView tvGoDateWeek, @NonNull TextView tvIndex,
      @NonNull View vMultiLine) {
    this.rootView = rootView;
    this.ivChangeFlight = ivChangeFlight;
    this.llClose = llClose;
    this.llDateContainer = llDateContainer;
    this.llGoDateContainer = llGoDateContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvGoDate = tvGoDate;
    this.tvGoDateWeek = tvGoDateWeek;
    this.tvIndex = tvIndex;
    this.vMultiLine = vMultiLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiQueryFlightNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiQueryFlightNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to build matching LayoutParams; attaching is left to the next
    // step so that inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.view_multi_query_flight_new, parent, false);
    // attachToParent true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiQueryFlightNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // On any null lookup the block is left early with id naming the missing view; the success path
    // returns inside the block.
    missingId: {
      id = R.id.iv_change_flight;
      ImageView ivChangeFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFlight == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_go_date_container;
      LinearLayout llGoDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      // findChildViewById is generic, so the MyTextView type is applied at this assignment. A view
      // with this ID that is not a MyTextView throws ClassCastException here instead of the
      // NullPointerException below.
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      MyTextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDate == null) {
        break missingId;
      }

      id = R.id.tv_go_date_week;
      TextView tvGoDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // This check comes last, so it is reached only when the nine views before it were found.
      id = R.id.v_multi_line;
      View vMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (vMultiLine == null) {
        break missingId;
      }

      return new ViewMultiQueryFlightNewBinding((LinearLayout) rootView, ivChangeFlight, llClose,
          llDateContainer, llGoDateContainer, tvArriveCity, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvIndex, vMultiLine);
    }
    // Converts the failing ID into its full resource name for the message. For example, a missing
    // v_multi_line gives a message ending in id/v_multi_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
