/*
 * Shows approvers passed in as the "VettingPersons" extra and returns the tapped one to the
 * caller. doBusiness marks the caller's earlier choice, passed as "hotelVettingPersonBean", by
 * setting isSelected before it builds the adapter. The click handler from setListener reads the
 * tapped item from that adapter, returns it as the "VettingPerson" extra with RESULT_OK, and
 * finishes the screen.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvevan.melvelin.adapter.HotelApprovalPeopleAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 选择审批人
 */
public class HotelApprovalPeopleListActivity extends BaseActivity {

    private ListView lvApprovalPeople;
    private HotelApprovalPeopleAdapter adapter;
    /**
     * Kept as a field because the matching loop edits its entries in place before they reach the
     * adapter.
     */
    private List<HotelVettingPersonBean> vettingPersonList;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_approval_people_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.choose_approval_people);
    }

    @Override
    protected void initView() {
        lvApprovalPeople = (ListView) findViewById(R.id.lv_approval_people);
    }

    @Override
    protected void setListener() {
        lvApprovalPeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // adapter is created only for a non-empty list, so rows, and therefore clicks,
                // exist only after doBusiness has set it.
                HotelVettingPersonBean item = (HotelVettingPersonBean) adapter.getItem(position);
                // A null item sends no result, and the screen stays open.
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra("VettingPerson", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: the extra must hold a serializable List of HotelVettingPersonBean.
            vettingPersonList = (List<HotelVettingPersonBean>) intent.getSerializableExtra("VettingPersons");
            // A missing or empty list leaves the ListView without an adapter, so the screen shows
            // no rows.
            if (vettingPersonList != null && vettingPersonList.size() > 0) {
                // The earlier choice is marked only when UID, Uname, VettingUID and VettingName
                // all match. Null fields on either side compare as empty strings. Duplicate
                // entries can all end up marked.
                HotelVettingPersonBean vettingPersonBean1 = (HotelVettingPersonBean) intent.getSerializableExtra("hotelVettingPersonBean");
                if (vettingPersonBean1 != null) {
                    for (HotelVettingPersonBean vettingPersonBean : vettingPersonList) {
                        if (StrUtil.getNotNullString(vettingPersonBean.UID).equals(StrUtil.getNotNullString(vettingPersonBean1.UID))
                                && StrUtil.getNotNullString(vettingPersonBean.Uname).equals(StrUtil.getNotNullString(vettingPersonBean1.Uname))
                                && StrUtil.getNotNullString(vettingPersonBean.VettingUID).equals(StrUtil.getNotNullString(vettingPersonBean1.VettingUID))
                                && StrUtil.getNotNullString(vettingPersonBean.VettingName).equals(StrUtil.getNotNullString(vettingPersonBean1.VettingName))) {
                            // Flags are only ever set to true here, so entries that arrive already
                            // marked keep their state.
                            vettingPersonBean.isSelected = true;
                        }
                    }
                }
                adapter = new HotelApprovalPeopleAdapter(vettingPersonList, context);
                lvApprovalPeople.setAdapter(adapter);
            }
        }
    }
}
