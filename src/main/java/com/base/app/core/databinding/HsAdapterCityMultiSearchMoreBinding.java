/*
 * Provides typed access to the hs_adapter_city_multi_search_more layout: a LinearLayout root
 * containing an ImageView, a nested LinearLayout and a TextView. Both inflate overloads go through
 * bind. bind requires all three children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.base.app.core.databinding;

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

import com.base.app.core.R;

public final class HsAdapterCityMultiSearchMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvMore;

  private HsAdapterCityMultiSearchMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull LinearLayout llExpand, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llExpand = llExpand;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterCityMultiSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterCityMultiSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the layout root, even when it is then added to parent. Adding requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.hs_adapter_city_multi_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterCityMultiSearchMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_more, ll_expand, tv_more. id keeps the last id tried, which is
    // the missing one when a check breaks.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new HsAdapterCityMultiSearchMoreBinding((LinearLayout) rootView, ivMore, llExpand,
          tvMore);
    }
    // getResourceName turns the int id into a readable name, such as package:id/ll_expand, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
