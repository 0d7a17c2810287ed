/*
 * Holds typed references to the five children of the hs_adapter_city_multi_search layout: two
 * ImageViews and three TextViews under a LinearLayout root. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and hand the root to bind. bind
 * looks up each child id in turn and either returns a fully populated instance or throws. Once
 * construction succeeds, every public field is therefore non-null.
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

public final class HsAdapterCityMultiSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCitySign;

  @NonNull
  public final ImageView ivTrainTag;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCityNameDesc;

  @NonNull
  public final TextView tvCitySign;

  private HsAdapterCityMultiSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCitySign, @NonNull ImageView ivTrainTag, @NonNull TextView tvCityName,
      @NonNull TextView tvCityNameDesc, @NonNull TextView tvCitySign) {
    this.rootView = rootView;
    this.ivCitySign = ivCitySign;
    this.ivTrainTag = ivTrainTag;
    this.tvCityName = tvCityName;
    this.tvCityNameDesc = tvCityNameDesc;
    this.tvCitySign = tvCitySign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterCityMultiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterCityMultiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind always receives the
    // layout root, never the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hs_adapter_city_multi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterCityMultiSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a failed check breaks out with id naming that
    // view. Lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_city_sign;
      ImageView ivCitySign = ViewBindings.findChildViewById(rootView, id);
      if (ivCitySign == null) {
        break missingId;
      }

      id = R.id.iv_train_tag;
      ImageView ivTrainTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainTag == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_city_name_desc;
      TextView tvCityNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_city_sign;
      TextView tvCitySign = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySign == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new HsAdapterCityMultiSearchBinding((LinearLayout) rootView, ivCitySign, ivTrainTag,
          tvCityName, tvCityNameDesc, tvCitySign);
    }
    // Example: if iv_city_sign and iv_train_tag are found but tv_city_name is not, id is
    // R.id.tv_city_name. The message then ends with that resource name in package:id/tv_city_name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
