/*
 * Generated view binding that fills the three view fields of ApprovalApplyFragment from an
 * inflated layout and clears them again. The constructor looks each view up by id in the given
 * root and assigns it; unbind nulls the same fields and can run only once per binding.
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

public class ApprovalApplyFragment_ViewBinding implements Unbinder {
    private ApprovalApplyFragment target;

    @UiThread
    public ApprovalApplyFragment_ViewBinding(ApprovalApplyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that message.
        target.lvApproval = Utils.findRequiredViewAsType(source, R.id.activity_apply_list, "field 'lvApproval'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalApplyFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvApproval = null;
        target.swipeRefreshLayout = null;
        target.tvNone = null;
    }
}
