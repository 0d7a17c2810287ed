/*
 * Shows reminders as a horizontally scrolling row of cards that the user confirms one by one. Both
 * build overloads turn their input into a non-null list, possibly empty, before setting the layout
 * and showing the dialog. initData then wires a RecyclerView to RemindAdapter, with spacer views
 * before and after the cards. Confirming a card removes it and every card before it, and the
 * dialog dismisses itself once the list is empty.
 */
package com.base.app.core.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.R;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.XUtils;
import com.lib.app.core.base.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class RemindDialog extends BaseDialog {

    /**
     * Never null once either build has run; initData hands it to the adapter.
     */
    private List<RemindEntity> remindList;

    private RemindAdapter remindAdapter;

    private RecyclerView rvContainer;

    public void build(List<RemindEntity> remindList) {
        this.remindList = remindList == null ? new ArrayList<>() : remindList;
        setContentView(R.layout.hs_dialog_remid);
        show();
    }

    public void build(RemindEntity remind) {
        this.remindList = new ArrayList<>();
        // A null reminder yields an empty list rather than a list holding null.
        if (remind != null) remindList.add(remind);
        setContentView(R.layout.hs_dialog_remid);
        show();
    }

    public RemindDialog(Activity context) {
        super(context);
    }

    @Override
    public void initView() {
        rvContainer = findViewById(R.id.rv);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvContainer.setLayoutManager(layoutManager);
        remindAdapter = new RemindAdapter(remindList);
        // Spacer views of getScreenWidth(0.1) go before the first card and after the last, each
        // card being getScreenWidth(0.8) wide; index -1 appends them.
        remindAdapter.addHeaderView(getPlaceHolderView(), -1, LinearLayout.HORIZONTAL);
        remindAdapter.addFooterView(getPlaceHolderView(), -1, LinearLayout.HORIZONTAL);
        remindAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_confirm) {
                // position indexes the data list, and the loop removes entries 0 through position
                // from the front: with three cards, a confirm at position 1 removes two and leaves
                // one, while a confirm on the last card empties the list and dismisses.
                if (adapter.getData().size() > position) {
                    for (int i = 0; i <= position; i++) {
                        if (adapter.getData().size() > 0)
                            adapter.remove(0);
                    }
                }
                if (adapter.getData().size() == 0)
                    dismiss();
            }
        });
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Cards appear with no add animation, but a confirmed card takes 300 ms to animate out.
        itemAnimator.setAddDuration(0);
        itemAnimator.setRemoveDuration(300);
        rvContainer.setItemAnimator(itemAnimator);
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(remindAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_dialog_show;
    }

    private View getPlaceHolderView() {
        View view = new View(getActivity());
        int width = XUtils.getScreenWidth(0.1);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    private class RemindAdapter extends BaseQuickAdapter<RemindEntity, BaseViewHolder> {
        private int width;

        private RemindAdapter(List<RemindEntity> data) {
            super(R.layout.hs_adapter_remid, data);
            // Computed once per adapter and applied in convert to every card's container,
            // replacing the layout params the item layout declares.
            width = XUtils.getScreenWidth(0.8);
            // Registers tv_confirm so the child click listener set in initData fires for it.
            addChildClickViewIds(R.id.tv_confirm);
        }

        @Override
        protected void convert(BaseViewHolder helper, RemindEntity item) {
            LinearLayout containerLayout = helper.getView(R.id.ll_container);
            containerLayout.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent());
        }
    }
}
