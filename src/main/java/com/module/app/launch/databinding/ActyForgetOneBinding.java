/*
 * Typed view references for the acty_forget_one layout. inflate builds the layout and passes its
 * root to bind, which looks up seventeen required child views in a fixed order and stores them,
 * with the root, in final fields. The first child that cannot be found stops the lookup and raises
 * a NullPointerException naming that view's resource, so a layout that drops or renames an id
 * fails at bind time rather than on first use. The constructor does no checking of its own.
 */
package com.module.app.launch.databinding;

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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.module.app.launch.R;

public final class ActyForgetOneBinding implements ViewBinding {
    @NonNull
    public final MyEditView etAccount;
    @NonNull
    public final MyEditView etEmail;
    @NonNull
    public final MyEditView etMobile;
    @NonNull
    public final ImageView ivAccountDelete;
    @NonNull
    public final ImageView ivEmailDelete;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivMobileCode;
    @NonNull
    public final ImageView ivMobileDelete;
    /**
     * The four ll* fields are LinearLayouts found by id inside the root, not the root itself.
     */
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final LinearLayout llEmail;
    @NonNull
    public final LinearLayout llMobile;
    @NonNull
    public final LinearLayout llMobileCode;

    /**
     * The layout's own top view, taken from rootView in bind by a cast rather than by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Bound from the id top_bar_container. bind casts that view to TitleBar, so a different view
     * type under that id fails with ClassCastException.
     */
    @NonNull
    public final TitleBar topBar;
    @NonNull
    public final TextView tvGetType;
    @NonNull
    public final TextView tvMobileCode;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitleDesc;

    /**
     * Stores the given references as they are, with no null or type checks; bind is the path that
     * makes sure every one is present before calling this.
     */
    public ActyForgetOneBinding(@NonNull LinearLayout rootView, @NonNull MyEditView etAccount, @NonNull MyEditView etEmail, @NonNull MyEditView etMobile, @NonNull ImageView ivAccountDelete, @NonNull ImageView ivEmailDelete, @NonNull ImageView ivLogo, @NonNull ImageView ivMobileCode, @NonNull ImageView ivMobileDelete, @NonNull LinearLayout llAccount, @NonNull LinearLayout llEmail, @NonNull LinearLayout llMobile, @NonNull LinearLayout llMobileCode, @NonNull TitleBar topBar, @NonNull TextView tvGetType, @NonNull TextView tvMobileCode, @NonNull TextView tvNext, @NonNull TextView tvTitleDesc) {
        this.root = rootView;
        this.etAccount = etAccount;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.ivAccountDelete = ivAccountDelete;
        this.ivEmailDelete = ivEmailDelete;
        this.ivLogo = ivLogo;
        this.ivMobileCode = ivMobileCode;
        this.ivMobileDelete = ivMobileDelete;
        this.llAccount = llAccount;
        this.llEmail = llEmail;
        this.llMobile = llMobile;
        this.llMobileCode = llMobileCode;
        this.topBar = topBar;
        this.tvGetType = tvGetType;
        this.tvMobileCode = tvMobileCode;
        this.tvNext = tvNext;
        this.tvTitleDesc = tvTitleDesc;
    }

    /**
     * Returns the same LinearLayout stored in root, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActyForgetOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the returned view is
        // not added to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyForgetOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root gets layout params from it, then adds the view by hand
        // when asked; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.acty_forget_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyForgetOneBinding bind(@NonNull View rootView) {
        String missingId;
        // id is reassigned before every lookup, so when a check fails it still holds the id that
        // came back empty. For example, if et_email is absent, the chain stops after the second
        // lookup and the message names et_email.
        int id = R.id.et_account;
        // Each lookup searches the views under rootView. A null here means no such id was found,
        // and because the ifs are nested, later ids are never tried.
        MyEditView etAccount = (MyEditView) ViewBindings.findChildViewById(rootView, id);
        if (etAccount != null) {
            id = R.id.et_email;
            MyEditView etEmail = (MyEditView) ViewBindings.findChildViewById(rootView, id);
            if (etEmail != null) {
                id = R.id.et_mobile;
                MyEditView etMobile = (MyEditView) ViewBindings.findChildViewById(rootView, id);
                if (etMobile != null) {
                    id = R.id.iv_account_delete;
                    ImageView ivAccountDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivAccountDelete != null) {
                        id = R.id.iv_email_delete;
                        ImageView ivEmailDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivEmailDelete != null) {
                            id = R.id.iv_logo;
                            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivLogo != null) {
                                id = R.id.iv_mobile_code;
                                ImageView ivMobileCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivMobileCode != null) {
                                    id = R.id.iv_mobile_delete;
                                    ImageView ivMobileDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivMobileDelete != null) {
                                        id = R.id.ll_account;
                                        LinearLayout llAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llAccount != null) {
                                            id = R.id.ll_email;
                                            LinearLayout llEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llEmail != null) {
                                                id = R.id.ll_mobile;
                                                LinearLayout llMobile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (llMobile != null) {
                                                    id = R.id.ll_mobile_code;
                                                    LinearLayout llMobileCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llMobileCode != null) {
                                                        // The id and field names differ here: the view under
                                                        // top_bar_container becomes topBar.
                                                        id = R.id.top_bar_container;
                                                        TitleBar topBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (topBar != null) {
                                                            id = R.id.tv_get_type;
                                                            TextView tvGetType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvGetType != null) {
                                                                id = R.id.tv_mobile_code;
                                                                TextView tvMobileCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvMobileCode != null) {
                                                                    id = R.id.tv_next;
                                                                    TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvNext != null) {
                                                                        id = R.id.tv_title_desc;
                                                                        TextView tvTitleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvTitleDesc != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // rootView is cast to LinearLayout, so a root of
                                                                            // another type throws ClassCastException instead.
                                                                            return new ActyForgetOneBinding((LinearLayout) rootView, etAccount, etEmail, etMobile, ivAccountDelete, ivEmailDelete, ivLogo, ivMobileCode, ivMobileDelete, llAccount, llEmail, llMobile, llMobileCode, topBar, tvGetType, tvMobileCode, tvNext, tvTitleDesc);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Execution falls through to here from whichever check failed; getResourceName turns the
        // numeric id into its full resource name for the message.
        missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so bind and both inflate methods can fail
        // this way without declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
