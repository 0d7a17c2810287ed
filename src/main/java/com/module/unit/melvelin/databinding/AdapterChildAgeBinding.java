/*
 * Binds the views of the adapter_child_age layout to typed fields. The inflate overloads build the
 * layout and pass its root to bind. bind looks up the two text views by id and either returns a
 * binding holding them or throws, naming the first id it could not find. The root itself is reused
 * as llContainer, so bind never searches for it.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterChildAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root instead of looking this
   * up.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MyTextView tvChildAge;

  @NonNull
  public final MyTextView tvChildTitle;

  private AdapterChildAgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull MyTextView tvChildAge,
      @NonNull MyTextView tvChildTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvChildAge = tvChildAge;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChildAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChildAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_child_age, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChildAgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // This cast throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_child_age;
      MyTextView tvChildAge = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAge == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      MyTextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      return new AdapterChildAgeBinding((LinearLayout) rootView, llContainer, tvChildAge,
          tvChildTitle);
    }
    // This runs only after a break, so id holds the lookup that failed. For example, a missing
    // tv_child_title leaves id at R.id.tv_child_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
