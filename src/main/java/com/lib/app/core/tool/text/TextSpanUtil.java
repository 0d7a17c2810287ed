package com.lib.app.core.tool.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds a text from sections (plain, coloured, resized, styled) and shows it in a TextView; missing
 * from the tree, written from its callers:
 * TextSpanUtil.create(context).addSection(..).addForeColorSection(..).addRelSizeSection(..).addStyleSection(..).showIn(textView).
 */
public class TextSpanUtil {

    public static SpanBuilder create(Context context) {
        return new SpanBuilder(context);
    }

    public static class SpanBuilder {
        private final Context context;
        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        public SpanBuilder(Context context) {
            this.context = context;
        }

        public SpanBuilder addSection(CharSequence text) {
            if (text != null) builder.append(text);
            return this;
        }

        public SpanBuilder addSection(int textRes) {
            return addSection(context.getString(textRes));
        }

        /**
         * Appends text in the colour of the given colour resource.
         */
        public SpanBuilder addForeColorSection(CharSequence text, int colorRes) {
            return addSpanSection(text, new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)));
        }

        /**
         * Appends text scaled by the given factor of the view's text size.
         */
        public SpanBuilder addRelSizeSection(CharSequence text, float proportion) {
            return addSpanSection(text, new RelativeSizeSpan(proportion));
        }

        /**
         * Appends text in the given Typeface style (Typeface.BOLD, ...).
         */
        public SpanBuilder addStyleSection(CharSequence text, int style) {
            return addSpanSection(text, new StyleSpan(style));
        }

        private SpanBuilder addSpanSection(CharSequence text, Object span) {
            if (text == null) return this;
            int start = builder.length();
            builder.append(text);
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void showIn(TextView textView) {
            textView.setText(builder);
        }
    }
}
