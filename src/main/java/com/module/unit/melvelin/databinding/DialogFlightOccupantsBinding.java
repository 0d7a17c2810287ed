/*
 * Holds the views of the dialog_flight_occupants layout: three CalculateView fields, several
 * LinearLayout groups, an HsTitleBar, a TextView and a background view, all under a LinearLayout
 * root. Construction goes from inflate to bind to the private constructor. bind checks eleven
 * views in turn and either returns a binding whose fields are all set or throws a
 * NullPointerException naming the first view it could not find. The binding keeps no state beyond
 * these references.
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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.text.CalculateView;
import com.module.unit.melvelin.R;

public final class DialogFlightOccupantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CalculateView fields are resolved first in bind, so a layout lacking one of them
   * fails before any LinearLayout is checked.
   */
  @NonNull
  public final CalculateView cvAdultCount;

  @NonNull
  public final CalculateView cvBabyCount;

  @NonNull
  public final CalculateView cvChildCount;

  @NonNull
  public final LinearLayout llBabyContainer;

  @NonNull
  public final LinearLayout llBabyExplain;

  @NonNull
  public final LinearLayout llChildrenContainer;

  @NonNull
  public final LinearLayout llChildrenExplain;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vBg;

  /**
   * Only bind calls this constructor, after each of the eleven lookups has returned non-null.
   */
  private DialogFlightOccupantsBinding(@NonNull LinearLayout rootView,
      @NonNull CalculateView cvAdultCount, @NonNull CalculateView cvBabyCount,
      @NonNull CalculateView cvChildCount, @NonNull LinearLayout llBabyContainer,
      @NonNull LinearLayout llBabyExplain, @NonNull LinearLayout llChildrenContainer,
      @NonNull LinearLayout llChildrenExplain, @NonNull LinearLayout llContainer,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvConfirm, @NonNull View vBg) {
    this.rootView = rootView;
    this.cvAdultCount = cvAdultCount;
    this.cvBabyCount = cvBabyCount;
    this.cvChildCount = cvChildCount;
    this.llBabyContainer = llBabyContainer;
    this.llBabyExplain = llBabyExplain;
    this.llChildrenContainer = llChildrenContainer;
    this.llChildrenExplain = llChildrenExplain;
    this.llContainer = llContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.vBg = vBg;
  }

  /**
   * Returns the same root instance on every call; the binding never replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root is left unattached for the caller to place.
   */
  @NonNull
  public static DialogFlightOccupantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightOccupantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; attaching is
    // done separately by addView below.
    View root = inflater.inflate(R.layout.dialog_flight_occupants, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is invoked on a null
    // reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightOccupantsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run in field order, each overwriting id first. For example, with the three counters
    // and ll_baby_container present but ll_baby_explain missing, the checks stop at the fifth
    // lookup and id names ll_baby_explain.
    missingId: {
      id = R.id.cv_adult_count;
      CalculateView cvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (cvAdultCount == null) {
        break missingId;
      }

      id = R.id.cv_baby_count;
      CalculateView cvBabyCount = ViewBindings.findChildViewById(rootView, id);
      if (cvBabyCount == null) {
        break missingId;
      }

      id = R.id.cv_child_count;
      CalculateView cvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (cvChildCount == null) {
        break missingId;
      }

      id = R.id.ll_baby_container;
      LinearLayout llBabyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBabyContainer == null) {
        break missingId;
      }

      id = R.id.ll_baby_explain;
      LinearLayout llBabyExplain = ViewBindings.findChildViewById(rootView, id);
      if (llBabyExplain == null) {
        break missingId;
      }

      id = R.id.ll_children_container;
      LinearLayout llChildrenContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildrenContainer == null) {
        break missingId;
      }

      id = R.id.ll_children_explain;
      LinearLayout llChildrenExplain = ViewBindings.findChildViewById(rootView, id);
      if (llChildrenExplain == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      // The cast to LinearLayout fails with ClassCastException when the layout's root has another
      // type.
      return new DialogFlightOccupantsBinding((LinearLayout) rootView, cvAdultCount, cvBabyCount,
          cvChildCount, llBabyContainer, llBabyExplain, llChildrenContainer, llChildrenExplain,
          llContainer, topBarContainer, tvConfirm, vBg);
    }
    // Only reachable via break; the message carries the full resource name of the id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
