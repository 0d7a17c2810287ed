/*
 * Binds a header layout whose only required child is the text view under tv_header_name. bind
 * makes that single check directly and throws at once if it is absent, so a built instance always
 * has a non-null tvHeaderName. Both inflate overloads reach bind, and getRoot returns the outer
 * LinearLayout.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PViewTravelCardHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderName;

  private PViewTravelCardHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTravelCardHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTravelCardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach by the inflater; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.p_view_travel_card_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTravelCardHeadBinding bind(@NonNull View rootView) {
    int id = R.id.tv_header_name;
    TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
    if (tvHeaderName == null) {
      // The message ends with the full resource name of tv_header_name, so the missing view can be
      // found in the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root element of the layout must be a LinearLayout, or this cast throws.
    return new PViewTravelCardHeadBinding((LinearLayout) rootView, tvHeaderName);
  }
}
