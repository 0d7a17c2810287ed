/*
 * Binds the view_more_cabin layout, a FrameLayout root with four required children: three
 * LinearLayouts and a ProgressBar. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves ll_more_cabin, ll_more_end, ll_more_loading and loading_progress in that
 * order. It returns the binding only when every one exists, and otherwise throws naming the first
 * that is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewMoreCabinBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMoreCabin;

  @NonNull
  public final LinearLayout llMoreEnd;

  @NonNull
  public final LinearLayout llMoreLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Private; bind has already checked all four children before this runs.
   */
  private ViewMoreCabinBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMoreCabin,
      @NonNull LinearLayout llMoreEnd, @NonNull LinearLayout llMoreLoading,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.llMoreCabin = llMoreCabin;
    this.llMoreEnd = llMoreEnd;
    this.llMoreLoading = llMoreLoading;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreCabinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout parameters, and attaching is
    // done by hand.
    View root = inflater.inflate(R.layout.view_more_cabin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreCabinBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if ll_more_loading is absent after the first two succeed,
    // the break leaves id at ll_more_loading and loading_progress is never looked up.
    missingId: {
      id = R.id.ll_more_cabin;
      LinearLayout llMoreCabin = ViewBindings.findChildViewById(rootView, id);
      if (llMoreCabin == null) {
        break missingId;
      }

      id = R.id.ll_more_end;
      LinearLayout llMoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (llMoreEnd == null) {
        break missingId;
      }

      id = R.id.ll_more_loading;
      LinearLayout llMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (llMoreLoading == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // All four lookups passed; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ViewMoreCabinBinding((FrameLayout) rootView, llMoreCabin, llMoreEnd, llMoreLoading,
          loadingProgress);
    }
    // Turns the numeric ID into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
