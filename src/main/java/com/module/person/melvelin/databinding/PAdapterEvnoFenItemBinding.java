/*
 * Wraps one inflated p_adapter_train_account_item layout and exposes its four required child views
 * as final fields, with a LinearLayout as the root. Both inflate overloads end in bind. bind looks
 * each child up by id in a fixed order and builds the instance only when all four are found;
 * otherwise it throws, naming the first id that was absent. An instance holds nothing beyond these
 * view references, so a caller can keep one per inflated row and read the fields instead of
 * repeating lookups.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterEvnoFenItemBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; it is typed as LinearLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final View vLine;

    private PAdapterEvnoFenItemBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout flDelete,
                                            @NonNull LinearLayout llAccount,
                                            @NonNull TextView tvAccountName, @NonNull View vLine) {
        this.rootView = rootView;
        this.flDelete = flDelete;
        this.llAccount = llAccount;
        this.tvAccountName = tvAccountName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PAdapterEvnoFenItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PAdapterEvnoFenItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here, so the parent only supplies layout params;
        // attaching, when asked, is done by hand on the next line.
        View root = inflater.inflate(R.layout.p_adapter_train_account_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PAdapterEvnoFenItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup stores its id before searching, so a break leaves id at the view that was
        // missing: if fl_delete is found but ll_account is not, the message below names ll_account
        // and the last two ids are never searched.
        missingId: {
            id = R.id.fl_delete;
            FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.ll_account;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast means a root of any other type throws ClassCastException, even when all
            // four children exist.
            return new PAdapterEvnoFenItemBinding((LinearLayout) rootView, flDelete, llAccount,
                    tvAccountName, vLine);
        }
        // Turns the numeric id left by the failed lookup into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
