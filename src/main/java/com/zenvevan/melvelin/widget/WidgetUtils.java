/*
 * Static helpers for showing and hiding the soft keyboard through InputMethodManager, and for
 * building platform AlertDialogs with one or two buttons. The shorter dialog overloads fill in
 * default Chinese title and button labels. They forward to the fullest overload, which wires each
 * button to an optional EventListenner.
 */
package com.zenvevan.melvelin.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class WidgetUtils {
    /**
     * Hides the keyboard for the window the view is attached to, using the view's window token.
     */
    public static void hideSoftInput(Context context, View v){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
    }

    /**
     * Variant for when the caller already holds the window token.
     */
    public static void hideSoftInput(Context context, IBinder v){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v, 0); // 隐藏键盘
    }

    public static void showSoftInput(Context ctx, View view) {
        InputMethodManager inputManager =
                (InputMethodManager) ctx
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    public static void showAlertDialog(Context context, String msg){
        showAlertDialog(context, "提示", msg, "确定");
    }

    public static void showAlertDialog(Context context, String title, CharSequence msg, String btnTitle){
        showAlertDialog(context, title, msg, btnTitle, null);
    }

    /**
     * Shows the dialog at once and returns nothing. The platform dismisses it after the button is
     * pressed, and the listener, if non-null, runs from the click callback.
     */
    public static void showAlertDialog(Context context, String title, CharSequence msg, String btnTitle, final EventListenner event){

        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(btnTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (event!=null){
                            event.doAction();
                        }
                    }
                })
                .show();
    }

    /**
     * The argument order differs from the seven-argument overload, where the title and button
     * names come before the message.
     */
    public static android.app.AlertDialog alertDialogWithTwoBtns(Context context, CharSequence msg, final EventListenner doPositive, final EventListenner doNegative){

        return alertDialogWithTwoBtns(context,"提示","确定","取消",msg,doPositive,doNegative);

    }

    public static android.app.AlertDialog alertDialogWithTwoBtns(Context context, CharSequence msg, String confirmTitle, String cancelTitle, final EventListenner doPositive, final EventListenner doNegative){

        return alertDialogWithTwoBtns(context,"提示",confirmTitle,cancelTitle,msg,doPositive,doNegative);

    }

    /**
     * Returns the already shown dialog so the caller can dismiss it. Either button closes the
     * dialog even when its listener is null; only a non-null listener runs.
     */
    public static android.app.AlertDialog alertDialogWithTwoBtns(Context context, String title, String positiveBtnName, String negativeBtnName, CharSequence msg, final EventListenner doPositive, final EventListenner doNegative){

        return new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveBtnName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (doPositive!=null){
                            doPositive.doAction();
                        }
                    }
                })
                .setNegativeButton(negativeBtnName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (doNegative!=null){
                            doNegative.doAction();
                        }
                    }
                })
                .show();
    }



    /**
     * Action run when a dialog button is pressed.
     */
    public interface EventListenner {
        public void doAction();
    }

}
