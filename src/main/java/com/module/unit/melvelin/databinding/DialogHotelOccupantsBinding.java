/*
 * Inflates the dialog_hotel_occupants layout and holds typed references to its LinearLayout root
 * and ten views found under it. Both inflate overloads end in bind, which looks each id up in a
 * fixed order and calls the private constructor only once every view is found. So every public
 * field is set and non-null for the life of the object, and a missing view throws a
 * NullPointerException naming its id instead of producing a partial binding.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.text.CalculateView;
import com.module.unit.melvelin.R;

public final class DialogHotelOccupantsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalculateView cvAdultCount;

  @NonNull
  public final CalculateView cvChildCount;

  @NonNull
  public final CalculateView cvRoomCount;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llChildAgeContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvChildAge;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vBg;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has already
   * checked for null.
   */
  private DialogHotelOccupantsBinding(@NonNull LinearLayout rootView,
      @NonNull CalculateView cvAdultCount, @NonNull CalculateView cvChildCount,
      @NonNull CalculateView cvRoomCount, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llChildAgeContainer, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvChildAge, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull View vBg) {
    this.rootView = rootView;
    this.cvAdultCount = cvAdultCount;
    this.cvChildCount = cvChildCount;
    this.cvRoomCount = cvRoomCount;
    this.flContainer = flContainer;
    this.llChildAgeContainer = llChildAgeContainer;
    this.llContainer = llContainer;
    this.rvChildAge = rvChildAge;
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
  public static DialogHotelOccupantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelOccupantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done on the next line rather than
    // by the inflater, because inflating with attachToRoot true would return the parent, and bind
    // needs the inflated root. When attachToParent is true the parent must not be null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_hotel_occupants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelOccupantsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in this order and stop at the first null, so if both cv_child_count and
    // tv_confirm were absent, only cv_child_count would be reported.
    missingId: {
      id = R.id.cv_adult_count;
      CalculateView cvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (cvAdultCount == null) {
        break missingId;
      }

      id = R.id.cv_child_count;
      CalculateView cvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (cvChildCount == null) {
        break missingId;
      }

      id = R.id.cv_room_count;
      CalculateView cvRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (cvRoomCount == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_child_age_container;
      LinearLayout llChildAgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildAgeContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_child_age;
      RecyclerView rvChildAge = ViewBindings.findChildViewById(rootView, id);
      if (rvChildAge == null) {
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

      // Reached only when all ten lookups succeeded. The cast assumes the layout's top element is
      // a LinearLayout; binding a root of another type throws ClassCastException here rather than
      // the missing-view error.
      return new DialogHotelOccupantsBinding((LinearLayout) rootView, cvAdultCount, cvChildCount,
          cvRoomCount, flContainer, llChildAgeContainer, llContainer, rvChildAge, topBarContainer,
          tvConfirm, vBg);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing v_bg yields a
    // message ending in id/v_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
