/*
 * Typed view references for the acty_forget_three layout. inflate builds the layout and hands its
 * root to bind, which finds nine required child views in a fixed order and stores them with the
 * root in final fields. A missing child stops the search at once and raises a NullPointerException
 * naming that view's resource, so only the first of several missing views is reported.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.module.app.launch.R;

public final class ActyForgetThreeBinding implements ViewBinding {
    @NonNull
    public final CheckBox cbEyeNewPwd;
    @NonNull
    public final CheckBox cbEyeNewPwdAgain;
    @NonNull
    public final MyEditView etNewPwd;
    @NonNull
    public final MyEditView etNewPwdAgain;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llEyeNewPwd;
    @NonNull
    public final LinearLayout llEyeNewPwdAgain;

    /**
     * The layout's top view itself; bind takes it from rootView by a cast, not by an id lookup.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TitleBar topBar;
    @NonNull
    public final TextView tvConfirm;

    /**
     * No checks here; bind makes sure all nine children exist before constructing.
     */
    public ActyForgetThreeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEyeNewPwd, @NonNull CheckBox cbEyeNewPwdAgain, @NonNull MyEditView etNewPwd, @NonNull MyEditView etNewPwdAgain, @NonNull ImageView ivLogo, @NonNull LinearLayout llEyeNewPwd, @NonNull LinearLayout llEyeNewPwdAgain, @NonNull TitleBar topBar, @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.cbEyeNewPwd = cbEyeNewPwd;
        this.cbEyeNewPwdAgain = cbEyeNewPwdAgain;
        this.etNewPwd = etNewPwd;
        this.etNewPwdAgain = etNewPwdAgain;
        this.ivLogo = ivLogo;
        this.llEyeNewPwd = llEyeNewPwd;
        this.llEyeNewPwdAgain = llEyeNewPwdAgain;
        this.topBar = topBar;
        this.tvConfirm = tvConfirm;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActyForgetThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyForgetThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only when asked; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.acty_forget_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyForgetThreeBinding bind(@NonNull View rootView) {
        String missingId;
        // id always holds the id of the lookup in progress. For example, if cb_eye_new_pwd_again
        // is absent, the first check passes, the second fails, and the exception names
        // cb_eye_new_pwd_again.
        int id = R.id.cb_eye_new_pwd;
        // A view of another class under this id throws ClassCastException at this cast, not the
        // missing-view error below.
        CheckBox cbEyeNewPwd = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (cbEyeNewPwd != null) {
            id = R.id.cb_eye_new_pwd_again;
            CheckBox cbEyeNewPwdAgain = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbEyeNewPwdAgain != null) {
                id = R.id.et_new_pwd;
                MyEditView etNewPwd = (MyEditView) ViewBindings.findChildViewById(rootView, id);
                if (etNewPwd != null) {
                    id = R.id.et_new_pwd_again;
                    MyEditView etNewPwdAgain = (MyEditView) ViewBindings.findChildViewById(rootView, id);
                    if (etNewPwdAgain != null) {
                        id = R.id.iv_logo;
                        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivLogo != null) {
                            id = R.id.ll_eye_new_pwd;
                            LinearLayout llEyeNewPwd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llEyeNewPwd != null) {
                                id = R.id.ll_eye_new_pwd_again;
                                LinearLayout llEyeNewPwdAgain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llEyeNewPwdAgain != null) {
                                    // ActyForgetOneBinding also binds the id top_bar_container to
                                    // its topBar field.
                                    id = R.id.top_bar_container;
                                    TitleBar topBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                                    if (topBar != null) {
                                        id = R.id.tv_confirm;
                                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvConfirm != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // must be a LinearLayout or this cast throws.
                                            return new ActyForgetThreeBinding((LinearLayout) rootView, cbEyeNewPwd, cbEyeNewPwdAgain, etNewPwd, etNewPwdAgain, ivLogo, llEyeNewPwd, llEyeNewPwdAgain, topBar, tvConfirm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here, with id still set to the view that was not found.
        missingId = rootView.getResources().getResourceName(id);
        // The message pattern matches the other bindings: a fixed prefix plus the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
