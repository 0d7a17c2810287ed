/*
 * Provides typed references into the layout p_adapter_travel_card_list_item, rooted at a
 * LinearLayout, including an EditText, two ImageViews and two inner LinearLayouts. Instances come
 * from inflate, which builds the tree and binds it, or directly from bind on an existing root.
 * bind checks all seven ids in a fixed order and refuses to build a partial binding.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterTravelCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an EditText or a subclass of it; any other view type under et_card_no makes bind throw
   * a ClassCastException.
   */
  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final ImageView ivAir;

  /**
   * The id iv_select also appears in the train item layout. This lookup only searches under this
   * binding's root, so it finds this layout's view.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDelete;

  private PAdapterTravelCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCardNo, @NonNull ImageView ivAir, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCardInfo, @NonNull LinearLayout llDelete,
      @NonNull TextView tvCardName, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.etCardNo = etCardNo;
    this.ivAir = ivAir;
    this.ivSelect = ivSelect;
    this.llCardInfo = llCardInfo;
    this.llDelete = llDelete;
    this.tvCardName = tvCardName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterTravelCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterTravelCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below only when asked, so the root is
    // never added to a parent twice.
    View root = inflater.inflate(R.layout.p_adapter_travel_card_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterTravelCardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each block first records the id, then returns to the error path on a null result, so the
      // thrown message always matches the lookup that failed.
      id = R.id.et_card_no;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_card_info;
      LinearLayout llCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Only reached when every lookup found a view. The cast demands that the root be a
      // LinearLayout.
      return new PAdapterTravelCardListItemBinding((LinearLayout) rootView, etCardNo, ivAir,
          ivSelect, llCardInfo, llDelete, tvCardName, tvDelete);
    }
    // Resolves the failing id to its resource name. For example, if only ll_delete were absent,
    // the message would end with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
