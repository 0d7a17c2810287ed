/*
 * Builds styled text by appending plain and coloured sections, in call order, to one
 * SpannableStringBuilder and then putting it on a TextView. create gives a fresh SpanBuilder, and
 * each add method returns that same builder so calls can be chained. showIn is the last step and
 * hands the accumulated text to the view.
 */
package com.zenvevan.melvelin.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds a text from sections, some of them coloured, for the old app's screens; missing from the
 * tree, written from its callers: TextSpanUtil.create(context).addSection(..).addForeColorSection(..).showIn(textView).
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
            // A null section is skipped rather than appended, so the chain carries on.
            if (text != null) builder.append(text);
            return this;
        }

        public SpanBuilder addSection(int textRes) {
            // Resolves the string through the builder's context, then follows the same
            // null-skipping path.
            return addSection(context.getString(textRes));
        }

        /**
         * Appends text in the colour of the given colour resource.
         */
        public SpanBuilder addForeColorSection(CharSequence text, int colorRes) {
            if (text == null) return this;
            // The start is read before appending so the span covers only the new text: with "Fare
            // " (5 chars) already held, appending "120" spans 5 to 8.
            int start = builder.length();
            builder.append(text);
            // EXCLUSIVE_EXCLUSIVE keeps text appended right after this span from taking its
            // colour.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpanBuilder addForeColorSection(int textRes, int colorRes) {
            // The string resource is resolved first, then coloured like a plain section.
            return addForeColorSection(context.getString(textRes), colorRes);
        }

        public void showIn(TextView textView) {
            textView.setText(builder);
        }
    }
}
