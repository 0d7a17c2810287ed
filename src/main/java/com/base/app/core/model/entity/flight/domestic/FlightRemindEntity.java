/*
 * Holds flight reminders either as multi-line Contents with a Title or as ready RemindEntity
 * items, and flattens them for display. getContentStr joins Contents into one text. getRemindList
 * puts that joined text and the Title in one entry ahead of RemindItems. getRemindItemStr gives a
 * one-line summary from the first entry only.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.remind.RemindEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

// 机票提醒
public class FlightRemindEntity {
    //需要打勾提醒
    private boolean IsPrompt;
    //多行
    private List<String> Contents;
    //单行
    private List<RemindEntity> RemindItems;
    //标题
    private String Title;

    public String getContentStr() {
        // 只有一个内容，直接返回
        if (Contents != null && Contents.size() == 1) {
            return Contents.get(0);
        } else if (Contents != null && Contents.size() > 0) {
            // With two or more entries, each one is prefixed with "." and the entries are
            // separated by newlines, so ["A","B"] gives ".A\n.B". A single entry gets no prefix,
            // and null or empty Contents give "".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < Contents.size(); i++) {
                if (i > 0) {
                    builder.append("\n");
                }
                builder.append(".");
                builder.append(Contents.get(i));
            }
            return builder.toString();
        }
        return "";
    }

    public List<String> getContents() {
        return Contents;
    }

    public String getRemindItemStr() {
        // Contents take priority: when they are present, RemindItems are ignored here even if
        // non-empty. Example: Title "Note" and Contents ["x","y"] give "Note: x".
        if (Contents != null && Contents.size() > 0) {
            //只取第一项
            if (StringUtils.isNotEmpty(Title)) {
                return Title + ": " + Contents.get(0);
            }
            return Contents.get(0);
        } else if (RemindItems != null && RemindItems.size() > 0) {
            // Only the first RemindItem is used, prefixed with its own title when that title is
            // non-empty.
            RemindEntity entity = RemindItems.get(0);
            if (StringUtils.isNotEmpty(entity.getTitle())) {
                return entity.getTitle() + ": " + entity.getContent();
            }
            return entity.getContent();
        }
        return "";
    }

    public List<RemindEntity> getRemindItems() {
        return RemindItems;
    }

    public List<RemindEntity> getRemindList() {
        List<RemindEntity> list = new ArrayList<>();
        // All of Contents becomes one combined entry built by getContentStr and placed before
        // every RemindItem, so the list may hold both kinds.
        if (Contents != null && Contents.size() > 0) {
            list.add(new RemindEntity(Title, getContentStr()));
        }
        if (RemindItems != null && RemindItems.size() > 0) {
            list.addAll(RemindItems);
        }
        return list;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isPrompt() {
        return IsPrompt;
    }

    public void setContents(List<String> contents) {
        Contents = contents;
    }

    public void setPrompt(boolean prompt) {
        IsPrompt = prompt;
    }

    public void setRemindItems(List<RemindEntity> remindItems) {
        RemindItems = remindItems;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
