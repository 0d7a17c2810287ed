/*
 * View binding for the fragment_trip layout, holding typed references to its RelativeLayout root
 * and six required children. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds each child by id under the root and builds the holder only when all are present;
 * otherwise it throws, naming the first missing id. The ll_empty include is exposed as its own
 * nested HsViewTripEmptyBinding.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.databinding.HsViewTripEmptyBinding;
import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class FragmentTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThemeBg;

  /**
   * This is a nested binding rather than a view, so the included layout's views are reached
   * through it; its root is the view found as ll_empty.
   */
  @NonNull
  public final HsViewTripEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llRegard;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTrip;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentTripBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThemeBg,
      @NonNull HsViewTripEmptyBinding llEmpty, @NonNull LinearLayout llRegard,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTrip,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.ivThemeBg = ivThemeBg;
    this.llEmpty = llEmpty;
    this.llRegard = llRegard;
    this.refreshLayout = refreshLayout;
    this.rvTrip = rvTrip;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout attributes on the root are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_trip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, which the
    // code after the block reports.
    missingId: {
      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // This nested bind throws on its own if a view inside the included layout is missing.
      HsViewTripEmptyBinding binding_llEmpty = HsViewTripEmptyBinding.bind(llEmpty);

      id = R.id.ll_regard;
      LinearLayout llRegard = ViewBindings.findChildViewById(rootView, id);
      if (llRegard == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_trip;
      RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvTrip == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentTripBinding((RelativeLayout) rootView, ivThemeBg, binding_llEmpty,
          llRegard, refreshLayout, rvTrip, topBarContainer);
    }
    // Turns the id into its full resource name, such as package:id/rv_trip, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
