/*
 * Gives typed access to the four views of the p_acty_train_refund_step_1 layout. inflate builds
 * the layout and hands its root to bind. bind finds each view by id in a fixed order and returns a
 * binding only if all four exist; otherwise it throws, naming the first absent id.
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

public final class PActyTrainRefundStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and looked up as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvTrip;

  @NonNull
  public final HsTitleBar topBarContainer;

  private PActyTrainRefundStep1Binding(@NonNull RelativeLayout rootView, @NonNull View ivThemeBg,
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
  public static PActyTrainRefundStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainRefundStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind casts to
    // RelativeLayout; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.p_acty_train_refund_step_1, parent, false);
    // When this is true, parent is dereferenced and must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTrainRefundStep1Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found.
    int id;
    // A null lookup breaks to the exception below; the constructor runs only when all four views
    // were found.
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

      return new PActyTrainRefundStep1Binding((RelativeLayout) rootView, ivThemeBg, llContainer,
          rvTrip, topBarContainer);
    }
    // For example, if rv_trip is absent, the lookups stop there and the message names rv_trip's
    // resource, even if top_bar_container is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
