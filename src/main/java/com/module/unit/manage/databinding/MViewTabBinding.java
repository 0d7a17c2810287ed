/*
 * Binds the m_view_tab layout, whose LinearLayout root doubles as the tab container and holds one
 * TextView for the tab label. inflate reads the layout and passes the root to bind. bind takes the
 * container by cast and looks up only tab_text by id, throwing a NullPointerException naming it if
 * it is absent.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MViewTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its own name because the root is the container.
   */
  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final TextView tabText;

  private MViewTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTabContainer,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.llTabContainer = llTabContainer;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MViewTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is needed for the container; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llTabContainer = (LinearLayout) rootView;

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new MViewTabBinding((LinearLayout) rootView, llTabContainer, tabText);
    }
    // tab_text is the only lookup that can fail, so this path always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
