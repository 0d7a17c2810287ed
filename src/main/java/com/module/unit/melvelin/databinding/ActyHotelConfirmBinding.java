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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.webview.XWebView;
import com.module.unit.melvelin.R;

/**
 * A view binding class for the layout file {@code acty_hotel_confirm.xml}.
 */
public final class ActyHotelConfirmBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link HsTitleBar} in the layout.
     */
    @NonNull
    public final HsTitleBar topBarContainer;

    /**
     * The {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvSend;

    /**
     * The {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvSharePdf;

    /**
     * The {@link XWebView} in the layout.
     */
    @NonNull
    public final XWebView webview;

    /**
     * Constructs a new {@link ActyHotelConfirmBinding}.
     *
     * @param rootView        The root view of this binding.
     * @param topBarContainer The {@link HsTitleBar} in the layout.
     * @param tvSend          The {@link TextView} in the layout.
     * @param tvSharePdf      The {@link TextView} in the layout.
     * @param webview         The {@link XWebView} in the layout.
     */
    private ActyHotelConfirmBinding(
            @NonNull LinearLayout rootView, @NonNull HsTitleBar topBarContainer,
            @NonNull TextView tvSend,
            @NonNull TextView tvSharePdf,
            @NonNull XWebView webview
    ) {
        this.rootView = rootView;
        this.topBarContainer = topBarContainer;
        this.tvSend = tvSend;
        this.tvSharePdf = tvSharePdf;
        this.webview = webview;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of this binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ActyHotelConfirmBinding} from the specified layout.
     *
     * @param inflater The inflater to use for inflating the layout.
     * @return A new instance of {@link ActyHotelConfirmBinding}.
     */
    @NonNull
    public static ActyHotelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes stay without LayoutParams until a
        // container supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ActyHotelConfirmBinding} from the specified layout.
     *
     * @param inflater        The inflater to use for inflating the layout.
     * @param parent          The parent view to which the inflated layout will be attached.
     * @param attachToParent  Whether to attach the inflated layout to the parent view.
     * @return A new instance of {@link ActyHotelConfirmBinding}.
     */
    @NonNull
    public static ActyHotelConfirmBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Here parent only supplies LayoutParams for the root. Attaching happens separately, so
        // the LinearLayout root is returned instead of parent.
        View root = inflater.inflate(R.layout.acty_hotel_confirm, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a new instance of {@link ActyHotelConfirmBinding} to the specified view.
     *
     * @param rootView The root view of this binding.
     * @return A new instance of {@link ActyHotelConfirmBinding}.
     */
    @NonNull
    public static ActyHotelConfirmBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view for the error message.
        int id;
        // A break from any check below skips the return and reaches the throw with id set to the
        // view that failed.
        missingId:
        {
            id = R.id.top_bar_container;
            HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_share_pdf;
            TextView tvSharePdf = ViewBindings.findChildViewById(rootView, id);
            if (tvSharePdf == null) {
                break missingId;
            }

            id = R.id.webview;
            // The type is inferred from the variable, so a view of another class under this id
            // throws ClassCastException instead of taking the missing-view path.
            XWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException, and only after all four
            // children were found.
            return new ActyHotelConfirmBinding((LinearLayout) rootView, topBarContainer, tvSend,
                    tvSharePdf, webview);
        }
        // The name comes out as package:type/entry, ending in id/webview when the web view is the
        // missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
