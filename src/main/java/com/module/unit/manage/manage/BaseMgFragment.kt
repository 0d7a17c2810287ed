/*
 * Base for management fragments that stores the init data handed over through setUserManageInit
 * and gives subclasses non-null views of it. Storing the data comes first, then initPersonal and
 * then initCompanyManage run, so both hooks see the new value. getListener looks for the
 * MgFragment in the host activity.
 */
package com.module.unit.manage.manage

import androidx.viewbinding.ViewBinding

import com.base.app.core.model.entity.company.CompanyInfoEntity
import com.base.app.core.model.entity.company.UserManageInitEntity
import com.lib.app.core.base.fragment.BaseFragment
import com.module.unit.manage.MgFragment
import com.module.unit.manage.listener.ManageCallBack
import com.module.unit.manage.listener.ManageListener

abstract class BaseMgFragment<VB : ViewBinding>(layoutResId: Int) : BaseFragment<VB>(layoutResId),ManageCallBack {

   /**
    * Null until setUserManageInit is called; isNullManageInfo tells this apart from the empty
    * defaults below.
    */
   private var manageInitInfo: UserManageInitEntity? = null

    protected fun isNullManageInfo():Boolean = manageInitInfo==null

    /**
     * When nothing is stored, each call returns a new empty entity, so changes made to it are not
     * kept.
     */
    protected fun getManageInitInfo() :UserManageInitEntity= manageInitInfo ?:UserManageInitEntity()

    protected fun getCompanyInfo() :CompanyInfoEntity= if(getManageInitInfo().companyInfo!=null) getManageInitInfo().companyInfo else  CompanyInfoEntity()

    override fun setUserManageInit(manageInitInfo: UserManageInitEntity?) {
        this.manageInitInfo = manageInitInfo
        // Both hooks get a non-null entity even when null was passed in.
        initPersonal(getManageInitInfo())
        initCompanyManage(getManageInitInfo())
    }

    protected open fun initPersonal(manageInitInfo: UserManageInitEntity?){}

    protected open fun initCompanyManage(manageInitInfo: UserManageInitEntity?){}

    /**
     * 获取管理侦听器
     */
    protected fun getListener(): ManageListener? {
        // Returns the first MgFragment among the activity's top-level fragments, or null when
        // detached or none is found.
        activity?.let { fragmentActivity ->
            val fragments = fragmentActivity.supportFragmentManager.fragments
            if (fragments.size > 0) {
                for (fragment in fragments) {
                    if (fragment is MgFragment) {
                        return fragment as ManageListener?
                    }
                }
            }
            return null
        } ?: return null
    }
}
