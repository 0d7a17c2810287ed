/*
 * Flattens grouped nationality results into one list of CountryEntity, tagging hot entries and
 * giving each entry a sort key. It saves the list through ThreadUtil.execute and passes the same
 * list to the view.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.third.db.CountryTableUtils
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.custom.util.StrUtil
import com.zenvevan.melvelin.util.PinYinUtil

internal class NationListSuccess(
    private val presenter: OaHotelQueryPresenter,
    private val isDisplay: Boolean
) : Function1<BaseResp<List<NationalityResult>>, Unit> {
    override fun invoke(response: BaseResp<List<NationalityResult>>) {
        presenter.view?.hideLoading()

        val data = mutableListOf<CountryEntity>()
        // If resultData is null or empty, the loop is skipped, but an empty list is still saved
        // and sent to the view.
        response.resultData?.takeIf { it.isNotEmpty() }?.forEach {
            val type = it.label
            // A whole group counts as hot only when its label equals "热门".
            val isHot = StrUtil.equals(type, "热门")
            it.nationList?.forEach { entity ->
                entity.isHot = isHot
                // Hot entries take a sort key from the pinyin head characters of nationSpell,
                // while other entries reuse their group label.
                entity.sortType =
                    if (isHot) PinYinUtil.getInstance().getHeadCharPinYin(entity.nationSpell) else type
                data.add(entity)
            }
        }

        ThreadUtil.execute { CountryTableUtils.saveNations(data) }
        presenter.view?.getNationalitySuccess(data, isDisplay)
    }
}
