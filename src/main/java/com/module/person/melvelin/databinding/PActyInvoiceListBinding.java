/*
 * Builds a view holder for layout p_acty_invoice_list, whose LinearLayout root contains a refresh
 * container, an invoice RecyclerView, a Switch, a tab layout and a title bar. inflate creates the
 * tree and delegates to bind. bind looks up these five views by id in a fixed order and either
 * returns a holder with all of them or throws, naming the first id not found.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.person.melvelin.R;

public final class PActyInvoiceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final Switch swTravel;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  public PActyInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvInvoice,
      @NonNull Switch swTravel, @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvInvoice = rvInvoice;
    this.swTravel = swTravel;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root, which bind needs. The
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.p_acty_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips construction and falls through to the error path, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.sw_travel;
      // findChildViewById casts its result to the declared type. A view with this id that is not a
      // Switch therefore throws ClassCastException rather than breaking out.
      Switch swTravel = ViewBindings.findChildViewById(rootView, id);
      if (swTravel == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new PActyInvoiceListBinding((LinearLayout) rootView, refreshLayout, rvInvoice,
          swTravel, tlTabs, topBarContainer);
    }
    // If sw_travel is absent, id still holds R.id.sw_travel and the message ends with
    // id/sw_travel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
