/*
 * View binding for the acty_ad layout. inflate builds the view tree, and bind looks up the
 * required children, returning an object with typed references to the root, the advertising image
 * and the skip text. The root is exposed twice, as root and as container, because bind casts the
 * same view to both.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.app.launch.R;

public final class ActyAdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivAdvertising;

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tvSkip;

    public ActyAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdvertising, @NonNull RelativeLayout container, @NonNull TextView tvSkip) {
        this.root = rootView;
        this.ivAdvertising = ivAdvertising;
        this.container = container;
        this.tvSkip = tvSkip;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActyAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching off, so the result is the layout's own root, then adds it by
        // hand when asked; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.acty_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyAdBinding bind(@NonNull View rootView) {
        int id = R.id.iv_advertising;
        ImageView ivAdvertising = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAdvertising != null) {
            // No lookup is made for container; it is the root view itself.
            RelativeLayout container = (RelativeLayout) rootView;
            int skipId = R.id.tv_skip;
            TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, skipId);
            if (tvSkip != null) {
                return new ActyAdBinding((RelativeLayout) rootView, ivAdvertising, container, tvSkip);
            }
            // Points id at the skip view before falling through, so the exception below names
            // tv_skip rather than iv_advertising.
            id = skipId;
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
