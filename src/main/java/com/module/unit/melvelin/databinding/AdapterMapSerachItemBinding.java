/*
 * Binds the map-search item layout: a LinearLayout root with an image, a nested RecyclerView,
 * three TextViews and a plain View. Both inflate overloads end in bind, which looks the six
 * children up in a fixed order. bind then either builds the binding or throws a
 * NullPointerException naming the first ID not found. Nothing here configures the views; the class
 * only stores references to them.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterMapSerachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * bind only locates this list and sets no adapter or layout manager on it, so callers have to
   * supply them before it can show items.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods such as visibility changes apply without a cast.
   */
  @NonNull
  public final View vLine;

  private AdapterMapSerachItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rvChild, @NonNull TextView tvDescription, @NonNull TextView tvDistance,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.rvChild = rvChild;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMapSerachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMapSerachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, but the inflater never attaches it; the attach
    // step below adds it when asked, and both paths bind the same root.
    View root = inflater.inflate(R.layout.adapter_map_serach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMapSerachItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so if iv_title and v_line are both missing, the message names iv_title.
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new AdapterMapSerachItemBinding((LinearLayout) rootView, ivTitle, rvChild,
          tvDescription, tvDistance, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
