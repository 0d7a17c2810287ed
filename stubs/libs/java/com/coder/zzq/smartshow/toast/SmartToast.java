// Stand-in for SmartShow's toast module (com.coder.zzq.smartshow.toast), which no Maven registry here
// serves. Toasts are grouped by tag: showing one cancels the toast still up under the same tag. Each
// toast comes from the provider set in setting() (its first TextView gets the message), or is a plain
// system toast when none is set; it is shown long, in the centre, on the main thread.
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

import java.util.HashMap;
import java.util.Map;

public class SmartToast {

    public interface ToastProvider {
        Toast provide(Object tag, Context context);
    }

    public static class Setting {
        private int defaultTag;
        private ToastProvider provider;

        public Setting defaultToastTag(int tag) {
            defaultTag = tag;
            return this;
        }

        public Setting toastProvide(ToastProvider provider) {
            this.provider = provider;
            return this;
        }
    }

    public static class TagToast {
        private final int tag;

        TagToast(int tag) {
            this.tag = tag;
        }

        public void showLongInCenter(final CharSequence msg) {
            if (Looper.myLooper() == Looper.getMainLooper()) show(msg);
            else new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }

        private void show(CharSequence msg) {
            Context context = SmartShow.getContext();
            if (context == null) return;
            Toast old = SHOWING.remove(tag);
            if (old != null) old.cancel();
            Toast toast = SETTING.provider == null ? null : SETTING.provider.provide(tag, context);
            TextView text = toast == null ? null : firstText(toast.getView());
            if (text == null) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            } else {
                text.setText(msg);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            SHOWING.put(tag, toast);
            toast.show();
        }
    }

    private static final Setting SETTING = new Setting();
    private static final Map<Integer, Toast> SHOWING = new HashMap<>();

    public static Setting setting() {
        return SETTING;
    }

    public static TagToast get(int tag) {
        return new TagToast(tag);
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
