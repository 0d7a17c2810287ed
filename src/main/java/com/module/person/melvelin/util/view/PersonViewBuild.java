/*
 * Builds a full-size empty-state view that shows the given tips text in its tv_message field.
 */
package com.module.person.melvelin.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.person.melvelin.R;

/**
 * 描述        个人中心定制view
 */

public class PersonViewBuild {

    public static View buildEmpltyView(Context context, String tips) {
        // Inflated with a null root, so the XML root's own size attributes are dropped; the params
        // set below make the view fill its parent in both directions.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.p_view_empty, null);
        TextView tvTips = emptyView.findViewById(R.id.tv_message);
        tvTips.setText(tips);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyView;
    }
}
