package com.base.hs.net.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Rx helpers of the network layer: work on the io thread, results on the main thread.
 */
object RxUtils {

    /** Subscribes upstream on the io scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T : Any> rxSchedulerHelper(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /** Runs action once on the main thread after delay milliseconds. */
    @JvmStatic
    fun timer(delay: Long, action: () -> Unit): Disposable =
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    /** Runs action on the main thread every period milliseconds, first after one period. */
    @JvmStatic
    fun interval(period: Long, action: () -> Unit): Disposable =
        Observable.interval(period, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { action() }

    /** Runs a save on the io thread; its result is not waited for. */
    @JvmStatic
    fun saveData(action: () -> Unit): Disposable =
        Observable.fromCallable { action() }.subscribeOn(Schedulers.io()).subscribe({}, {})
}
