// Stand-in for NewbieGuide (com.app.hubert.library), which no Maven registry here serves.
// show() lays the given guide layout over the activity's content on a dimmed layer that leaves the
// highlighted views clear; a tap removes it. Each label is shown once: it is recorded in the app's
// SharedPreferences when the guide is shown.
package com.app.hubert.library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String label;
        private int layoutRes;
        private final List<View> views = new ArrayList<>();
        private final List<HighLight.Type> types = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addHighLight(View view, HighLight.Type type) {
            views.add(view);
            types.add(type);
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public void show() {
            if (activity == null || activity.isFinishing()) return;
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (label != null && prefs.getBoolean(label, false)) return;
            final ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) return;
            if (label != null) prefs.edit().putBoolean(label, true).apply();
            final GuideLayer layer = new GuideLayer(activity, views, types);
            if (layoutRes != 0) LayoutInflater.from(activity).inflate(layoutRes, layer, true);
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content.removeView(layer);
                }
            });
            content.addView(layer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    // The dim layer: everything but the highlighted views' shapes is painted over.
    static class GuideLayer extends FrameLayout {
        private final List<View> views;
        private final List<HighLight.Type> types;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private final int[] own = new int[2];
        private final int[] at = new int[2];

        GuideLayer(Context context, List<View> views, List<HighLight.Type> types) {
            super(context);
            this.views = views;
            this.types = types;
            paint.setColor(Color.argb(0xB0, 0, 0, 0));
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(own);
            for (int i = 0; i < views.size(); i++) {
                View v = views.get(i);
                if (v == null || !v.isShown()) continue;
                v.getLocationInWindow(at);
                float l = at[0] - own[0], t = at[1] - own[1];
                rect.set(l, t, l + v.getWidth(), t + v.getHeight());
                switch (types.get(i)) {
                    case CIRCLE:
                        path.addCircle(rect.centerX(), rect.centerY(),
                                (float) Math.hypot(rect.width(), rect.height()) / 2, Path.Direction.CW);
                        break;
                    case OVAL:
                        path.addOval(rect, Path.Direction.CW);
                        break;
                    case ROUND_RECTANGLE:
                        float r = Math.min(rect.width(), rect.height()) / 10;
                        path.addRoundRect(rect, r, r, Path.Direction.CW);
                        break;
                    default:
                        path.addRect(rect, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
