/*
 * Binds the layout R.layout.layout_train_info. inflate builds the tree and bind looks up nine
 * children by id, a LinearLayout seat container and eight TextViews, and stores them with the
 * LinearLayout root. Lookups run in a fixed order, and the first one that fails ends binding with
 * a NullPointerException naming that id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutTrainInfoBinding implements ViewBinding {
  /**
   * Root view, typed LinearLayout because bind casts to that type; it is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and holds the view found under the same name written in snake case,
   * e.g. tvSeatName from R.id.tv_seat_name.
   */
  @NonNull
  public final LinearLayout llSeatContainer;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvBookInstructions;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvSeatName;

  /**
   * Called only from bind, after all nine lookups have succeeded.
   */
  private LayoutTrainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeatContainer, @NonNull TextView tvArriveAddress,
      @NonNull TextView tvArriveDate, @NonNull TextView tvArriveTime,
      @NonNull TextView tvBookInstructions, @NonNull TextView tvDepartAddress,
      @NonNull TextView tvDepartDate, @NonNull TextView tvDepartTime,
      @NonNull TextView tvSeatName) {
    this.rootView = rootView;
    this.llSeatContainer = llSeatContainer;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvBookInstructions = tvBookInstructions;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartTime = tvDepartTime;
    this.tvSeatName = tvSeatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutTrainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root and not the parent;
    // attaching, if requested, is done next with addView.
    View root = inflater.inflate(R.layout.layout_train_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root inflated from this layout, or any tree with these ids beneath it. The first id
   * not found, checked from ll_seat_container through tv_seat_name, is the one reported: for
   * example, if only tv_depart_time is absent, the first seven lookups pass and the eighth breaks
   * out with id set to tv_depart_time.
   */
  @NonNull
  public static LayoutTrainInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // break missingId skips the return and lands on the throw with id still set to the failing
    // lookup.
    missingId: {
      id = R.id.ll_seat_container;
      LinearLayout llSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_date;
      TextView tvArriveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveDate == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_book_instructions;
      TextView tvBookInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInstructions == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      TextView tvSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatName == null) {
        break missingId;
      }

      return new LayoutTrainInfoBinding((LinearLayout) rootView, llSeatContainer, tvArriveAddress,
          tvArriveDate, tvArriveTime, tvBookInstructions, tvDepartAddress, tvDepartDate,
          tvDepartTime, tvSeatName);
    }
    // Resolved to its resource name so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
