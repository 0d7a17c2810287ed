/*
 * Opens /person screens through ARouter using a singleton: the person main screen, the invoice
 * list and traveler management.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.lib.app.core.R;

import com.alibaba.android.arouter.launcher.ARouter;

public final class PersonRouter {

    public static final PersonRouter INSTANCE = new PersonRouter();

    public final void navigateToPersonMain(Context context) {
        // The flags reuse an existing top instance, clear the activities above it and allow
        // launching from a non-activity context, and the scale-enter transition is applied when it
        // opens.
        ARouter.getInstance().build("/person/MainPerson").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still).navigation(context);
    }

    public final void navigateInvoiceList() {
        ARouter.getInstance().build("/person/invoice/list").navigation();
    }

    public final void navigateTravelerManage() {
        ARouter.getInstance().build("/person/traveler/manage").navigation();
    }
}
