/*
 * Gives typed access to the views of the adapter_apply_code_item layout so a list row can reach
 * them without repeated lookups. Either inflate overload creates the root and passes it to bind,
 * which resolves each required child by id and builds the instance. The llContainer field and
 * getRoot both return the root itself.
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

public final class AdapterApplyCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyItemContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvGoBook;

  private AdapterApplyCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyItemContainer, @NonNull LinearLayout llContainer,
      @NonNull TextView tvGoBook) {
    this.rootView = rootView;
    this.llApplyItemContainer = llApplyItemContainer;
    this.llContainer = llContainer;
    this.tvGoBook = tvGoBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplyCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplyCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params; attaching is done separately so bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.adapter_apply_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplyCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id keeps the last
    // id tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.ll_apply_item_container;
      LinearLayout llApplyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemContainer == null) {
        break missingId;
      }

      // llContainer is not searched for: it is the root itself, cast to LinearLayout, so a root of
      // another type fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_go_book;
      TextView tvGoBook = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBook == null) {
        break missingId;
      }

      return new AdapterApplyCodeItemBinding((LinearLayout) rootView, llApplyItemContainer,
          llContainer, tvGoBook);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
