/*
 * Gives typed access to the views of p_acty_order_list under a LinearLayout root: filter and sort
 * controls, a title row, a MyTabLayout, a SwipeRefreshLayout and the rv_order RecyclerView.
 * inflate builds the tree, and bind fetches the fourteen child ids one after another, constructing
 * the binding only when every lookup returns a view. The first failed lookup stops the search and
 * becomes a NullPointerException naming that id, so later ids are not checked in that case.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PActyOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivTitleExpend;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSortContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvFilterScreen;

  @NonNull
  public final TextView tvSortBookDate;

  @NonNull
  public final TextView tvSortOrderDate;

  /**
   * Declared as MyTextView, so the tv_title element must be that class or a subclass; otherwise
   * the assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final MyTextView tvTitle;

  /**
   * Parameter order must match the argument list in bind exactly; several neighbours share a type,
   * such as three LinearLayouts and four TextViews, so a swap would still compile but bind the
   * wrong views.
   */
  public PActyOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivTitleExpend, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSortContainer, @NonNull LinearLayout llTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder,
      @NonNull MyTabLayout tlTabs, @NonNull XmlTitleBar topBarContainer,
      @NonNull TextView tvFilterCount, @NonNull TextView tvFilterScreen,
      @NonNull TextView tvSortBookDate, @NonNull TextView tvSortOrderDate,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivTitleExpend = ivTitleExpend;
    this.llFilter = llFilter;
    this.llSortContainer = llSortContainer;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvFilterCount = tvFilterCount;
    this.tvFilterScreen = tvFilterScreen;
    this.tvSortBookDate = tvSortBookDate;
    this.tvSortOrderDate = tvSortOrderDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false resolves the root's layout params against parent
    // without adding it; when attachToParent is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.p_acty_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyOrderListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so with both iv_filter and tv_title absent only iv_filter
      // is reported.
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_title_expend;
      ImageView ivTitleExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleExpend == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort_container;
      LinearLayout llSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSortContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // This id is spelled refreshLayout, unlike the snake_case ids around it, so a rename in the
      // layout must be matched here.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_filter_screen;
      TextView tvFilterScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterScreen == null) {
        break missingId;
      }

      id = R.id.tv_sort_book_date;
      TextView tvSortBookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBookDate == null) {
        break missingId;
      }

      id = R.id.tv_sort_order_date;
      TextView tvSortOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all fourteen lookups have succeeded; the LinearLayout cast is the one
      // check left and fails with ClassCastException if the root is another type.
      return new PActyOrderListBinding((LinearLayout) rootView, ivFilter, ivTitleExpend, llFilter,
          llSortContainer, llTitle, refreshLayout, rvOrder, tlTabs, topBarContainer, tvFilterCount,
          tvFilterScreen, tvSortBookDate, tvSortOrderDate, tvTitle);
    }
    // For example, if tv_sort_book_date is absent, id was last set to R.id.tv_sort_book_date, so
    // getResourceName yields its package:id/tv_sort_book_date name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
