/*
 * Binds the view_notice_business layout, a LinearLayout root holding a required Banner from the
 * com.youth.banner library. bind looks up banner_notice among the root's children. bind exposes
 * the root twice: privately as rootView and publicly as llNotice.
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

import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

public final class ViewNoticeBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerNotice;

  /**
   * Not a child: bind assigns the root itself here, so llNotice and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llNotice;

  private ViewNoticeBusinessBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerNotice,
      @NonNull LinearLayout llNotice) {
    this.rootView = rootView;
    this.bannerNotice = bannerNotice;
    this.llNotice = llNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_notice_business, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeBusinessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that can fail; if banner_notice is absent, id names it in the exception.
      id = R.id.banner_notice;
      Banner bannerNotice = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotice == null) {
        break missingId;
      }

      // No lookup here, since findChildViewById searches below the root and would not match an ID
      // on the root itself.
      LinearLayout llNotice = (LinearLayout) rootView;

      // The same cast is applied twice, so a non-LinearLayout root fails on the line above.
      return new ViewNoticeBusinessBinding((LinearLayout) rootView, bannerNotice, llNotice);
    }
    // Resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
