/*
 * Holds direct references to the ten required child views of
 * R.layout.acty_train_account_check_by_id_no, whose root is a LinearLayout. The inflate methods
 * create that tree and pass it to bind. bind resolves each id in a fixed order and only then calls
 * the constructor. A missing id aborts the lookups with a NullPointerException naming that id, so
 * a returned instance always has every field filled.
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
 * 火车票账号身份证校验
 */
public final class ActyEvnoFenCheckByIdNoBinding implements ViewBinding {
    /**
     * Value returned by getRoot; bind's cast requires the layout root to be a LinearLayout,
     * otherwise binding fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MyEditView etCheckCode;

    @NonNull
    public final MyEditView etIdNum;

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
    public final MyTextView tvGetSms;

    /**
     * Stores the given views in the same order as the parameters and performs no validation of its
     * own; a caller other than bind must supply a complete set.
     */
    public ActyEvnoFenCheckByIdNoBinding(@NonNull LinearLayout rootView,
                                               @NonNull MyEditView etCheckCode, @NonNull MyEditView etIdNum,
                                               @NonNull LinearLayout llSendBySms,
                                               @NonNull LinearLayout llStepContainer,
                                               @NonNull NestedScrollView slContainer,
                                               @NonNull TitleBar topBarContainer,
                                               @NonNull TextView tvChangeFace,
                                               @NonNull TextView tvChangeSms,
                                               @NonNull TextView tvConfirm,
                                               @NonNull MyTextView tvGetSms) {
        this.rootView = rootView;
        this.etCheckCode = etCheckCode;
        this.etIdNum = etIdNum;
        this.llSendBySms = llSendBySms;
        this.llStepContainer = llStepContainer;
        this.slContainer = slContainer;
        this.topBarContainer = topBarContainer;
        this.tvChangeFace = tvChangeFace;
        this.tvChangeSms = tvChangeSms;
        this.tvConfirm = tvConfirm;
        this.tvGetSms = tvGetSms;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, giving a detached view whose root layout params from the XML
     * are dropped, so the caller must provide them when adding the view.
     */
    @NonNull
    public static ActyEvnoFenCheckByIdNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true with a null parent makes addView throw, so a parent is required
     * whenever attaching.
     */
    @NonNull
    public static ActyEvnoFenCheckByIdNoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // passing parent still lets the inflater create layout params suited to that parent.
        View root = inflater.inflate(R.layout.acty_train_account_check_by_id_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each null lookup breaks out of the labeled block at once, so if, say, both et_id_num and
     * tv_confirm are missing, only et_id_num is reported.
     */
    @NonNull
    public static ActyEvnoFenCheckByIdNoBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the id whose lookup
        // failed.
        int id;
        missingId: {
            id = R.id.et_check_code;
            MyEditView etCheckCode = ViewBindings.findChildViewById(rootView, id);
            if (etCheckCode == null) {
                break missingId;
            }

            id = R.id.et_id_num;
            MyEditView etIdNum = ViewBindings.findChildViewById(rootView, id);
            if (etIdNum == null) {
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

            id = R.id.tv_get_sms;
            MyTextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSms == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new ActyEvnoFenCheckByIdNoBinding((LinearLayout) rootView, etCheckCode, etIdNum,
                    llSendBySms, llStepContainer, slContainer, topBarContainer, tvChangeFace, tvChangeSms,
                    tvConfirm, tvGetSms);
        }
        // Builds the error text from the resource name rather than the raw number; for example, if
        // sl_container is missing, four lookups pass, the fifth fails, and the message ends with a
        // name of the form package:id/sl_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
