/*
 * Gives typed access to the p_dialog_train_snatch_seats layout, a LinearLayout root with six
 * required children. Both inflate overloads end in bind. bind finds the children in the order
 * fl_container, ll_container, rv_snatch_seat, top_bar_container, tv_confirm, v_bg and throws at
 * the first that is absent. The returned object exposes those children as final public fields for
 * the caller that shows the dialog.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PDialogTrainSnatchSeatsBinding implements ViewBinding {
  /**
   * getRoot returns this root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout, fl_container is a FrameLayout. If the view with that id is of another type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvSnatchSeat;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vBg;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PDialogTrainSnatchSeatsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvSnatchSeat, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull View vBg) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llContainer = llContainer;
    this.rvSnatchSeat = rvSnatchSeat;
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
  public static PDialogTrainSnatchSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogTrainSnatchSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below does that instead, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.p_dialog_train_snatch_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogTrainSnatchSeatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_container;
      // Each step sets id before searching, so the error path below always knows which lookup
      // failed.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_snatch_seat;
      RecyclerView rvSnatchSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSnatchSeat == null) {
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

      // Runs only if all six children were found.
      return new PDialogTrainSnatchSeatsBinding((LinearLayout) rootView, flContainer, llContainer,
          rvSnatchSeat, topBarContainer, tvConfirm, vBg);
    }
    // If fl_container and ll_container exist but rv_snatch_seat does not, id is
    // R.id.rv_snatch_seat. The NullPointerException message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
