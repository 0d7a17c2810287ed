/*
 * A typed holder for the views of the custom_cel_view layout, giving direct fields in place of
 * repeated findViewById calls. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up all seven child ids in a fixed order and builds the holder only if each one
 * is present. The root must be a LinearLayout because bind casts it, and getRoot returns that same
 * view.
 */
package com.custom.widget.databinding;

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

import com.custom.widget.R;

public final class CustomCelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCelLogo;

  @NonNull
  public final ImageView ivCelRight;

  @NonNull
  public final LinearLayout llCelContainer;

  @NonNull
  public final TextView tvCelTitle;

  @NonNull
  public final TextView tvCelTitleDesc;

  @NonNull
  public final View vCelLineBottom;

  @NonNull
  public final View vCelLineTop;

  /**
   * This constructor is private, so bind is the only way to build a holder, and every field is
   * final and set once here.
   */
  private CustomCelViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCelLogo,
      @NonNull ImageView ivCelRight, @NonNull LinearLayout llCelContainer,
      @NonNull TextView tvCelTitle, @NonNull TextView tvCelTitleDesc,
      @NonNull View vCelLineBottom, @NonNull View vCelLineTop) {
    this.rootView = rootView;
    this.ivCelLogo = ivCelLogo;
    this.ivCelRight = ivCelRight;
    this.llCelContainer = llCelContainer;
    this.tvCelTitle = tvCelTitle;
    this.tvCelTitleDesc = tvCelTitleDesc;
    this.vCelLineBottom = vCelLineBottom;
    this.vCelLineTop = vCelLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut leaves the view unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and attaching
    // happens separately below. The parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.custom_cel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // absent view. The order checked is logo, right arrow, container, title, description, bottom
    // line, then top line.
    missingId: {
      id = R.id.iv_cel_logo;
      ImageView ivCelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCelLogo == null) {
        break missingId;
      }

      id = R.id.iv_cel_right;
      ImageView ivCelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCelRight == null) {
        break missingId;
      }

      id = R.id.ll_cel_container;
      LinearLayout llCelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCelContainer == null) {
        break missingId;
      }

      id = R.id.tv_cel_title;
      TextView tvCelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCelTitle == null) {
        break missingId;
      }

      id = R.id.tv_cel_title_desc;
      TextView tvCelTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCelTitleDesc == null) {
        break missingId;
      }

      id = R.id.v_cel_line_bottom;
      View vCelLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vCelLineBottom == null) {
        break missingId;
      }

      id = R.id.v_cel_line_top;
      View vCelLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vCelLineTop == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded, and a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new CustomCelViewBinding((LinearLayout) rootView, ivCelLogo, ivCelRight,
          llCelContainer, tvCelTitle, tvCelTitleDesc, vCelLineBottom, vCelLineTop);
    }
    // The failing id is turned into its resource name, so the exception names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
