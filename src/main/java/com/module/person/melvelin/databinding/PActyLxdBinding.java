/*
 * Produces typed access to layout p_acty_lxd, a RelativeLayout root containing a
 * SwipeRefreshLayout, a RecyclerView, an XmlTitleBar and a guide TextView. The two inflate
 * overloads create the tree and pass it to bind. bind resolves the four children by id in order
 * and constructs the holder, or throws for the first child missing.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyLxdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvGuide;

  /**
   * Public, so a caller may build an instance directly and skip the id checks that bind performs.
   */
  public PActyLxdBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.topBarContainer = topBarContainer;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyLxdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyLxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on attachToRoot being false here.
    // Attaching happens only through addView, and only when asked.
    View root = inflater.inflate(R.layout.p_acty_lxd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyLxdBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in this order: refreshLayout, rv_record, top_bar_container, tv_guide. A
    // failure leaves id on the failed one.
    missingId: {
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
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Reached only once all four lookups have returned non-null views.
      return new PActyLxdBinding((RelativeLayout) rootView, refreshLayout, rvRecord,
          topBarContainer, tvGuide);
    }
    // For a missing tv_guide, the resource name is the package-qualified id/tv_guide, appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
