/*
 * Holds direct references to the views of one mine_adapter_basic_item row, so callers reach the
 * title, value, item container and the two plain views through final fields instead of looking
 * them up again. Both inflate overloads load the layout and pass the root to bind. bind finds each
 * child by id in a fixed order and builds the instance, and it also works on a view inflated
 * elsewhere. Every field is set once in the constructor and never changes, so a holder can keep
 * the binding for as long as its row lives.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.mine.R;

public final class MineAdapterBasicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTop;

  private MineAdapterBasicItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemInfo, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull View vLine, @NonNull View vTop) {
    this.rootView = rootView;
    this.llItemInfo = llItemInfo;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vLine = vLine;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterBasicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is not attached to anything, and its root layout params are not
    // built for any parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params match that parent's type.
    // Attaching always happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_adapter_basic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterBasicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. If a lookup returns null and breaks out, id still
    // holds the view that was not found. Only the first missing view in this order is reported, so
    // later ones stay hidden until it is added.
    missingId: {
      id = R.id.ll_item_info;
      LinearLayout llItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (llItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even when every child was found.
      return new MineAdapterBasicItemBinding((LinearLayout) rootView, llItemInfo, tvTitle, tvValue,
          vLine, vTop);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
