/*
 * Shows a list of promotional ads, fetched once by CheapInfoAdsApi when the screen starts, and
 * opens an ad's link in WebViewActivity when its row is tapped. The list field holds the fetched
 * result and is shared by the adapter setup and the click handler. Because the back key is
 * consumed, the only way forward is the enter image, which opens MainActivity and finishes this
 * screen.
 */
package com.zenvevan.melvelin.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvevan.melvelin.activity.person.WebViewActivity;
import com.zenvevan.melvelin.adapter.CheapAdsAdapter;
import com.zenvevan.melvelin.api.CheapInfoAdsApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.Adbean;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheapAdsActivity extends BaseActivity {
    private ImageView ivEnterMain;
    private ListView lvCheapAds;
    private List<Adbean> list;
    private CheapAdsAdapter adapter;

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
        return R.layout.cheap_activity_ads;
    }

    @Override
    protected void initActionBar() {
    }

    @Override
    protected void initView() {
        ivEnterMain = (ImageView) findViewById(R.id.iv_enter_main);
        lvCheapAds = (ListView) findViewById(R.id.lv_cheap_ads);
        ivEnterMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        lvCheapAds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against taps before data has arrived. The adapter was built from this
                // same list, so the row position indexes it directly.
                if (list != null && list.size() > 0) {
                    Adbean bean = list.get(position);
                    // Ads with an empty LinkURL ignore the tap.
                    if (bean != null && StrUtil.isNotEmpty(bean.LinkURL)) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", bean.LinkURL);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doBusiness() {
        getCheapAds();
    }

    private void getCheapAds() {
        // The loading dialog is hidden in both the success and the failure callback, so it cannot
        // stay on screen after the request ends.
        showLoadingDialog(R.string.loading, "CheapAds");

        // The request sends an empty parameter map.
        Map<String, Object> params = new HashMap<>();
        CheapInfoAdsApi api = new CheapInfoAdsApi(params);
        api.setOnNextListener(new HttpOnNextListener<List<Adbean>>() {
            @Override
            public void onSuccess(List<Adbean> resultData, String mothead) {
                hideLoadingDialog();
                list = resultData;
                // A null or empty result sets no adapter, so the list stays blank and taps are
                // ignored by the guard in the click handler.
                if (list != null && list.size() > 0) {
                    adapter = new CheapAdsAdapter(list, context);
                    lvCheapAds.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the user can only leave through the enter
        // image; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
