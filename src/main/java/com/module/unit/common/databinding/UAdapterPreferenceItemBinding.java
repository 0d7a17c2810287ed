/*
 * Holds the preference item layout's LinearLayout root and its three child views: a checkbox, a
 * title text and a line view. inflate ends in bind, which checks cb_select, tv_title and v_line in
 * that order and throws, naming the first one that is absent.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UAdapterPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private UAdapterPreferenceItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the method returns the item root even when
    // attachToParent is true; a null parent with true throws there.
    View root = inflater.inflate(R.layout.u_adapter_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterPreferenceItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as View, so any view class with id v_line is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all three lookups pass.
      return new UAdapterPreferenceItemBinding((LinearLayout) rootView, cbSelect, tvTitle, vLine);
    }
    // Example: with cb_select present but tv_title missing, id holds R.id.tv_title when the block
    // is left, so the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
