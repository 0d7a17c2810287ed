/*
 * Wraps the inflated view_flight_query_head layout and holds its LinearLayout root and two text
 * children, so callers reach them without repeated lookups. Instances come only from bind, because
 * the constructor is private. Both inflate overloads inflate the layout and then pass the root to
 * bind. bind finds each required child by ID and throws a NullPointerException that names the
 * first ID it cannot find.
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

public final class ViewFlightQueryHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvFlightInfo;

  @NonNull
  public final TextView tvTag;

  private ViewFlightQueryHeadBinding(@NonNull LinearLayout rootView,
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
  public static ViewFlightQueryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightQueryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching happens in the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_flight_query_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightQueryHeadBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so when a lookup breaks out of the block the message names
    // exactly that missing view.
    int id;
    missingId: {
      id = R.id.tv_flight_info;
      MyTextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ViewFlightQueryHeadBinding((LinearLayout) rootView, tvFlightInfo, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
