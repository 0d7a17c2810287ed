/*
 * Holds typed references into the adapter_quick_select_item layout: a FrameLayout, two ImageViews
 * and a TextView, plus the LinearLayout root, which is exposed twice, as getRoot() and as
 * llSelect. inflate builds the tree and defers to bind, which looks up four ids in order and
 * throws naming the first one missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterQuickSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWarning;

  /**
   * The same object as the root, not a separate child, so changes made through it also affect
   * getRoot().
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvName;

  private AdapterQuickSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelect, @NonNull ImageView ivSelect, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flSelect = flSelect;
    this.ivSelect = ivSelect;
    this.ivWarning = ivWarning;
    this.llSelect = llSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the item root; the addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.adapter_quick_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the block is left early with id set to that view, so if iv_warning is
    // missing the message names iv_warning and tv_name is not searched.
    missingId: {
      id = R.id.fl_select;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // No lookup happens here: llSelect is the root itself, so this step cannot fail on a missing
      // id, though the cast needs a LinearLayout root.
      LinearLayout llSelect = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterQuickSelectItemBinding((LinearLayout) rootView, flSelect, ivSelect, ivWarning,
          llSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
