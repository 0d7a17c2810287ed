/*
 * Binds the p_adapter_city_multi_new_horizontal layout, whose root is a LinearLayout, and holds
 * six child views as typed fields: a selection ImageView, a LinearLayout and four TextViews for
 * the Ch and En name and sub-name. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and builds the instance only after every lookup
 * succeeds. A binding therefore never holds a null field.
 */
package com.module.person.melvelin.databinding;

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

import com.module.person.melvelin.R;

public final class PAdapterCityMultiNewHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCitySelect;

  @NonNull
  public final LinearLayout llNameEn;

  @NonNull
  public final TextView tvCityNameCh;

  @NonNull
  public final TextView tvCityNameEn;

  @NonNull
  public final TextView tvCitySubNameCh;

  @NonNull
  public final TextView tvCitySubNameEn;

  /**
   * Private, so instances come only from bind, after every view has been resolved.
   */
  private PAdapterCityMultiNewHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCitySelect, @NonNull LinearLayout llNameEn,
      @NonNull TextView tvCityNameCh, @NonNull TextView tvCityNameEn,
      @NonNull TextView tvCitySubNameCh, @NonNull TextView tvCitySubNameEn) {
    this.rootView = rootView;
    this.ivCitySelect = ivCitySelect;
    this.llNameEn = llNameEn;
    this.tvCityNameCh = tvCityNameCh;
    this.tvCityNameEn = tvCityNameEn;
    this.tvCitySubNameCh = tvCitySubNameCh;
    this.tvCitySubNameEn = tvCitySubNameEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterCityMultiNewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterCityMultiNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root from the parent's
    // layout params without attaching it. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.p_adapter_city_multi_new_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterCityMultiNewHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order iv_city_select, ll_name_en, tv_city_name_ch, tv_city_name_en,
      // tv_city_sub_name_ch, tv_city_sub_name_en. Each one overwrites id before it runs, so a
      // break leaves id set to the first view that is missing. For example, if tv_city_name_en is
      // absent, the views after it are not looked up and the exception names tv_city_name_en.
      id = R.id.iv_city_select;
      ImageView ivCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCitySelect == null) {
        break missingId;
      }

      id = R.id.ll_name_en;
      LinearLayout llNameEn = ViewBindings.findChildViewById(rootView, id);
      if (llNameEn == null) {
        break missingId;
      }

      id = R.id.tv_city_name_ch;
      TextView tvCityNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameCh == null) {
        break missingId;
      }

      id = R.id.tv_city_name_en;
      TextView tvCityNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameEn == null) {
        break missingId;
      }

      id = R.id.tv_city_sub_name_ch;
      TextView tvCitySubNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySubNameCh == null) {
        break missingId;
      }

      id = R.id.tv_city_sub_name_en;
      TextView tvCitySubNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySubNameEn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PAdapterCityMultiNewHorizontalBinding((LinearLayout) rootView, ivCitySelect,
          llNameEn, tvCityNameCh, tvCityNameEn, tvCitySubNameCh, tvCitySubNameEn);
    }
    // Reached only by a break. getResourceName turns the failing id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
