/*
 * Wraps the views of the acty_travel_policy_manage layout in one object: a LinearLayout root, a
 * title bar, two RecyclerViews, a NullView and two LinearLayout containers. Callers either use
 * inflate, which builds the tree and then calls bind, or call bind on a root they already have.
 * bind looks up every child by ID and stops at the first one that is absent, so it only returns an
 * instance whose six child fields were all found.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.module.unit.melvelin.R;

public final class ActyTravelPolicyManageBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind casts the view passed to it to LinearLayout, so the
   * layout's top element must be a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout quickFilterContainer;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView quickFilterList;

  @NonNull
  public final RecyclerView travelPolicyList;

  @NonNull
  public final XmlTitleBar topBar;

  public ActyTravelPolicyManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quickFilterContainer, @NonNull LinearLayout tipContainer,
      @NonNull NullView nullView, @NonNull RecyclerView quickFilterList,
      @NonNull RecyclerView travelPolicyList, @NonNull XmlTitleBar topBar) {
    this.rootView = rootView;
    this.quickFilterContainer = quickFilterContainer;
    this.tipContainer = tipContainer;
    this.nullView = nullView;
    this.quickFilterList = quickFilterList;
    this.travelPolicyList = travelPolicyList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTravelPolicyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTravelPolicyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but the view is
    // not attached here. It is attached below only when attachToParent is true, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.acty_travel_policy_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyTravelPolicyManageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. Breaking out of this block therefore leaves id
    // naming the first missing view in the order written, and later views are not checked.
    missingId: {
      id = R.id.ll_quick_filter_container;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException rather than yielding null.
      LinearLayout quickFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.rv_quick_filter;
      RecyclerView quickFilterList = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterList == null) {
        break missingId;
      }

      id = R.id.rv_travel_policy;
      RecyclerView travelPolicyList = ViewBindings.findChildViewById(rootView, id);
      if (travelPolicyList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActyTravelPolicyManageBinding((LinearLayout) rootView, quickFilterContainer,
          tipContainer, nullView, quickFilterList, travelPolicyList, topBar);
    }
    // getResourceName turns the int ID into a package:id/name string. For example, a missing
    // rv_travel_policy is reported by that full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
