/*
 * Holds a hotel reminder, made of a title with content lines plus a list of important notices, and
 * formats it for display. It can produce a one-line summary, a joined content string or a list of
 * RemindEntity items, without changing any field.
 */
package com.base.app.core.model.entity.hotel.other;

import com.base.app.core.model.entity.remind.RemindEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class HotelRemindEntity {

    private String Title;
    private List<HotelImportantNoticeEntity> ImportantNotices;
    private List<String> Contents;
    private boolean IsPrompt;

    public String getContentStr() {
        // One line is returned as is. Several are joined by newlines, each prefixed with ".";
        // ["a", "b"] gives ".a\n.b". A null or empty list gives "".
        if (Contents != null && Contents.size() == 1) {
            return Contents.get(0);
        } else if (Contents != null && Contents.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < Contents.size(); i++) {
                if (i > 0) {
                    sb.append("\n");
                }
                sb.append(".");
                sb.append(Contents.get(i));
            }
            return sb.toString();
        }
        return "";
    }

    public List<String> getContents() {
        return Contents;
    }

    public List<HotelImportantNoticeEntity> getImportantNotices() {
        return ImportantNotices;
    }

    /**
     * Prefers the first content line, prefixed by the title when set. Otherwise it uses the first
     * notice, prefixed by its category when set, and returns "" when both lists are empty.
     */
    public String getRemindItemStr() {
        if (Contents != null && Contents.size() > 0) {
            if (StringUtils.isNotEmpty(Title)) {
                return Title + ": " + Contents.get(0);
            } else {
                return Contents.get(0);
            }
        } else if (ImportantNotices != null && ImportantNotices.size() > 0) {
            HotelImportantNoticeEntity tipItemEntity = ImportantNotices.get(0);
            if (StringUtils.isNotEmpty(tipItemEntity.getCategory())) {
                return tipItemEntity.getCategory() + ": " + tipItemEntity.getText();
            } else {
                return tipItemEntity.getText();
            }
        }
        return "";
    }

    /**
     * Gives one entry for the title with all contents joined by getContentStr, then one entry per
     * notice in list order; both lists null or empty give an empty list.
     */
    public List<RemindEntity> getRemindList() {
        List<RemindEntity> remindList = new ArrayList<>();
        //标题
        if (Contents != null && Contents.size() > 0) {
            remindList.add(new RemindEntity(Title, getContentStr()));
        }
        //重要信息
        if (ImportantNotices != null && ImportantNotices.size() > 0) {
            for (HotelImportantNoticeEntity tipItemEntity : ImportantNotices) {
                remindList.add(new RemindEntity(tipItemEntity.getCategory(), tipItemEntity.getText()));
            }
        }
        return remindList;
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

    public void setImportantNotices(List<HotelImportantNoticeEntity> importantNotices) {
        ImportantNotices = importantNotices;
    }

    public void setPrompt(boolean prompt) {
        IsPrompt = prompt;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
