/*
 * Shows a bottom-anchored dialog that lists a company's exclusive consultants in a RecyclerView.
 * build sets the layout and shows the dialog. initView looks up the title bar and list. initData
 * fills the list from the CompanyInfoEntity given to the constructor. Each row shows a head image
 * chosen by gender and an introduction, plus one TextView per consultant field stacked in a
 * container.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.company.CompanyInfoEntity;
import com.base.app.core.model.entity.company.ExclusiveConsultantInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.SizeUtils;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.LPUtil;
import com.module.unit.common.R;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveConsultantDialog extends BaseDialog {

    private TitleBar topBar;
    private RecyclerView rvContainer;

    private CompanyInfoEntity companyInfo;
    /**
     * Sets the content view before show(); the ids looked up in initView belong to this layout.
     */
    public void build() {
        setContentView(R.layout.u_dialog_exclusive_consultant);

        show();
    }

    public ExclusiveConsultantDialog(Activity activity, CompanyInfoEntity companyInfo) {
        super(activity);

        this.companyInfo = companyInfo;
    }

    @Override
    public void initView() {
        topBar = findView(R.id.top_bar_container);
        rvContainer = findView(R.id.rv_container);
    }

    @Override
    public void initEvent() {
        // The title bar's right-hand button is the only close action wired here; onClick is empty.
        topBar.setRightClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no company info the adapter gets an empty list, so the dialog opens with no rows.
        rvContainer.setAdapter(new ExclusiveAdapter((companyInfo != null)?companyInfo.getExclusiveConsultant():new ArrayList<>()));
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        // Height is asked as 0.8 of the full height, with the dialog pinned to the bottom.
        return fullHeight(0.8);
    }

    @Override
    public void onClick(View v) {

    }

    class ExclusiveAdapter extends BaseQuickAdapter<ExclusiveConsultantInfoEntity, BaseViewHolder> {

        private ExclusiveAdapter(List<ExclusiveConsultantInfoEntity> list) {
            super(R.layout.u_adapter_exclusive_consultant_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExclusiveConsultantInfoEntity item) {
            // isGender() true picks the male head image, false the female one.
            helper.setImageResource(R.id.iv_head, item.isGender() ? com.base.app.core.R.mipmap.head_male : com.base.app.core.R.mipmap.head_female)
                    .setText(R.id.tv_description, item.getIntroduction());
            LinearLayout container = helper.getView(R.id.ll_container_info);
            // Rows are recycled, so the previous item's field views must be cleared or they would
            // pile up under the new ones.
            container.removeAllViews();
            // A null or empty field list leaves the container empty.
            if (item.getExclusiveConsultantFields() != null && item.getExclusiveConsultantFields().size() > 0) {
                for (int i = 0; i < item.getExclusiveConsultantFields().size(); i++) {
                    container.addView(buildView(i, item.getExclusiveConsultantFields().get(i)));
                }
            }
        }

        private View buildView(int index, String str) {
            TextView tvView = new TextView(getActivity());
            LinearLayout.LayoutParams layoutParams = LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first field acts as a heading: 14dp bold with 5dp bottom padding, while later
            // fields are 12dp normal with 3dp. The dp value is converted to pixels and set as PX,
            // so the size ignores the user's font scale.
            tvView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(index == 0 ? 14f : 12f));
            tvView.setLayoutParams(layoutParams);
            tvView.setIncludeFontPadding(false);
            tvView.setPadding(0,0,0,SizeUtils.dp2px(index == 0 ? 5f : 3f));
            tvView.setTypeface(null,index == 0 ? Typeface.BOLD : Typeface.NORMAL);
            tvView.setText(str);
            return tvView;
        }
    }
}
