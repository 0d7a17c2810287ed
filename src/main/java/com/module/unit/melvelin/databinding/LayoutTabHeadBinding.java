/*
 * Binds the tab header layout: inflate builds the tree from R.layout.layout_tab_head and passes it
 * to bind, which finds the single MyTabLayout child by id and keeps it with the LinearLayout root.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

public final class LayoutTabHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTabLayout tlTabs;

  private LayoutTabHeadBinding(@NonNull LinearLayout rootView, @NonNull MyTabLayout tlTabs) {
    this.rootView = rootView;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; inflation
   * itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static LayoutTabHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // If tl_tabs is not found, control breaks out here to the throw, whose message names that id.
    // rootView must also be a LinearLayout for the cast to succeed.
    missingId: {
      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      return new LayoutTabHeadBinding((LinearLayout) rootView, tlTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
