/*
 * Holds a booking reminder as a title, plain content lines and a list of ready-made reminder
 * items, and turns these into display text. getContentStr joins the content lines,
 * getRemindItemStr picks a one-line summary, and getRemindList merges both sources into one list
 * with the content-derived item first.
 */
package com.base.app.core.model.entity.other;

import com.base.app.core.model.entity.remind.RemindEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class BookRemindEntity {
    private List<String> Contents;
    private String Title;
    private boolean IsPrompt;
    private List<RemindEntity> RemindItems;

    /**
     * One content line is returned unchanged. Two or more lines each get a leading dot and are
     * separated by newlines, so ["a","b"] becomes ".a", a newline, then ".b". A null or empty list
     * gives an empty string.
     */
    public String getContentStr() {
        if (Contents != null && Contents.size() == 1)
            return Contents.get(0);

        if (Contents != null && Contents.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < Contents.size(); i++) {
                if (i > 0)
                    sb.append("\n");
                sb.append(".").append(Contents.get(i));
            }
            return sb.toString();
        }
        return "";
    }

    public List<String> getContents() {
        return Contents;
    }

    /**
     * Content lines take priority over RemindItems, and only the first line or item is used. It is
     * prefixed by its title and ": " when that title is non-empty.
     */
    public String getRemindItemStr() {
        if (Contents != null && Contents.size() > 0) {
            if (StringUtils.isNotEmpty(Title)) {
                return Title + ": " + Contents.get(0);
            }

            return Contents.get(0);
        }

        if (RemindItems != null && RemindItems.size() > 0) {
            RemindEntity regardEntity = RemindItems.get(0);
            if (StringUtils.isNotEmpty(regardEntity.getTitle())) {
                return regardEntity.getTitle() + ": " + regardEntity.getContent();
            }
            return regardEntity.getContent();
        }

        return "";
    }

    public List<RemindEntity> getRemindItems() {
        return RemindItems;
    }

    /**
     * Builds a new list on each call, so adding to or removing from the result leaves RemindItems
     * unchanged. Content lines become a single RemindEntity built from Title and getContentStr,
     * placed before every entry of RemindItems.
     */
    public List<RemindEntity> getRemindList() {
        List<RemindEntity> reminds = new ArrayList<>();

        if (Contents != null && Contents.size() > 0) {
            reminds.add(new RemindEntity(Title, getContentStr()));
        }

        if (RemindItems != null && RemindItems.size() > 0) {
            reminds.addAll(RemindItems);
        }
        return reminds;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isPrompt() {
        return IsPrompt;
    }

    public void setContents(List<String> contents) {
        this.Contents = contents;
    }

    public void setPrompt(boolean prompt) {
        IsPrompt = prompt;
    }

    public void setRemindItems(List<RemindEntity> remindItems) {
        this.RemindItems = remindItems;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
