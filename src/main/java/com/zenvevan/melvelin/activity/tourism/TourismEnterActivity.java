/*
 * Shows the tourism introduction screen and waits for a tap on the enter area, which opens the
 * request form.
 */
package com.zenvevan.melvelin.activity.tourism;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvevan.melvelin.base.BaseActivity;
import com.soldelio.melvelinLive.R;

/**
 * 进入
 *
 */
public class TourismEnterActivity extends BaseActivity {
    private LinearLayout llEnter;


    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected boolean unbindActionBar() {
        return true;
    }

    @Override
    protected int bindView() {
        return R.layout.tourism_introduction_activity;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initView() {
        llEnter = (LinearLayout) findViewById(R.id.ll_enter);

        llEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TourismActivity.class);
                startActivity(intent);
                // Finishing here drops the introduction from the back stack, so back from the form
                // does not return to it.
                finish();
            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {

    }
}
