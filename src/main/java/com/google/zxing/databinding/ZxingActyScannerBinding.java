/*
 * Holds typed references to the scanner layout's root RelativeLayout and six of its child views,
 * each found once by ID. The inflate overloads inflate the zxing_acty_scanner layout and pass its
 * root to bind, which looks each child up and throws if any is absent. Callers use getRoot as the
 * content view and the public fields to reach the children.
 */
package com.google.zxing.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.R;
import com.google.zxing.view.ViewfinderView;

public final class ZxingActyScannerBinding implements ViewBinding {
    @NonNull
    public final Button btnAlbum;
    @NonNull
    public final ImageButton btnFlash;
    @NonNull
    public final ImageView ivBarBack;
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SurfaceView scannerView;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final ViewfinderView viewfinderContent;

    private ZxingActyScannerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlbum, @NonNull ImageButton btnFlash, @NonNull ImageView ivBarBack, @NonNull SurfaceView scannerView, @NonNull TextView txtTitle, @NonNull ViewfinderView viewfinderContent) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnFlash = btnFlash;
        this.ivBarBack = ivBarBack;
        this.scannerView = scannerView;
        this.txtTitle = txtTitle;
        this.viewfinderContent = viewfinderContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZxingActyScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxingActyScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand below, so parent still supplies layout params and bind
        // receives the layout's root rather than the parent; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zxing_acty_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZxingActyScannerBinding bind(@NonNull View rootView) {
        String missingId;
        // id is set before each lookup, so after a null result it still names the missing view;
        // for example, if btn_flash is absent, the chain falls through holding R.id.btn_flash.
        int id = R.id.btn_album;
        Button btnAlbum = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnAlbum != null) {
            id = R.id.btn_flash;
            ImageButton btnFlash = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFlash != null) {
                id = R.id.iv_bar_back;
                ImageView ivBarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBarBack != null) {
                    id = R.id.scanner_view;
                    SurfaceView scannerView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
                    if (scannerView != null) {
                        id = R.id.txt_title;
                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtTitle != null) {
                            id = R.id.viewfinder_content;
                            ViewfinderView viewfinderContent = (ViewfinderView) ViewBindings.findChildViewById(rootView, id);
                            if (viewfinderContent != null) {
                                // The cast assumes the layout's root is a RelativeLayout; any
                                // other root type throws ClassCastException here.
                                return new ZxingActyScannerBinding((RelativeLayout) rootView, btnAlbum, btnFlash, ivBarBack, scannerView, txtTitle, viewfinderContent);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the missing ID's resource name goes into the
        // exception message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
