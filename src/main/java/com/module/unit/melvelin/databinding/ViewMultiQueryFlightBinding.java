/*
 * Binds the view_multi_query_flight layout to typed, final references for its nine required child
 * views, so callers read fields instead of searching the tree. Both inflate overloads build the
 * tree and pass its root to bind. bind can also be called directly on a view inflated elsewhere.
 * bind resolves each child by ID and only then calls the private constructor, so a returned
 * binding always has every field set. After construction the object holds references and does no
 * further work.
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

import com.module.unit.melvelin.R;

public final class ViewMultiQueryFlightBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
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
  public final TextView tvArriveCity;

  @NonNull
  public final TextView tvDepartCity;

  @NonNull
  public final TextView tvGoDate;

  @NonNull
  public final TextView tvGoDateWeek;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor only stores what it is given.
   */
  private ViewMultiQueryFlightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llGoDateContainer,
      @NonNull TextView tvArriveCity, @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate,
      @NonNull TextView tvGoDateWeek, @NonNull TextView tvIndex) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater ignores the layout's root layout_ attributes, and the caller
   * supplies LayoutParams when adding the view later.
   */
  @NonNull
  public static ViewMultiQueryFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiQueryFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build LayoutParams of parent's
    // type from the root attributes without adding the view, and the call returns the inflated
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.view_multi_query_flight, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast that builds the result throws ClassCastException
   * after all nine lookups have succeeded.
   */
  @NonNull
  public static ViewMultiQueryFlightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each null check breaks out of this labelled block with id still holding the failing ID;
    // success returns from inside the block, so code after it runs only on failure.
    missingId: {
      id = R.id.iv_change_flight;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID.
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
      TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      TextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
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

      return new ViewMultiQueryFlightBinding((LinearLayout) rootView, ivChangeFlight, llClose,
          llDateContainer, llGoDateContainer, tvArriveCity, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvIndex);
    }
    // Turns the int ID into its full resource name. For example, a missing ll_close gives a
    // message ending in id/ll_close. An ID unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule behind the @NonNull fields: a binding is never built with a child
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
