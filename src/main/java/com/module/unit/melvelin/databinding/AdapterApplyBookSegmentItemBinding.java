/*
 * Holds the two views of the adapter_apply_book_segment_item layout, llBook and tvBook, beneath a
 * RelativeLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds llBook, then tvBook, and throws a NullPointerException naming the first of them that is
 * missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterApplyBookSegmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final TextView tvBook;

  /**
   * Private so instances come only from bind, after both lookups returned non-null views.
   */
  private AdapterApplyBookSegmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBook, @NonNull TextView tvBook) {
    this.rootView = rootView;
    this.llBook = llBook;
    this.tvBook = tvBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplyBookSegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplyBookSegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, which bind needs. Attaching, if
    // requested, is done by addView on the next lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_apply_book_segment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplyBookSegmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown even though both views were found.
      return new AdapterApplyBookSegmentItemBinding((RelativeLayout) rootView, llBook, tvBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
