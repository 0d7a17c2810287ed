/*
 * Inflates p_acty_train_change_step_1 and binds four of its children, a background View, a
 * LinearLayout, a RecyclerView and an HsTitleBar, into public final fields. Both inflate overloads
 * funnel into bind, which either finds every view or throws, so all fields are non-null once an
 * instance exists.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.person.melvelin.R;

/**
 * 改签第一步
 */
public final class PActyTrainChangeStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvTrip;

  @NonNull
  public final HsTitleBar topBarContainer;

  private PActyTrainChangeStep1Binding(@NonNull RelativeLayout rootView, @NonNull View ivThemeBg,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvTrip,
      @NonNull HsTitleBar topBarContainer) {
    this.rootView = rootView;
    this.ivThemeBg = ivThemeBg;
    this.llContainer = llContainer;
    this.rvTrip = rvTrip;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTrainChangeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainChangeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView so that root is the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.p_acty_train_change_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTrainChangeStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_theme_bg, ll_container, rv_trip, top_bar_container; if two views are missing,
    // the error names the earlier one, because the block is left at the first null.
    missingId: {
      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_trip;
      RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvTrip == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails here with ClassCastException even after
      // all four lookups succeed.
      return new PActyTrainChangeStep1Binding((RelativeLayout) rootView, ivThemeBg, llContainer,
          rvTrip, topBarContainer);
    }
    // id still holds the ID that failed to resolve, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
