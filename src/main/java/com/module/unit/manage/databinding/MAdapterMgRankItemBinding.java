/*
 * Binds one inflated rank row into a single object: a RelativeLayout root holding an icon, two
 * text views and a line view. inflate creates the row from its layout resource and passes the root
 * to bind, and bind can also wrap a root inflated elsewhere. All four children must be present or
 * bind throws, so the fields are never null.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterMgRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvRankDescribe;

  @NonNull
  public final TextView tvRankName;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries v_line.
   */
  @NonNull
  public final View vLine;

  private MAdapterMgRankItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull TextView tvRankDescribe, @NonNull TextView tvRankName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvRankDescribe = tvRankDescribe;
    this.tvRankName = tvRankName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterMgRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not fitted to any container; the
    // three-argument form takes one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterMgRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_adapter_mg_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterMgRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left;
      // findChildViewById returns null when no view below rootView has the id. A view with the id
      // but of another type fails the cast here with ClassCastException instead.
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_rank_describe;
      TextView tvRankDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is some
      // other type.
      return new MAdapterMgRankItemBinding((RelativeLayout) rootView, ivLeft, tvRankDescribe,
          tvRankName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
