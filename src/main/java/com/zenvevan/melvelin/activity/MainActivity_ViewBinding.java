/*
 * Binds MainActivity's annotated view fields: the constructor resolves each view id inside a root
 * view, the window's decor view by default, and assigns it to the matching field. unbind clears
 * those fields again, and the binding holds the target only between these two calls.
 */
package com.zenvevan.melvelin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so layout changes fail here.
    target.mainFl = Utils.findRequiredViewAsType(source, R.id.main_fl, "field 'mainFl'", FrameLayout.class);
    target.mainBottomFl = Utils.findRequiredViewAsType(source, R.id.main_bottom_fl, "field 'mainBottomFl'", FrameLayout.class);
    target.mainRbBottomHome = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_home, "field 'mainRbBottomHome'", RadioButton.class);
    target.mainRbBottomCheck = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_check, "field 'mainRbBottomCheck'", RadioButton.class);
    target.mainRbBottomOrder = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_order, "field 'mainRbBottomOrder'", RadioButton.class);
    target.mainRbBottomMe = Utils.findRequiredViewAsType(source, R.id.main_rb_bottom_me, "field 'mainRbBottomMe'", RadioButton.class);
    target.rgMainBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_bottomMenu, "field 'rgMainBottomMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFl = null;
    target.mainBottomFl = null;
    target.mainRbBottomHome = null;
    target.mainRbBottomCheck = null;
    target.mainRbBottomOrder = null;
    target.mainRbBottomMe = null;
    target.rgMainBottomMenu = null;
  }
}
