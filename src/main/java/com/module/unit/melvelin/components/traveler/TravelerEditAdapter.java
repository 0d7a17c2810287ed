/*
 * Binds the travelers being edited for a booking: name, incomplete-info warning, masked credential
 * and phone, and child or baby tags. Business type, depart date, configuration and the delete flag
 * are held on the adapter and read on each bind. Setters must therefore run before rows are bound,
 * or be followed by a refresh, for a change to show. The delete and info areas are registered as
 * child clicks for the host to handle.
 */
package com.module.unit.melvelin.components.traveler;

import com.base.app.core.model.entity.user.TravelerEntity;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.hs.configlayer.options.BusinessOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class TravelerEditAdapter extends BaseQuickAdapter<TravelerEntity, BaseViewHolder> {

    /**
     * departDate and configure stay null until set; both feed the incompleteness check, and
     * departDate also feeds the expiry and passenger-type checks.
     */
    private int businessType;
    private String departDate;
    private ConfigureEntity configure;
    private boolean notDelete;

    public TravelerEditAdapter(List<TravelerEntity> data, int businessType) {
        super(R.layout.adapter_traveler_edit_item, data);
        this.businessType = businessType;
        // Registers these views so the host's child-click listener receives taps on the delete
        // area and the traveler info area.
        addChildClickViewIds(R.id.ll_delete, R.id.ll_traveler_info);
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setNotDelete(boolean notDelete) {
        this.notDelete = notDelete;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setConfigure(ConfigureEntity configure) {
        this.configure = configure;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelerEntity item) {
        // The credential block's flag needs both a credential and needCredential's approval for
        // this business type.
        boolean canShow = item.needCredential(businessType, null);
        // Business type 14 shows the driver contact tag on the first traveler only
        boolean isRequest = businessType == BusinessOptions.Car && helper
                .getLayoutPosition() == 0;

        // isIncomplete toggles the warning, while isCertificateExpiration only chooses its text:
        // the expired-validity wording or the generic incomplete wording.
        boolean isIncomplete = item.isIncompleteInformation(departDate, configure, businessType);
        boolean certificateExpiration = item.isCertificateExpiration(departDate);
        // Passenger type 2 toggles the children tag and type 3 the baby tag. The other-info flag
        // depends on whether the type is Apply. With notDelete true, setVisible leaves the delete
        // area invisible but still taking space.
        helper.setText(R.id.tv_name, item.getDisplayName())
                .setGone(R.id.tv_incomplete_information, isIncomplete)
                .setText(R.id.tv_incomplete_information, ResUtils.getStr
                        (certificateExpiration ?
                                com.base.app.core.R.string.TheValidityPeriodHasExpiredByReplace : com.base.app.core.R.string
                                        .InformationIsIncomplete))
                .setGone(R.id.tv_self, item.isCurrentLoginUser())
                .setText(R.id.tv_credential_name, item.getCredential() != null ? item.getCredential()
                        .getCredentialName() : "")
                .setText(R.id.tv_credential_no, item.getCredential() != null ? CodeUtil.idCardMask
                        (item.getCredential().getCredentialNo()) : "")
                .setGone(R.id.flex_credential_info, item.getCredential() != null && canShow)
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item
                        .getMobile()))
                .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.getMobile()))
                .setGone(R.id.tv_driver_contact, isRequest)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.tv_delete, false)
                .setGone(R.id.ll_other_info, businessType != BusinessOptions.Apply)
                .setGone(R.id.fl_children, item.getPassengerType(businessType, departDate) == 2)
                .setGone(R.id.fl_baby, item.getPassengerType(businessType, departDate) == 3)
                .setVisible(R.id.ll_delete, !notDelete);
    }
}
