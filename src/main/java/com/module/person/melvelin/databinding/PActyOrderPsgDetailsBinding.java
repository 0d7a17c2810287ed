/*
 * Gives typed access to the views of p_acty_order_psg_details under a RelativeLayout root. It
 * covers basic, notice and other info sections, each as a LinearLayout and a RecyclerView, plus a
 * NestedScrollView, a container, an XmlTitleBar and two title texts. inflate builds the view tree,
 * and bind resolves the eleven child ids in order. It returns a binding only if every id is found
 * and otherwise throws with the name of the first absent one. Fields are final and set once in the
 * constructor.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyOrderPsgDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llNoticeInfo;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvNoticeInfo;

  @NonNull
  public final RecyclerView rvOtherInfo;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvBasicTitle;

  @NonNull
  public final TextView tvBasicTitleDesc;

  /**
   * Same-type parameters sit next to each other, four LinearLayouts and three RecyclerViews, so
   * their order here must stay in step with the call in bind, or views end up in the wrong fields
   * without a compile error.
   */
  public PActyOrderPsgDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llNoticeInfo, @NonNull LinearLayout llOtherInfo,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvBasicInfo,
      @NonNull RecyclerView rvNoticeInfo, @NonNull RecyclerView rvOtherInfo,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvBasicTitle,
      @NonNull TextView tvBasicTitleDesc) {
    this.rootView = rootView;
    this.llBasicInfo = llBasicInfo;
    this.llContainer = llContainer;
    this.llNoticeInfo = llNoticeInfo;
    this.llOtherInfo = llOtherInfo;
    this.nsvContainer = nsvContainer;
    this.rvBasicInfo = rvBasicInfo;
    this.rvNoticeInfo = rvNoticeInfo;
    this.rvOtherInfo = rvOtherInfo;
    this.topBarContainer = topBarContainer;
    this.tvBasicTitle = tvBasicTitle;
    this.tvBasicTitleDesc = tvBasicTitleDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyOrderPsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyOrderPsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached; attachToParent true
    // with a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.p_acty_order_psg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyOrderPsgDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so if ll_basic_info and rv_other_info are both
      // missing, only ll_basic_info is reported.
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

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
        break missingId;
      }

      // findChildViewById takes its result type from this variable, so an nsv_container element of
      // another type throws ClassCastException here instead of breaking out.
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

      id = R.id.rv_other_info;
      RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_basic_title;
      TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTitle == null) {
        break missingId;
      }

      id = R.id.tv_basic_title_desc;
      TextView tvBasicTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTitleDesc == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new PActyOrderPsgDetailsBinding((RelativeLayout) rootView, llBasicInfo, llContainer,
          llNoticeInfo, llOtherInfo, nsvContainer, rvBasicInfo, rvNoticeInfo, rvOtherInfo,
          topBarContainer, tvBasicTitle, tvBasicTitleDesc);
    }
    // id holds the last id tried, so when tv_basic_title_desc is the only absent view, the message
    // names R.id.tv_basic_title_desc in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
