/*
 * Keeps one process-wide list of Android activities so that other code can finish or flag groups
 * of them. All state sits in the static activityList, which every AppManager instance shares;
 * getAppManager lazily creates the singleton, and the constructor creates the list the first time
 * one is needed. Activities join through addActivity and leave through removeActivity. The other
 * methods walk that same list to finish screens by exact class, to finish all but MainActivity and
 * one given screen, to finish all but one screen and then start MainActivity, or to set a refresh
 * flag on the known order and approval screens.
 */
package com.zenvevan.melvelin.common;

import android.app.Activity;

import com.zenvevan.melvelin.activity.MainActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalApplyListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalFlightListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalHotelListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalIntlFlightListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalTrainListActivity;
import com.zenvevan.melvelin.activity.order.OrderApplyListActivity;
import com.zenvevan.melvelin.activity.order.OrderApplyNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightRefundListActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightRefundNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderHotelListActivity;
import com.zenvevan.melvelin.activity.order.OrderHotelNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderIntlFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderIntlFlightNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderTrainListActivity;
import com.zenvevan.melvelin.activity.order.OrderTrainNoteActivity;
import com.zenvevan.melvelin.util.IntentBus;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * @Package: com.zenvevan.melvelin.common
 * @description: Activity管理类,用于管理Activity队列
 */
public class AppManager {
    /**
     * Static, so every AppManager object reads and writes this same list; it is created only once,
     * by the first constructor call that finds it null.
     */
    private static List<Activity> activityList;
    private static AppManager instance;

    static {
        // Leaves the singleton unset, so the first getAppManager call builds it.
        instance = null;
    }

    /**
     * The constructor is public, but building another AppManager does not replace an existing
     * list, because the list is only created when it is still null.
     */
    public AppManager() {
        if (activityList == null) {
            activityList = new LinkedList<Activity>();
        }
    }

    /**
     * Synchronized on the class, so two threads cannot both create the first instance. A new
     * instance is also built when the list is null, and its constructor then creates the list
     * again.
     */
    public synchronized static AppManager getAppManager() {
        if (instance == null || activityList == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * @return List<Activity>
     * @description: 获取Activity队列
     */
    public List<Activity> getActivityList() {
        // Hands back the shared list itself, so changes a caller makes through it change the queue
        // that every other method walks.
        return activityList;
    }

    /**
     * @param activity
     * @return void
     * @description: 添加Activity到队列
     */
    public void addActivity(Activity activity) {
        // Nothing checks for duplicates, so adding the same activity twice leaves two entries in
        // the list.
        activityList.add(activity);
    }

    /**
     * @param activity
     * @return void
     * @description: 从队列移除Activity
     */
    public void removeActivity(Activity activity) {
        // List.remove takes out only the first matching entry and does nothing if the activity is
        // absent.
        activityList.remove(activity);
    }

    /**
     * @param clazz
     * @return void
     * @description: 结束队列中相应类型的Activity
     */
    public void removeActivity(Class<?>... clazz) {
        // A match needs getClass().equals, so subclasses of a given class are not finished. A
        // finished activity stays in the list until it is removed through removeActivity.
        for (Class<?> c : clazz) {
            for (final Activity ac : activityList)
                if (ac.getClass().equals(c))
                    ac.finish();
        }
    }

    /**
     * @param c
     * @return void
     * @description: 结束队列中除MainActivity和c以外的Activity
     */
    public void removeActivityToHome(Activity c) {
        // Observable.from walks the list in order when subscribe is called, with no scheduler. It
        // skips null entries, anything that is a MainActivity or a subclass of it, and c itself.
        Observable.from(getActivityList())
                .filter(ac -> ac != null && !(ac instanceof MainActivity) && ac != c)
                .subscribe(ac -> ac.finish());
    }

    /**
     * @param activity
     * @return void
     * @description: popToRoot
     */
    public void startMelvelin(Activity activity) {
        // Unlike removeActivityToHome, this also finishes any MainActivity already in the list, so
        // only the caller's activity is left running.
        Observable.from(getActivityList())
                .filter(ac -> ac != null && ac != activity)
                .subscribe(ac -> ac.finish());
        // The new MainActivity is started while activity is still running and can serve as the
        // launching context; activity is finished only after that.
        IntentBus.StartActivity(activity, MainActivity.class);
        activity.finish();
        // Sets the shared static mainType back to 0 once the app has returned to MainActivity.
        HSAppliction.mainType = 0;
    }

    /**
     * @param clazz
     * @return void
     * @description: 标记相应类型的Activity在显示时刷新
     */
    public void isUpdateWhenShow(Class<?>... clazz) {
        // Each class is matched by exact runtime class against every listed activity. A class that
        // none of the checks below handle matches nothing, so the call has no effect for it.
        for (Class<?> c : clazz) {
            for (final Activity ac : activityList) {
                if (ac.getClass().equals(c)) {
                    // Each screen type has its own isUpdateWhenShow field, so every type needs its
                    // own instanceof check and cast. For example, passing
                    // OrderHotelListActivity.class sets the flag on every listed
                    // OrderHotelListActivity and leaves the other screens unchanged.
                    if (ac instanceof OrderApplyListActivity) {
                        final OrderApplyListActivity activity = (OrderApplyListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof ApprovalApplyListActivity) {
                        final ApprovalApplyListActivity activity = (ApprovalApplyListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderApplyNoteActivity) {
                        final OrderApplyNoteActivity activity = (OrderApplyNoteActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderHotelListActivity) {
                        final OrderHotelListActivity activity = (OrderHotelListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof ApprovalHotelListActivity) {
                        final ApprovalHotelListActivity activity = (ApprovalHotelListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderHotelNoteActivity) {
                        final OrderHotelNoteActivity activity = (OrderHotelNoteActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderFlightListActivity) {
                        final OrderFlightListActivity activity = (OrderFlightListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderFlightRefundListActivity) {
                        final OrderFlightRefundListActivity activity = (OrderFlightRefundListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof ApprovalFlightListActivity) {
                        final ApprovalFlightListActivity activity = (ApprovalFlightListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderFlightNoteActivity) {
                        final OrderFlightNoteActivity activity = (OrderFlightNoteActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderFlightRefundNoteActivity) {
                        final OrderFlightRefundNoteActivity activity = (OrderFlightRefundNoteActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderIntlFlightListActivity) {
                        final OrderIntlFlightListActivity activity = (OrderIntlFlightListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof ApprovalIntlFlightListActivity) {
                        final ApprovalIntlFlightListActivity activity = (ApprovalIntlFlightListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderIntlFlightNoteActivity) {
                        final OrderIntlFlightNoteActivity activity = (OrderIntlFlightNoteActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof OrderTrainListActivity) {
                        final OrderTrainListActivity activity = (OrderTrainListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    if (ac instanceof ApprovalTrainListActivity) {
                        final ApprovalTrainListActivity activity = (ApprovalTrainListActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }

                    // This is the last handled type. A new screen that should refresh when it is
                    // shown needs a check of its own in this chain.
                    if (ac instanceof OrderTrainNoteActivity) {
                        final OrderTrainNoteActivity activity = (OrderTrainNoteActivity) ac;
                        activity.isUpdateWhenShow = true;
                    }
                }

            }
        }
    }

}
