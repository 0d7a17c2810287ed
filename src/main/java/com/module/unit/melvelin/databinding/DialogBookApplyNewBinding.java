/*
 * Binds the dialog_book_apply_new layout, which exposes a RecyclerView and an HsTitleBar beneath a
 * LinearLayout root. inflate builds the tree and bind checks both ids. Callers get either an
 * object holding both views or a NullPointerException naming the first missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogBookApplyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookApply;

  @NonNull
  public final HsTitleBar topBarContainer;

  private DialogBookApplyNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookApply, @NonNull HsTitleBar topBarContainer) {
    this.rootView = rootView;
    this.rvBookApply = rvBookApply;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookApplyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookApplyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attaching is requested, the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_book_apply_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookApplyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If rv_book_apply is present but top_bar_container is absent, the break leaves id equal to
    // R.id.top_bar_container, and that name appears in the message.
    missingId: {
      id = R.id.rv_book_apply;
      RecyclerView rvBookApply = ViewBindings.findChildViewById(rootView, id);
      if (rvBookApply == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException.
      return new DialogBookApplyNewBinding((LinearLayout) rootView, rvBookApply, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
