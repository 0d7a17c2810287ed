/*
 * Binds the views of one mine_adapter_third_party_item row: a logo image, three text views named
 * for the name, bind state and bind description, and a plain view vLine, all under a LinearLayout
 * root. Rows are created through inflate, which delegates to bind, or by calling bind on a view
 * inflated elsewhere. bind resolves the five children by id in order and builds an immutable
 * holder only when all of them exist. Otherwise it throws and names the first id that was not
 * found.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.mine.R;

public final class MineAdapterThirdPartyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private MineAdapterThirdPartyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvBind, @NonNull TextView tvBindDesc,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvBind = tvBind;
    this.tvBindDesc = tvBindDesc;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is returned detached and its layout params are not tied to any
    // container type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterThirdPartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. Adding the view is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_adapter_third_party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterThirdPartyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id in place. Lookups
    // stop at the first missing view.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_desc;
      TextView tvBindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new MineAdapterThirdPartyItemBinding((LinearLayout) rootView, ivLogo, tvBind,
          tvBindDesc, tvName, vLine);
    }
    // The error path runs only after a break, and it reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
