package com.zenvevan.melvelin.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html tag handler of the old app's rule pop-ups, missing from the tree; written from its callers,
 * which rename "span" to "customfont" first: a customfont tag whose style gives "color:#rrggbb"
 * colours its text.
 */
public class CustomTagHandler implements Html.TagHandler {

    private final Context context;
    private final Deque<Integer> starts = new ArrayDeque<>();
    private final Deque<String> colors = new ArrayDeque<>();

    public CustomTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"customfont".equalsIgnoreCase(tag)) return;
        if (opening) {
            starts.push(output.length());
            colors.push(readColor(xmlReader));
        } else if (!starts.isEmpty()) {
            int start = starts.pop();
            String color = colors.pop();
            if (color.length() > 0 && start < output.length()) {
                try {
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, output.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                    // an unknown colour leaves the text as it is
                }
            }
        }
    }

    /**
     * Reads the style attribute of the tag being opened from the parser's current attributes.
     */
    private String readColor(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) return "";
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            org.xml.sax.Attributes atts = (org.xml.sax.Attributes) attsField.get(element);
            String style = atts == null ? null : atts.getValue("style");
            if (style == null) return "";
            for (String part : style.split(";")) {
                String[] kv = part.split(":");
                if (kv.length == 2 && kv[0].trim().equalsIgnoreCase("color")) {
                    return kv[1].trim();
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no attributes available: no colour
        }
        return "";
    }
}
