/*
 * Binds the train-booking snatch layout, whose LinearLayout root holds one LinearLayout container
 * and six text views: three typed as MyTextView and three as TextView. Callers inflate through one
 * of the two overloads or pass an existing view tree to bind. bind resolves the seven children in
 * a fixed order, stops at the first one that is absent and throws with its resource name;
 * otherwise it casts the root and builds the binding. The constructor stores the references
 * unchanged, so each field points at the same view object that was found in the tree.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PViewTrainBookSnatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root and separate from rootView; bind finds it by id among the
   * root's descendants.
   */
  @NonNull
  public final LinearLayout llTrainDetails;

  @NonNull
  public final MyTextView tvArriveStation;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final MyTextView tvDepartStation;

  /**
   * Declared as MyTextView here, while the transfer binding's tv_index is a plain TextView; each
   * class casts only against its own layout, so changing the view type in one layout affects only
   * that binding.
   */
  @NonNull
  public final MyTextView tvIndex;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSeatName;

  /**
   * The parameters follow the field order, and several neighbouring parameters share a type, so a
   * swapped pair would compile and bind the wrong views.
   */
  private PViewTrainBookSnatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrainDetails, @NonNull MyTextView tvArriveStation,
      @NonNull TextView tvDepartDate, @NonNull MyTextView tvDepartStation,
      @NonNull MyTextView tvIndex, @NonNull TextView tvSchedule, @NonNull TextView tvSeatName) {
    this.rootView = rootView;
    this.llTrainDetails = llTrainDetails;
    this.tvArriveStation = tvArriveStation;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartStation = tvDepartStation;
    this.tvIndex = tvIndex;
    this.tvSchedule = tvSchedule;
    this.tvSeatName = tvSeatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainBookSnatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainBookSnatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_view_train_book_snatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainBookSnatchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    missingId: {
      // The container is looked up first, so if it and any text view are both absent, the message
      // names ll_train_details.
      id = R.id.ll_train_details;
      LinearLayout llTrainDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTrainDetails == null) {
        break missingId;
      }

      id = R.id.tv_arrive_station;
      MyTextView tvArriveStation = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStation == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_station;
      MyTextView tvDepartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartStation == null) {
        break missingId;
      }

      id = R.id.tv_index;
      MyTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      TextView tvSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatName == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root passed to bind that is
      // not a LinearLayout fails with ClassCastException and not with the missing-view error.
      return new PViewTrainBookSnatchBinding((LinearLayout) rootView, llTrainDetails,
          tvArriveStation, tvDepartDate, tvDepartStation, tvIndex, tvSchedule, tvSeatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
