/*
 * Binds the acty_register_success layout, with its title bar and description text under a
 * RelativeLayout root. inflate routes through bind, which throws naming the first of the two
 * children that is missing.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.app.launch.R;

public final class ActyRegisterSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView unitDescText;

  /**
   * Public constructor taking the root and both children directly.
   */
  public ActyRegisterSuccessBinding(@NonNull RelativeLayout rootView, @NonNull XmlTitleBar topBar,
      @NonNull TextView unitDescText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.unitDescText = unitDescText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.acty_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyRegisterSuccessBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, for the error message.
    int id;
    missingId: {
      // Checked first, so if both views are absent the exception names top_bar_container.
      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_unit_desc;
      TextView unitDescText = ViewBindings.findChildViewById(rootView, id);
      if (unitDescText == null) {
        break missingId;
      }

      // Runs only with both views found. The cast requires the root to be a RelativeLayout.
      return new ActyRegisterSuccessBinding((RelativeLayout) rootView, topBar, unitDescText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
