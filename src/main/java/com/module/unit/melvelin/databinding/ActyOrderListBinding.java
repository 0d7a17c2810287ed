/*
 * Binds the acty_order_list layout to fourteen required children plus its LinearLayout root. The
 * views include a SwipeRefreshLayout and RecyclerView, a tab layout, a title bar, and several
 * image and text views. The inflate overloads create the view tree, optionally attach it, and
 * always finish in bind. bind resolves each ID in a fixed sequence and either returns a binding
 * holding every reference or throws naming the first ID it could not find. The fields are final,
 * so to pick up a re-inflated layout you must call bind again to get a new binding.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

/**
 * The instance owns nothing beyond its references; the views stay owned by whatever hierarchy the
 * root is attached to.
 */
public final class ActyOrderListBinding implements ViewBinding {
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

  /**
   * Uses the ID R.id.refreshLayout, written in camelCase unlike the snake_case IDs around it, so
   * renaming the layout ID means editing this lookup to match.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final MyTabLayout tlTabs;

  /**
   * Comes from R.id.top_bar_container, the same ID the other bindings in this package use for
   * their title bars.
   */
  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvFilterScreen;

  @NonNull
  public final TextView tvSortBookDate;

  @NonNull
  public final TextView tvSortOrderDate;

  /**
   * Typed as the module's MyTextView, while the other text fields are plain TextView; the view at
   * R.id.tv_title must therefore be a MyTextView.
   */
  @NonNull
  public final MyTextView tvTitle;

  /**
   * Takes the views in the same order that bind looks them up, and stores each one without
   * checking it.
   */
  public ActyOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivTitleExpend, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSortContainer, @NonNull LinearLayout llTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder,
      @NonNull MyTabLayout tlTabs, @NonNull XmlTitleBar topBar, @NonNull TextView tvFilterCount,
      @NonNull TextView tvFilterScreen, @NonNull TextView tvSortBookDate,
      @NonNull TextView tvSortOrderDate, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivTitleExpend = ivTitleExpend;
    this.llFilter = llFilter;
    this.llSortContainer = llSortContainer;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.tlTabs = tlTabs;
    this.topBar = topBar;
    this.tvFilterCount = tvFilterCount;
    this.tvFilterScreen = tvFilterScreen;
    this.tvSortBookDate = tvSortBookDate;
    this.tvSortOrderDate = tvSortOrderDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view to pass to setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the result is a free-standing tree that the caller must
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attachToParent flag is applied separately just below.
    View root = inflater.inflate(R.layout.acty_order_list, parent, false);
    // Calling with attachToParent true and a null parent fails with NullPointerException from
    // addView instead of the missing-view error.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // All fourteen lookups must succeed in order for the constructor call at the end of the block
    // to run.
    missingId: {
      id = R.id.iv_filter;
      // A view of the wrong class at iv_filter would make this typed assignment throw
      // ClassCastException, which is separate from the null check.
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
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after every child has been found.
      return new ActyOrderListBinding((LinearLayout) rootView, ivFilter, ivTitleExpend, llFilter,
          llSortContainer, llTitle, refreshLayout, rvOrder, tlTabs, topBar, tvFilterCount,
          tvFilterScreen, tvSortBookDate, tvSortOrderDate, tvTitle);
    }
    // Only the first failing ID is named. If both ll_filter and tv_title are missing, the message
    // names ll_filter, and tv_title's absence is not reported until ll_filter is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
