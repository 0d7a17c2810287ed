/*
 * Lets the user choose hotel special requirements (a bed type, a smoking preference, internet and
 * free-text other requests) and returns them to the caller as a HotelSpecialRequirementBean.
 * doBusiness fills two single-choice lists, one from the intent's bed-type list and one built
 * locally, and preselects rows, check boxes and text from a previously passed specialBean. A row
 * tap clears every isSelected flag in its list and sets only the tapped row's flag. The Complete
 * button in the action bar runs doComplete, which reads the flags and check boxes into a new bean,
 * sets it as the RESULT_OK data and finishes.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvevan.melvelin.adapter.HotelSpecialRequireAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.HotelSpecialRequireItemBean;
import com.zenvevan.melvelin.bean.HotelSpecialRequirementBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.view.CustomBtn;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HotelSpecialRequireActivity extends BaseActivity{

    private ListView lvBedType;
    private ListView lvNoSmoke;
    private CheckBox cbInternet;
    private CheckBox cbOtherRequire;
    private EditText etOtherRequire;
    /**
     * Taken from the intent extra, or an empty list if there is none; each item's isSelected flag
     * is the only record of which bed type is chosen.
     */
    private List<HotelSpecialRequireItemBean> bedTypeList;
    /**
     * Filled once in doBusiness with three fixed options in the current language.
     */
    private List<HotelSpecialRequireItemBean> noSmokeRoomList = new ArrayList<>();
    /**
     * Each adapter is created in doBusiness only when its list is non-empty, so the click handlers
     * create one themselves if it is still null.
     */
    private HotelSpecialRequireAdapter bedTypeAdapter,noSmokeRoomAdapter;
    private ScrollView scrollview;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_special_require;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_order_more_require);

        // A CustomBtn labelled with the complete string becomes the right-hand action-bar view.
        TextView tvComplete = new CustomBtn(this,R.string.complete);
        updateRightView(tvComplete);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doComplete();
            }
        });
    }

    @Override
    protected void initView() {
        lvBedType = (ListView) findViewById(R.id.lv_bed_type);
        lvNoSmoke = (ListView) findViewById(R.id.lv_no_smoke_room);
        cbInternet = (CheckBox) findViewById(R.id.cb_internet);
        cbOtherRequire = (CheckBox) findViewById(R.id.cb_other_require);
        etOtherRequire = (EditText) findViewById(R.id.et_other_require);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
    }

    @Override
    protected void setListener() {
        lvBedType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(bedTypeList != null && bedTypeList.size() > 0){
                    for (HotelSpecialRequireItemBean bean : bedTypeList) {
                        if(bean != null){
                            bean.isSelected = false;
                        }
                    }

                    // Position indexes straight into bedTypeList because the adapter was built
                    // from that same list, so row order and list order match.
                    HotelSpecialRequireItemBean specialRequireBean = bedTypeList.get(position);
                    if(specialRequireBean != null){
                        specialRequireBean.isSelected = true;
                    }

                    // The mutated list is handed back to the adapter so the rows redraw with the
                    // new selection.
                    if(bedTypeAdapter != null){
                        bedTypeAdapter.updateList(bedTypeList);
                    } else{
                        bedTypeAdapter = new HotelSpecialRequireAdapter(bedTypeList,context);
                        lvBedType.setAdapter(bedTypeAdapter);
                    }
                }
            }
        });

        lvNoSmoke.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(noSmokeRoomList != null && noSmokeRoomList.size() > 0){
                    for (HotelSpecialRequireItemBean bean : noSmokeRoomList) {
                        if(bean != null){
                            bean.isSelected = false;
                        }
                    }

                    HotelSpecialRequireItemBean specialRequireBean = noSmokeRoomList.get(position);
                    if(specialRequireBean != null){
                        specialRequireBean.isSelected = true;
                    }

                    if(noSmokeRoomAdapter != null){
                        noSmokeRoomAdapter.updateList(noSmokeRoomList);
                    } else{
                        noSmokeRoomAdapter = new HotelSpecialRequireAdapter(noSmokeRoomList,context);
                        lvNoSmoke.setAdapter(noSmokeRoomAdapter);
                    }
                }
            }
        });

        cbOtherRequire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text field is shown only while the box is checked, matching doComplete,
                // which reads the text only in that case.
                if(isChecked){
                    etOtherRequire.setVisibility(View.VISIBLE);
                }else{
                    etOtherRequire.setVisibility(View.GONE);
                }
            }
        });

        etOtherRequire.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    etOtherRequire.requestFocus();
                    // scroll to the bottom once the keyboard has had time to show
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong ->scrollview.fullScroll(ScrollView.FOCUS_DOWN));
                }
                // Returning false leaves the touch unconsumed, so the EditText still places its
                // cursor and opens the keyboard as usual.
                return false;
            }
        });
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        if(intent.hasExtra("specialRequirementList")){
            bedTypeList = (List<HotelSpecialRequireItemBean>) intent.getSerializableExtra("specialRequirementList");
        } else{
            bedTypeList = new ArrayList<>();
        }

        HotelSpecialRequirementBean specialBean = null;
        if(intent.hasExtra("specialBean")){
            specialBean = (HotelSpecialRequirementBean) intent.getSerializableExtra("specialBean");
        }

        if(bedTypeList != null && bedTypeList.size() > 0){
            if(specialBean != null){
                for (HotelSpecialRequireItemBean itemBean : bedTypeList) {
                    // Preselection matches by exact text: if specialBean.bedType equals the second
                    // item's text, only that item is flagged and the loop stops.
                    if (itemBean.item.equals(specialBean.bedType)){
                        itemBean.isSelected = true;
                        break;
                    }
                }
            }

            bedTypeAdapter = new HotelSpecialRequireAdapter(bedTypeList,context);
            lvBedType.setAdapter(bedTypeAdapter);
        }

        // A saved noSmoke value reselects a row only when it equals one of these texts exactly, so
        // the language chosen here decides which saved values can match.
        String[] noSmokeRoom = {"无要求","尽量安排无烟房","尽量安排吸烟房"};
        if (CommonUtils.isEnglish()) {
            noSmokeRoom=new String[]{"No Demand","Try to arrange non-smoking room","Try to arrange a smoking room"};
        }
        for (int i = 0; i < noSmokeRoom.length; i++) {
            HotelSpecialRequireItemBean bean = new HotelSpecialRequireItemBean();
            bean.item = noSmokeRoom[i];

            // For example, a saved noSmoke equal to the second option yields flags false, true,
            // false across the three rows.
            if(specialBean != null){
                if(bean.item.equals(specialBean.noSmoke)){
                    bean.isSelected = true;
                } else{
                    bean.isSelected = false;
                }
            } else{
                bean.isSelected = false;
            }
            noSmokeRoomList.add(bean);
        }

        if(noSmokeRoomList != null && noSmokeRoomList.size() > 0){
            noSmokeRoomAdapter = new HotelSpecialRequireAdapter(noSmokeRoomList,context);
            lvNoSmoke.setAdapter(noSmokeRoomAdapter);
        }

        // Any non-empty saved internet text checks the box; on completion the box is written back
        // as the string resource, not as the original text.
        if(specialBean != null && StrUtil.isNotEmpty(specialBean.internet)){
            cbInternet.setChecked(true);
        }

        // A non-empty saved other text both checks the box and restores that text for editing.
        if(specialBean != null && StrUtil.isNotEmpty(specialBean.other)){
            cbOtherRequire.setChecked(true);
            etOtherRequire.setText(specialBean.other);
        }
    }

    /**
     * A fresh bean is built on each call, so any field the user left unselected keeps the bean's
     * initial value.
     */
    private void doComplete() {
        HotelSpecialRequirementBean specialBean = new HotelSpecialRequirementBean();

        // The first bed-type item whose flag is set supplies bedType; with none selected, bedType
        // stays unset.
        if(bedTypeList != null && bedTypeList.size() > 0){
            for (HotelSpecialRequireItemBean ibean : bedTypeList) {
                if(ibean.isSelected){
                    specialBean.bedType = ibean.item;
                    break;
                }
            }
        }

        // After the read, the first selected bed-type flag is cleared on the item objects, which
        // are the same instances held in bedTypeList.
        if(bedTypeList != null && bedTypeList.size() > 0){
            for (HotelSpecialRequireItemBean ibean : bedTypeList) {
                if(ibean.isSelected){
                    ibean.isSelected = false;
                    break;
                }
            }
        }

        // noSmoke comes from the first flagged smoking row in the same way.
        if(noSmokeRoomList != null && noSmokeRoomList.size() > 0){
            for (HotelSpecialRequireItemBean ibean2 : noSmokeRoomList) {
                if(ibean2.isSelected){
                    specialBean.noSmoke = ibean2.item;
                    break;
                }
            }
        }

        if(cbInternet.isChecked()){
            // Internet is stored as the localized resource text rather than as a boolean flag.
            specialBean.internet = context.getResources().getString(R.string.hotel_special_internet);
        }

        if(cbOtherRequire.isChecked()){
            // The text is stored exactly as typed, so a checked box with an empty field yields an
            // empty string.
            specialBean.other = etOtherRequire.getText().toString();
        }

        Intent in = new Intent();
        in.putExtra("specialBean", specialBean);
        // The result is set before finish so the caller receives it, and hideInput runs first so
        // the keyboard is dismissed along with the screen.
        setResult(Activity.RESULT_OK, in);
        hideInput();
        finish();
    }
}
