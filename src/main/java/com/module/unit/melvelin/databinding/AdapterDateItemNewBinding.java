/*
 * Wraps the adapter_date_item_new layout so callers get typed references to its LinearLayout root,
 * its date container and its two text views. Both inflate overloads build the view tree and pass
 * the root to bind. bind resolves each child by id in a fixed order and throws on the first absent
 * one, so any instance it returns has every field set.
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

public final class AdapterDateItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private AdapterDateItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateContainer, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llDateContainer = llDateContainer;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDateItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's own layout_ attributes from the XML are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDateItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to build layout parameters. Attaching is done by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_date_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDateItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_date_container;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when nothing matches.
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new AdapterDateItemNewBinding((LinearLayout) rootView, llDateContainer, tvDate,
          tvWeek);
    }
    // getResourceName gives a name of the form package:id/tv_week, so a layout that lacks tv_week
    // fails with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
