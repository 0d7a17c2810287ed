/*
 * View binding whose inflate loads the u_acty_order_contact_details layout and wraps its
 * RelativeLayout root with seven required children. These are three LinearLayouts, a
 * NestedScrollView, two RecyclerViews and a title bar. bind locates each child by id and breaks
 * out of a labelled block at the first absent one. Only a complete set reaches the private
 * constructor; otherwise a NullPointerException reports the missing id's resource name.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class UActyDordeRiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llNoticeInfo;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvNoticeInfo;

  @NonNull
  public final HsTitleBar topBarContainer;

  /**
   * Private constructor reached only from bind, after all seven lookups have returned non-null
   * views.
   */
  private UActyDordeRiaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llNoticeInfo, @NonNull NestedScrollView nsvContainer,
      @NonNull RecyclerView rvBasicInfo, @NonNull RecyclerView rvNoticeInfo,
      @NonNull HsTitleBar topBarContainer) {
    this.rootView = rootView;
    this.llBasicInfo = llBasicInfo;
    this.llContainer = llContainer;
    this.llNoticeInfo = llNoticeInfo;
    this.nsvContainer = nsvContainer;
    this.rvBasicInfo = rvBasicInfo;
    this.rvNoticeInfo = rvNoticeInfo;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): a detached root with no parent-derived layout params.
   */
  @NonNull
  public static UActyDordeRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyDordeRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, letting the parent contribute layout params
    // without adding the root yet.
    View root = inflater.inflate(R.layout.u_acty_order_contact_details, parent, false);
    // Attaching happens here rather than in the inflater. A true flag with a null parent throws
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyDordeRiaBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and lands on the throw below, with id
    // preserved.
    missingId: {
      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_notice_info;
      LinearLayout llNoticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeInfo == null) {
        break missingId;
      }

      // Example: if the three LinearLayouts resolve but nsv_container does not, the fourth check
      // breaks and the error names nsv_container.
      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.rv_notice_info;
      RecyclerView rvNoticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout rooted in another view type throws
      // ClassCastException instead.
      return new UActyDordeRiaBinding((RelativeLayout) rootView, llBasicInfo, llContainer,
          llNoticeInfo, nsvContainer, rvBasicInfo, rvNoticeInfo, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
