/*
 * Binds a LinearLayout-rooted layout to two TextViews and a plain View beneath it. Both inflate
 * overloads call bind, which finds the three children in order, casts the root last and constructs
 * the binding. The first missing child stops it with a NullPointerException naming that id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewBookApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildBook;

  @NonNull
  public final TextView tvChildName;

  /**
   * Typed as a View, so the lookup accepts any view class under v_top_line and cannot fail with a
   * ClassCastException.
   */
  @NonNull
  public final View vTopLine;

  private ViewBookApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChildBook,
      @NonNull TextView tvChildName, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.tvChildBook = tvChildBook;
    this.tvChildName = tvChildName;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so nothing supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_book_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookApplyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.tv_child_book;
      // findChildViewById searches the root's descendants only, so an id set on the root itself
      // would not be found here.
      TextView tvChildBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChildBook == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type shows up only
      // when the children are all present.
      return new ViewBookApplyBinding((LinearLayout) rootView, tvChildBook, tvChildName, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
