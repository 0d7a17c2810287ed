/*
 * Holds direct references to the nine required child views of
 * R.layout.acty_train_account_check_by_sms, rooted in a LinearLayout. The inflate methods create
 * the view tree and delegate to bind. bind resolves every child id in a fixed order before calling
 * the constructor. The first id not found aborts with a NullPointerException carrying that id's
 * resource name, so a returned binding never has a null field.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * 火车票账号短信校验
 */
public final class ActyEvnoFenCheckBySmsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming root to LinearLayout, so the layout must keep
     * that root type or binding throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MyEditView etCheckCode;

    @NonNull
    public final LinearLayout llSendBySms;

    @NonNull
    public final LinearLayout llStepContainer;

    @NonNull
    public final NestedScrollView slContainer;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvChangeFace;

    @NonNull
    public final TextView tvChangeSms;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final MyTextView tvSendSms;

    /**
     * Performs no lookups or null checks and only stores each argument in the field of the same
     * name, in parameter order.
     */
    public ActyEvnoFenCheckBySmsBinding(@NonNull LinearLayout rootView,
                                              @NonNull MyEditView etCheckCode,
                                              @NonNull LinearLayout llSendBySms,
                                              @NonNull LinearLayout llStepContainer,
                                              @NonNull NestedScrollView slContainer,
                                              @NonNull TitleBar topBarContainer,
                                              @NonNull TextView tvChangeFace,
                                              @NonNull TextView tvChangeSms,
                                              @NonNull TextView tvConfirm,
                                              @NonNull MyTextView tvSendSms) {
        this.rootView = rootView;
        this.etCheckCode = etCheckCode;
        this.llSendBySms = llSendBySms;
        this.llStepContainer = llStepContainer;
        this.slContainer = slContainer;
        this.topBarContainer = topBarContainer;
        this.tvChangeFace = tvChangeFace;
        this.tvChangeSms = tvChangeSms;
        this.tvConfirm = tvConfirm;
        this.tvSendSms = tvSendSms;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment; the layout params on the layout's root element are then
     * dropped, so the caller must set them when adding the view.
     */
    @NonNull
    public static ActyEvnoFenCheckBySmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the inflated view is then added to it
     * with addView.
     */
    @NonNull
    public static ActyEvnoFenCheckBySmsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Always inflates without attaching, so the call returns the layout root for bind to
        // inspect, while parent still shapes the generated layout params.
        View root = inflater.inflate(R.layout.acty_train_account_check_by_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first null by breaking out of the labeled
     * block; later ids are never checked.
     */
    @NonNull
    public static ActyEvnoFenCheckBySmsBinding bind(@NonNull View rootView) {
        // Lives outside the block so that after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.et_check_code;
            MyEditView etCheckCode = ViewBindings.findChildViewById(rootView, id);
            if (etCheckCode == null) {
                break missingId;
            }

            id = R.id.ll_send_by_sms;
            LinearLayout llSendBySms = ViewBindings.findChildViewById(rootView, id);
            if (llSendBySms == null) {
                break missingId;
            }

            id = R.id.ll_step_container;
            LinearLayout llStepContainer = ViewBindings.findChildViewById(rootView, id);
            if (llStepContainer == null) {
                break missingId;
            }

            id = R.id.sl_container;
            NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
            if (slContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_change_face;
            TextView tvChangeFace = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeFace == null) {
                break missingId;
            }

            id = R.id.tv_change_sms;
            TextView tvChangeSms = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeSms == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_send_sms;
            MyTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSms == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed.
            return new ActyEvnoFenCheckBySmsBinding((LinearLayout) rootView, etCheckCode, llSendBySms,
                    llStepContainer, slContainer, topBarContainer, tvChangeFace, tvChangeSms, tvConfirm,
                    tvSendSms);
        }
        // Converts the failing id to its resource name for the message; for example, if only
        // tv_send_sms is absent, the first eight lookups pass and the message ends with a name of
        // the form package:id/tv_send_sms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
