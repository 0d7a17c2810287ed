/*
 * Finds ApprovalHotelFragment's three annotated views by id in the inflated layout and assigns
 * them to its fields, and unbind clears those fields again.
 */
package com.zenvevan.melvelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

public class ApprovalHotelFragment_ViewBinding implements Unbinder {
  private ApprovalHotelFragment target;

  @UiThread
  public ApprovalHotelFragment_ViewBinding(ApprovalHotelFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the message names the field.
    target.lvHotel = Utils.findRequiredViewAsType(source, R.id.activity_hotel_list, "field 'lvHotel'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalHotelFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHotel = null;
    target.swipeRefreshLayout = null;
    target.tvNone = null;
  }
}
