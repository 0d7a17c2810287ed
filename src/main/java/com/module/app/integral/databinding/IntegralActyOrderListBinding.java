/*
 * Binds layout integral_acty_order_list, giving typed access to its refresh container, its
 * RecyclerView and its title bar. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds the three children in a fixed order and throws NullPointerException naming the
 * first missing id. The root must be a LinearLayout for the final cast to succeed.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.app.integral.R;

public final class IntegralActyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProductOrder;

  @NonNull
  public final TitleBar topBarContainer;

  private IntegralActyOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvProductOrder,
      @NonNull TitleBar topBarContainer) {
    // Set once here, so each field keeps the view found by bind for the binding's lifetime.
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvProductOrder = rvProductOrder;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralActyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must supply LayoutParams when adding the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralActyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root stays the returned view. Attaching happens below only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.integral_acty_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralActyOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If refreshLayout is present but rv_product_order is not, id holds R.id.rv_product_order at
      // the break, and that name appears in the exception.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product_order;
      RecyclerView rvProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvProductOrder == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even after all
      // three lookups succeed.
      return new IntegralActyOrderListBinding((LinearLayout) rootView, refreshLayout,
          rvProductOrder, topBarContainer);
    }
    // Reached only after a break, with id still set to the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
