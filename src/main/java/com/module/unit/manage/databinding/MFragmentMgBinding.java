/*
 * Holds typed references to the views of the m_fragment_mg layout, so callers reach them without
 * repeated id lookups. Either inflate overload reads the layout and passes its root to bind. bind
 * resolves each required child by id in a fixed order and calls the private constructor only once
 * all seven are found. The first absent id makes bind throw a NullPointerException naming that
 * resource, so a partly bound instance is never returned. Every field is final and set once, which
 * keeps the references tied to the one view tree they were found in.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.pager.AutoHeightViewPager;
import com.custom.widget.tab.MyTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.manage.R;

/**
 * Fragment管理中心
 */
public final class MFragmentMgBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexUserContainer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AutoHeightViewPager vpContent;

  private MFragmentMgBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexUserContainer, @NonNull ImageView ivHead,
      @NonNull ImageView ivThemeBg, @NonNull MyTabLayout tlTabs, @NonNull TextView tvCompanyName,
      @NonNull TextView tvName, @NonNull AutoHeightViewPager vpContent) {
    this.rootView = rootView;
    this.flexUserContainer = flexUserContainer;
    this.ivHead = ivHead;
    this.ivThemeBg = ivThemeBg;
    this.tlTabs = tlTabs;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentMgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned tree stands alone and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentMgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's own root comes back and can be bound; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.m_fragment_mg, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentMgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup breaks out of this block on its first null, leaving id holding the absent
    // resource; reaching the return means all seven views exist.
    missingId: {
      id = R.id.flex_user_container;
      FlexboxLayout flexUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexUserContainer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_content;
      AutoHeightViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root fails here
      // with ClassCastException rather than with the missing-view error.
      return new MFragmentMgBinding((LinearLayout) rootView, flexUserContainer, ivHead, ivThemeBg,
          tlTabs, tvCompanyName, tvName, vpContent);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, e.g. a
    // missing tv_name yields a name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
