/*
 * Base presenter that holds its view weakly and ties coroutines and Rx subscriptions to the view's
 * lifetime. attachView stores the view. Subclasses launch coroutines on the main dispatcher and
 * register Rx disposables through addSubscribe. detachView cancels the job and clears those
 * subscriptions together.
 */
package com.lib.app.core.base.activity.mvp

import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.base.activity.view.IBaseView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * 抽象Presenter层基类
 */
open class BasePresenter<T: IBaseView> : AbsPresenter<T>, CoroutineScope {

    /**
     * Lazy, so the job is created on the first coroutine launch or in detachView; once cancelled,
     * any coroutine launched later in this scope is cancelled at once.
     */
    private val job by lazy { SupervisorJob() }//跟随Presenter摧毁一起取消，Supervisor层级下，子任务Job的异常错误不会影响整个作用域
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var mView: Reference<T>? = null//弱引用避免内存泄漏

    private val disposables = CompositeDisposable()

    /** Rx requests of the presenter; disposed with detachView. */
    fun addSubscribe(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun attachView(view: IBaseView) {
        mView = WeakReference(view) as Reference<T>
    }

    override fun detachView() {
        job.cancel() //取消协程
        // clear disposes the current subscriptions but keeps the container usable, so addSubscribe
        // still accepts new ones after detach.
        disposables.clear()
        if (mView != null) {
            mView?.clear()
            mView = null
        }
    }

    /**
     * Null once detachView has run or the view has been garbage collected, so callers must
     * null-check it.
     */
    val view: T?
        get() = mView?.get()

    /**
     * 如果View已銷毀返回false
     */
    protected val isViewAttach: Boolean
        get() = if (mView == null || mView?.get() == null) {
            false
        } else true

    companion object {
        /** The request code that presenters hand on, the same as HsConstant's. */
        const val REQUEST_CODE = HsConstant.REQUEST_CODE
        // 分页查询每页条数
        const val PAGE_SIZE = 20
    }
}
