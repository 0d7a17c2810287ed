/*
 * Inflates layout hs_view_null_data or binds an existing copy, exposing its LinearLayout root
 * twice (as rootView and layout) together with the title and value text views. bind looks up the
 * two children in a fixed order and throws a NullPointerException that names the first one it
 * cannot find.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.text.MyTextView;

public final class HsViewNullDataBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layout;

  public final MyTextView title;

  public final TextView value;

  public HsViewNullDataBinding(LinearLayout rootView, LinearLayout layout,
      MyTextView title, TextView value) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewNullDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewNullDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the addView step below is what
    // actually attaches the root.
    View root = inflater.inflate(R.layout.hs_view_null_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HsViewNullDataBinding bind(View rootView) {
    // The cast runs before any child lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children exist.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id left at the id just searched for; for
    // example, if tv_null_title is found but tv_null_value is not, the error names tv_null_value.
    missingId: {
      id = R.id.tv_null_title;
      MyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_null_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The same root object fills both the rootView and layout fields.
      return new HsViewNullDataBinding(layout, layout, title, value);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
