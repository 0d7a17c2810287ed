/*
 * Gives typed access to layout p_acty_message_flight, a LinearLayout root with a
 * SwipeRefreshLayout, a message RecyclerView, an XmlTitleBar and a notice TextView. inflate builds
 * the tree and delegates to bind. bind finds the four children by id in order and either returns a
 * holder with all of them or throws, naming the first id not found.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyMessageFlightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvNotice;

  public PActyMessageFlightBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMessageList,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMessageList = rvMessageList;
    this.topBarContainer = topBarContainer;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyMessageFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyMessageFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not parent. parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.p_acty_message_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyMessageFlightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either in the return below or in a break that carries id forward to
    // the error.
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

      id = R.id.top_bar_container;
      // The lookup casts to XmlTitleBar, so a view with this id of a different class throws
      // ClassCastException instead of breaking out.
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new PActyMessageFlightBinding((LinearLayout) rootView, refreshLayout, rvMessageList,
          topBarContainer, tvNotice);
    }
    // If tv_notice is absent, the message reads Missing required view with ID: followed by the
    // package-qualified id/tv_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
