/*
 * Binds the train-booking transfer layout, a LinearLayout root with four TextView children and one
 * MyTextView child. Both inflate overloads lead into bind, which finds the five children by id in
 * declaration order and either returns a binding that holds them or throws with the first id it
 * could not resolve. Callers read the child views through the public final fields and the root
 * through getRoot.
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

public final class PViewTrainBookTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArriveTrainCode;

  @NonNull
  public final TextView tvDepartTrainCode;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSeatName;

  @NonNull
  public final MyTextView tvTrainType;

  /**
   * Four of the five child parameters are TextView and sit next to each other, so the compiler
   * cannot catch a reordering; the call in bind must keep this same order.
   */
  private PViewTrainBookTransferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArriveTrainCode, @NonNull TextView tvDepartTrainCode,
      @NonNull TextView tvIndex, @NonNull TextView tvSeatName, @NonNull MyTextView tvTrainType) {
    this.rootView = rootView;
    this.tvArriveTrainCode = tvArriveTrainCode;
    this.tvDepartTrainCode = tvDepartTrainCode;
    this.tvIndex = tvIndex;
    this.tvSeatName = tvSeatName;
    this.tvTrainType = tvTrainType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainBookTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): the root is created detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainBookTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_view_train_book_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainBookTransferBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    missingId: {
      // The lookups run in the order arrive code, depart code, index, seat name, train type, and
      // that order decides which id is reported when several are absent.
      id = R.id.tv_arrive_train_code;
      TextView tvArriveTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTrainCode == null) {
        break missingId;
      }

      id = R.id.tv_depart_train_code;
      TextView tvDepartTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTrainCode == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      TextView tvSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatName == null) {
        break missingId;
      }

      id = R.id.tv_train_type;
      // A view with this id that is not a MyTextView throws ClassCastException at this assignment
      // instead of taking the null branch.
      MyTextView tvTrainType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainType == null) {
        break missingId;
      }

      return new PViewTrainBookTransferBinding((LinearLayout) rootView, tvArriveTrainCode,
          tvDepartTrainCode, tvIndex, tvSeatName, tvTrainType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
