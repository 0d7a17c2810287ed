/*
 * Binds the adapter_confirmation_select_item layout: a LinearLayout root holding a check box and
 * two text views. inflate creates the views and optionally attaches them, then calls bind. bind
 * looks up cb_select, tv_desc and tv_item in that order. It either returns a binding with all
 * three or throws a NullPointerException naming the first missing one.
 */
package com.module.unit.melvelin.databinding;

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

import com.module.unit.melvelin.R;

public final class AdapterConfirmationSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItem;

  private AdapterConfirmationSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvDesc, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvDesc = tvDesc;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConfirmationSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConfirmationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_confirmation_select_item, parent, false);
    // The view is added only after inflation, so the value passed to bind is the layout root, not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConfirmationSelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at any break id names the view just looked
      // for.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout, the type
      // getRoot declares.
      return new AdapterConfirmationSelectItemBinding((LinearLayout) rootView, cbSelect, tvDesc,
          tvItem);
    }
    // Runs only after a break, and the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
