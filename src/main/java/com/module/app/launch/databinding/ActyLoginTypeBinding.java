/*
 * Binds the acty_login_type layout's list and title bar, under a LinearLayout root. inflate always
 * ends in bind, which requires both children and throws naming the first one that is missing.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.app.launch.R;

public final class ActyLoginTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final XmlTitleBar topBar;

  /**
   * Public constructor that takes the root and both children directly.
   */
  public ActyLoginTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeList,
      @NonNull XmlTitleBar topBar) {
    this.rootView = rootView;
    this.typeList = typeList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.acty_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyLoginTypeBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the error path knows which view was absent.
    int id;
    missingId: {
      // Checked first: if both rv_type and top_bar_container are missing, the exception names
      // rv_type.
      id = R.id.rv_type;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // Here top_bar_container is typed as XmlTitleBar, so the layout must use that class at this
      // id.
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActyLoginTypeBinding((LinearLayout) rootView, typeList, topBar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
