/*
 * Inflates p_acty_train_change_step_2 and binds thirteen of its child views into public final
 * fields, mixing platform types such as ImageView and TextView with the custom ImageBtnView and
 * MyTextView widgets. Both inflate overloads end in bind, which looks each view up by ID in a
 * fixed order and either builds the binding with all of them or throws naming the first ID it
 * could not find. Once built, the object only hands out these references and the RelativeLayout
 * root.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

/**
 * 改签第二步
 */
public final class PActyTrainChangeStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById returns the found view cast to this field's type, so if the element with
   * ibv_change is of another class, bind fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final ImageBtnView ibvChange;

  /**
   * Typed as a plain View, unlike ivTripSelect, which is an ImageView.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final ImageView ivTripSelect;

  @NonNull
  public final LinearLayout llArrivalStationContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llTripSelect;

  @NonNull
  public final LinearLayout llTripView;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final HsTitleBar topBarContainer;

  /**
   * MyTextView, like tvDepartDate, while tvNextStep is a plain TextView; the layout elements must
   * be of matching classes for bind to succeed.
   */
  @NonNull
  public final MyTextView tvArrivalStation;

  @NonNull
  public final MyTextView tvDepartDate;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Private; reached only from bind after every one of the thirteen lookups is non-null.
   */
  private PActyTrainChangeStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageBtnView ibvChange, @NonNull View ivThemeBg, @NonNull ImageView ivTripSelect,
      @NonNull LinearLayout llArrivalStationContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llTripSelect,
      @NonNull LinearLayout llTripView, @NonNull RecyclerView rvPassenger,
      @NonNull HsTitleBar topBarContainer, @NonNull MyTextView tvArrivalStation,
      @NonNull MyTextView tvDepartDate, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.ibvChange = ibvChange;
    this.ivThemeBg = ivThemeBg;
    this.ivTripSelect = ivTripSelect;
    this.llArrivalStationContainer = llArrivalStationContainer;
    this.llContainer = llContainer;
    this.llDateContainer = llDateContainer;
    this.llTripSelect = llTripSelect;
    this.llTripView = llTripView;
    this.rvPassenger = rvPassenger;
    this.topBarContainer = topBarContainer;
    this.tvArrivalStation = tvArrivalStation;
    this.tvDepartDate = tvDepartDate;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTrainChangeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, since
    // there is nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainChangeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; addView below
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.p_acty_train_change_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTrainChangeStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups run in field order; the block is left at the first null, leaving id set to
    // that view's ID.
    missingId: {
      id = R.id.ibv_change;
      ImageBtnView ibvChange = ViewBindings.findChildViewById(rootView, id);
      if (ibvChange == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_trip_select;
      ImageView ivTripSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTripSelect == null) {
        break missingId;
      }

      id = R.id.ll_arrival_station_container;
      LinearLayout llArrivalStationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llArrivalStationContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_trip_select;
      LinearLayout llTripSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTripSelect == null) {
        break missingId;
      }

      id = R.id.ll_trip_view;
      LinearLayout llTripView = ViewBindings.findChildViewById(rootView, id);
      if (llTripView == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrival_station;
      MyTextView tvArrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalStation == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      MyTextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups pass.
      return new PActyTrainChangeStep2Binding((RelativeLayout) rootView, ibvChange, ivThemeBg,
          ivTripSelect, llArrivalStationContainer, llContainer, llDateContainer, llTripSelect,
          llTripView, rvPassenger, topBarContainer, tvArrivalStation, tvDepartDate, tvNextStep);
    }
    // Example: if the first five views are found and ll_date_container is missing, id equals
    // R.id.ll_date_container and the message ends with its resource name, of the form
    // package:id/ll_date_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
