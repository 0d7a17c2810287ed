/*
 * Holds a layout's LinearLayout root together with a RecyclerView and a TitleBar found under it by
 * id. inflate builds the tree from the layout resource and hands it straight to bind. Bind checks
 * both ids in turn, and the private constructor runs only once both views exist, so neither public
 * field is ever null.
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

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class DialogBookApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookApply;

  @NonNull
  public final TitleBar topBarContainer;

  private DialogBookApplyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookApply, @NonNull TitleBar topBarContainer) {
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
  public static DialogBookApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of the parent; the parent,
    // if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_book_apply, parent, false);
    // Needs a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The RecyclerView is checked before the TitleBar, so if both are absent the exception names
    // rv_book_apply.
    missingId: {
      id = R.id.rv_book_apply;
      RecyclerView rvBookApply = ViewBindings.findChildViewById(rootView, id);
      if (rvBookApply == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // The TitleBar class comes from the local declaration; a view with this id of another class
      // fails with ClassCastException instead of the missing-view exception.
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new DialogBookApplyBinding((LinearLayout) rootView, rvBookApply, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
