/*
 * Binds a newer add-and-import header layout: add and import containers, an item container and an
 * add text of the custom MyTextView type, all under a LinearLayout root. Unlike the older header,
 * every container here, including ll_item_container, is found by id inside the root rather than
 * taken from the root. inflate builds the tree and calls bind. bind checks four ids in order and
 * throws at the first one absent.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.common.R;

public final class UViewAddHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llImport;

  /**
   * Found by id as a child, so it is a different view from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  /**
   * Custom MyTextView type. The view at tv_add must be of this class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvAdd;

  /**
   * Private, so the four view fields are set only after bind found each of them.
   */
  private UViewAddHeadNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llImport, @NonNull LinearLayout llItemContainer,
      @NonNull MyTextView tvAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llImport = llImport;
    this.llItemContainer = llItemContainer;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewAddHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so its layout params are set only when the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewAddHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attachToRoot false. The optional attach
    // happens in addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.u_view_add_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewAddHeadNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups start here. If ll_add and tv_add are both absent, the exception names ll_add.
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_add;
      MyTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found a view. The root cast still needs the root
      // to be a LinearLayout.
      return new UViewAddHeadNewBinding((LinearLayout) rootView, llAdd, llImport, llItemContainer,
          tvAdd);
    }
    // Turns the id of the failed lookup into its full resource name, of the form package:id/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
