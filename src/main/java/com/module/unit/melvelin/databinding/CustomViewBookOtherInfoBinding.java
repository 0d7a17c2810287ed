/*
 * Binds custom_view_book_other_info, giving typed access to a LinearLayout, a RecyclerView and a
 * TextView under a LinearLayout root. Both inflate overloads end in bind, which finds the three
 * children by ID and throws, naming the first one that is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class CustomViewBookOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final RecyclerView rvOtherInfo;

  @NonNull
  public final TextView tvOtherTitle;

  private CustomViewBookOtherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOtherInfo, @NonNull RecyclerView rvOtherInfo,
      @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.llOtherInfo = llOtherInfo;
    this.rvOtherInfo = rvOtherInfo;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBookOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBookOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater, which is why parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_book_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBookOtherInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which reports its ID.
    int id;
    // Falling out of this block means a lookup failed; returning from inside it means all three
    // views were found.
    missingId: {
      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.rv_other_info;
      RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException here.
      return new CustomViewBookOtherInfoBinding((LinearLayout) rootView, llOtherInfo, rvOtherInfo,
          tvOtherTitle);
    }
    // Builds a message naming the resource, ending in id/rv_other_info when the RecyclerView is
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
