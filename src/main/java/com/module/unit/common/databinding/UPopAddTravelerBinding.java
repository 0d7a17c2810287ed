/*
 * Binds the views of the add-traveler popup layout. Either inflate overload inflates
 * R.layout.u_pop_add_traveler and passes the root to bind, which looks up five child views by id
 * in field order. The private constructor runs only after every lookup succeeded; otherwise bind
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * RelativeLayout, since bind casts it when building the result.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UPopAddTravelerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAddBusiness;

  @NonNull
  public final LinearLayout llAddPersonal;

  @NonNull
  public final LinearLayout llContentMore;

  @NonNull
  public final LinearLayout llImportBusiness;

  /**
   * Private, so instances come only from bind with views already checked for null.
   */
  private UPopAddTravelerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAddBusiness, @NonNull LinearLayout llAddPersonal,
      @NonNull LinearLayout llContentMore, @NonNull LinearLayout llImportBusiness) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llAddBusiness = llAddBusiness;
    this.llAddPersonal = llAddPersonal;
    this.llContentMore = llContentMore;
    this.llImportBusiness = llImportBusiness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UPopAddTravelerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is used, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UPopAddTravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the inflated root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.u_pop_add_traveler, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UPopAddTravelerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each break jumps to the throw with id holding the id that failed; for example, with iv_arrow
    // and ll_add_business found but ll_add_personal missing, the message names ll_add_personal and
    // the last two lookups never run.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_add_business;
      LinearLayout llAddBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llAddBusiness == null) {
        break missingId;
      }

      id = R.id.ll_add_personal;
      LinearLayout llAddPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llAddPersonal == null) {
        break missingId;
      }

      id = R.id.ll_content_more;
      LinearLayout llContentMore = ViewBindings.findChildViewById(rootView, id);
      if (llContentMore == null) {
        break missingId;
      }

      id = R.id.ll_import_business;
      LinearLayout llImportBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llImportBusiness == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after all five lookups succeeded; any other
      // root type throws ClassCastException.
      return new UPopAddTravelerBinding((RelativeLayout) rootView, ivArrow, llAddBusiness,
          llAddPersonal, llContentMore, llImportBusiness);
    }
    // The resource name, not the bare integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
