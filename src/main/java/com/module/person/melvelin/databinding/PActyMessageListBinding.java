/*
 * Resolves layout p_acty_message_list: a LinearLayout root with a SwipeRefreshLayout, two
 * RecyclerViews and an XmlTitleBar. inflate creates the tree and hands it to bind. bind resolves
 * the four children by id in a fixed order and constructs the holder only when all are found,
 * otherwise throwing with the first missing id.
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

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * A second RecyclerView, distinct from rvMessageList. Each comes from its own id lookup.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final XmlTitleBar topBarContainer;

  public PActyMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMessageList,
      @NonNull RecyclerView rvTag, @NonNull XmlTitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMessageList = rvMessageList;
    this.rvTag = rvTag;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done by addView, so bind receives
    // the layout root whatever the value of attachToParent.
    View root = inflater.inflate(R.layout.p_acty_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Checked in this order: refreshLayout, rv_message_list, rv_tag, top_bar_container. Only the
    // first absent view is reported.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new PActyMessageListBinding((LinearLayout) rootView, refreshLayout, rvMessageList,
          rvTag, topBarContainer);
    }
    // For example, a missing rv_tag after two successful lookups leaves id at R.id.rv_tag, so the
    // message names id/rv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
