/*
 * Binds layout integral_acty_record, whose root is a LinearLayout, to three required views: a
 * SwipeRefreshLayout, a RecyclerView and a TitleBar. inflate delegates to bind. bind returns an
 * instance only when all three ids resolve, and otherwise throws a NullPointerException naming the
 * first missing one.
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

/**
 * Unlike the other bindings here, its root is typed LinearLayout, so getRoot returns a
 * LinearLayout.
 */
public final class IntegralActyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TitleBar topBarContainer;

  private IntegralActyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralActyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralActyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not parent, reaches bind. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.integral_acty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralActyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if both rv_record and top_bar_container are missing, only
      // rv_record is reported, because the break happens at the second check.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all three
      // children were found.
      return new IntegralActyRecordBinding((LinearLayout) rootView, refreshLayout, rvRecord,
          topBarContainer);
    }
    // Reports the id left in place by the break, resolved to its package:type/name resource
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
