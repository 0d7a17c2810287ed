/*
 * Binds the pre-payment screen layout, R.layout.mine_acty_pre_payment, to typed references to its
 * five required child views, held as final public fields next to the LinearLayout root. Both
 * inflate overloads end in bind, and bind can also wrap a view tree that was inflated elsewhere.
 * The private constructor makes bind the only way to build an instance, so every field is non-null
 * once an object exists. A missing child stops construction with a NullPointerException naming
 * that child's ID, so no field is ever left null.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyPrePaymentBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot(). It is the same object that was
     * passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvPrePayment;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvPrePayment;

    private MineActyPrePaymentBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvPrePayment,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvCurrency,
            @NonNull TextView tvPrePayment) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvPrePayment = rvPrePayment;
        this.topBarContainer = topBarContainer;
        this.tvCurrency = tvCurrency;
        this.tvPrePayment = tvPrePayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActyPrePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so nothing is attached and the root's layout params
        // come only from the layout's own attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActyPrePaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root instead of the parent, while a
        // non-null parent still supplies the layout params. Attaching is done by hand below, so
        // bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.mine_acty_pre_payment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActyPrePaymentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_pre_payment;
            RecyclerView rvPrePayment = ViewBindings.findChildViewById(rootView, id);
            if (rvPrePayment == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_pre_payment;
            TextView tvPrePayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPrePayment == null) {
                break missingId;
            }

            // Reaching this line means all five lookups succeeded. The cast requires the layout's
            // top-level element to be a LinearLayout.
            return new MineActyPrePaymentBinding((LinearLayout) rootView, refreshLayout,
                    rvPrePayment, topBarContainer, tvCurrency, tvPrePayment);
        }
        // Reached only through a break, with id still holding the ID tried last. For example, if
        // refreshLayout is found but rv_pre_payment is not, id is R.id.rv_pre_payment, and
        // getResourceName returns a name of the form package:id/rv_pre_payment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
