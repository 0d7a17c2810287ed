/*
 * Holds typed references for the m_acty_bind_select layout under a LinearLayout root: a key input,
 * a tab layout, a title bar and an auto-height view pager. Callers get an instance from inflate or
 * bind. bind resolves all four views once and throws if any is absent, so the fields are never
 * null on a returned object.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.pager.AutoHeightViewPager;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.manage.R;

public final class MActyBindSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final AutoHeightViewPager vpContent;

  private MActyBindSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer,
      @NonNull AutoHeightViewPager vpContent) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as the concrete LinearLayout type held in the private field.
    return rootView;
  }

  @NonNull
  public static MActyBindSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActyBindSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens through the
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.m_acty_bind_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActyBindSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to a single throw, with id holding the id
    // that was last attempted.
    missingId: {
      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.vp_content;
      AutoHeightViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new MActyBindSelectBinding((LinearLayout) rootView, etKey, tlTabs, topBarContainer,
          vpContent);
    }
    // Converts the numeric id into its resource name so the NullPointerException identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
