/*
 * Inflates R.layout.acty_flight_refund_step_3 and binds five LinearLayouts, a RecyclerView and a
 * TextView under a RelativeLayout root. inflate creates the tree, attaches it to a parent only
 * when asked, and hands it to bind. bind looks up each id in a fixed order in a labeled block,
 * returns a binding from the private constructor when all are present, and otherwise throws naming
 * the first missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ActyFlightRefundStep3Binding implements ViewBinding {
  public RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llNonVoluntaryExplain;

  @NonNull
  public final LinearLayout llNonVoluntaryExplainView;

  @NonNull
  public final LinearLayout llVoluntaryExplain;

  @NonNull
  public final LinearLayout llVoluntaryExplainView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvNextStep;

  /**
   * The five LinearLayout parameters are told apart only by position, so the order here, in the
   * assignments and in bind's call must stay the same. A mismatch still compiles but binds the
   * wrong layout to a field.
   */
  private ActyFlightRefundStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llNonVoluntaryExplain,
      @NonNull LinearLayout llNonVoluntaryExplainView, @NonNull LinearLayout llVoluntaryExplain,
      @NonNull LinearLayout llVoluntaryExplainView, @NonNull RecyclerView rvType,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llNonVoluntaryExplain = llNonVoluntaryExplain;
    this.llNonVoluntaryExplainView = llNonVoluntaryExplainView;
    this.llVoluntaryExplain = llVoluntaryExplain;
    this.llVoluntaryExplainView = llVoluntaryExplainView;
    this.rvType = rvType;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightRefundStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightRefundStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false gives the root layout params for that parent but
    // returns the root itself. That is the view bind has to search.
    View root = inflater.inflate(R.layout.acty_flight_refund_step_3, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightRefundStep3Binding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" instead of during the first lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The ids ll_non_voluntary_explain and ll_non_voluntary_explain_view are separate. Both must
      // exist in the layout, or bind stops at whichever is missing first.
      id = R.id.ll_non_voluntary_explain;
      LinearLayout llNonVoluntaryExplain = ViewBindings.findChildViewById(rootView, id);
      if (llNonVoluntaryExplain == null) {
        break missingId;
      }

      id = R.id.ll_non_voluntary_explain_view;
      LinearLayout llNonVoluntaryExplainView = ViewBindings.findChildViewById(rootView, id);
      if (llNonVoluntaryExplainView == null) {
        break missingId;
      }

      id = R.id.ll_voluntary_explain;
      LinearLayout llVoluntaryExplain = ViewBindings.findChildViewById(rootView, id);
      if (llVoluntaryExplain == null) {
        break missingId;
      }

      id = R.id.ll_voluntary_explain_view;
      LinearLayout llVoluntaryExplainView = ViewBindings.findChildViewById(rootView, id);
      if (llVoluntaryExplainView == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // Reached only when all seven ids were found. The root must be a RelativeLayout for the cast
      // to succeed.
      return new ActyFlightRefundStep3Binding((RelativeLayout) rootView, llContainer,
          llNonVoluntaryExplain, llNonVoluntaryExplainView, llVoluntaryExplain,
          llVoluntaryExplainView, rvType, tvNextStep);
    }
    // Names the id at which the block was left. If rv_type is missing but all earlier ids exist,
    // id is R.id.rv_type, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
