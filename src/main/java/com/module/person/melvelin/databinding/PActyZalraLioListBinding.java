/*
 * Gives typed access to the three required children of the train order list layout: a
 * SwipeRefreshLayout, a RecyclerView and a MyTabLayout. The inflate overloads build the tree and
 * pass it to bind. bind looks each view up in turn and either constructs the binding with all of
 * them or throws a NullPointerException naming the first absent id.
 */
package com.module.person.melvelin.databinding;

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

import com.custom.widget.tab.MyTabLayout;
import com.module.person.melvelin.R;

/**
 * Binding for R.layout.p_acty_train_order_list (train order list, personal mode): the views ZalraLioListPActy reads; missing from the tree, written from its caller.
 */
public final class PActyZalraLioListBinding implements ViewBinding {
  /**
   * The layout's root must be a LinearLayout. bind casts to it only after all three lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvZalraLio;

  @NonNull
  public final MyTabLayout tlTabs;

  private PActyZalraLioListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvZalraLio, @NonNull MyTabLayout tlTabs) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvZalraLio = rvZalraLio;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyZalraLioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyZalraLioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand so that
    // the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.p_acty_train_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyZalraLioListBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern as the details binding: id keeps the last attempted lookup. If
    // rv_zalra_lio is missing, the message names rv_zalra_lio even though refreshLayout was
    // already found.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_zalra_lio;
      RecyclerView rvZalraLio = ViewBindings.findChildViewById(rootView, id);
      if (rvZalraLio == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      return new PActyZalraLioListBinding((LinearLayout) rootView, refreshLayout, rvZalraLio, tlTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
