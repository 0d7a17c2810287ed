/*
 * Binds the view_flight_book_head layout: a LinearLayout root with a MyTextView under
 * tv_flight_info and a TextView under tv_tag. Inflate creates the tree, bind looks up both
 * children in that order and throws naming the first one missing, and the private constructor
 * stores the results in final fields.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewFlightBookHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyTextView from com.custom.widget.text, so the view under tv_flight_info must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final MyTextView tvFlightInfo;

  @NonNull
  public final TextView tvTag;

  private ViewFlightBookHeadBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvFlightInfo, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvFlightInfo = tvFlightInfo;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightBookHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightBookHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the returned view is always the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_flight_book_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightBookHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_flight_info;
      // The assignment casts to MyTextView, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view branch.
      MyTextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // Reached only if tv_flight_info was found, so a missing tv_tag is reported only when the
      // first child exists.
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Casting the root means a top view other than a LinearLayout fails here.
      return new ViewFlightBookHeadBinding((LinearLayout) rootView, tvFlightInfo, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
