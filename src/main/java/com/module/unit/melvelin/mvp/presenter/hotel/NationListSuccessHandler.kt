/*
 * Flattens a grouped nationality response into one list of country entities. It saves that list to
 * the country table on a background thread and passes the same list to the view, along with the
 * display flag set at construction. When resultData is null, an empty list is still saved and
 * delivered.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.third.db.CountryTableUtils
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.custom.util.StrUtil
import com.zenvevan.melvelin.util.PinYinUtil

class NationListSuccessHandler(private val presenter: HotelQueryPresenter,
                               private val isDisplay: Boolean) : ((BaseResp<List<NationalityResult>>) -> Unit) {

    override fun invoke(data: BaseResp<List<NationalityResult>>) {
        presenter.view?.hideLoading()
        val nationList = mutableListOf<CountryEntity>()
        data.resultData?.let { nationalityResults ->
            for (result in nationalityResults) {
                // Entries in the group whose label matches the hot marker are flagged as hot and
                // sorted by the pinyin head character of their spelling, while all other entries
                // use their group label as the sort key.
                val isHot = StrUtil.equals(result.label, "热门")
                result.nationList?.let {
                    for (entity in it) {
                        entity.isHot = isHot
                        entity.sortType = if (isHot) PinYinUtil.getInstance().getHeadCharPinYin(entity.nationSpell) else result.label
                        nationList.add(entity)
                    }
                }
            }
        }
        // The save runs asynchronously, so the view may receive the list before it is stored.
        ThreadUtil.execute {
            CountryTableUtils.saveNations(nationList)
        }
        presenter.view?.getNationalitySuccess(nationList,isDisplay)
    }



}
