/*
 * Holds hotel reminder data: an optional title, a list of content lines, a list of important
 * notices and a prompt flag. Three methods turn this into display forms: a one-line summary, a
 * list of RemindEntity items, and the content lines merged into one string. The list method reuses
 * that merged string for its first entry.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import com.base.app.core.model.entity.remind.RemindEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelRemindEntity {
    /**
     * IsPrompt is only stored; none of the formatting methods below read it.
     */
    private boolean
            /**
             * 是否需要阅读提醒
             */
            IsPrompt;
    private String
            /**
             * 提醒标题
             */
            Title;
    private List<String>
            /**
             * 提醒内容
             */
            Contents;
    private List<HotelImportantNoticeEntity>
            /**
             * 重要敬告
             */
            ImportantNotices;

    /**
     * Builds a one-line summary from the first available entry only, with contents taking priority
     * over notices. A non-empty title or category is put in front with ": ". Example: Title "Tip"
     * and Contents ["A","B"] give "Tip: A"; with no contents and a first notice of category "C"
     * and text "T", the result is "C: T".
     */
    public String getRemindItemStr() {
        if (Contents != null && Contents.size() > 0) {
            if (StrUtil.isNotEmpty(Title)) {
                return Title + ": " + Contents.get(0);
            } else {
                return Contents.get(0);

            }
        }

        if (ImportantNotices != null && ImportantNotices.size() > 0) {
            HotelImportantNoticeEntity item = ImportantNotices.get(0);
            if (StrUtil.isNotEmpty(item.getCategory())) {
                return item.getCategory() + ": " + item.getText();
            } else {
                return item.getText();
            }
        }
        // Neither list has entries, so the summary is empty rather than null.
        return "";
    }

    /**
     * 获取所有提醒事项列表
     *
     * @return 提醒List
     */
    public List<RemindEntity> getRemindList() {
        List<RemindEntity> remindList = new ArrayList<>();
        if (Contents != null && Contents.size() > 0) {
            // All content lines are folded into a single reminder under the title, while each
            // notice below becomes its own entry. With contents and three notices, the list
            // therefore holds four items.
            remindList.add(new RemindEntity(Title, getContentStr()));
        }
        if (ImportantNotices != null && ImportantNotices.size() > 0) {

            for (HotelImportantNoticeEntity item : ImportantNotices) {
                remindList.add(new RemindEntity(item.getCategory(), item.getText()));
            }
        }
        return remindList;
    }

    /**
     * 获取内容
     *
     * @return 提醒内容
     */
    public String getContentStr() {
        // A single line is returned as is. Several lines each get a leading "." and are separated
        // by newlines, e.g. ["A","B"] gives ".A\n.B". A null or empty list gives "".
        if (Contents != null && Contents.size() == 1) {
            return Contents.get(0);
        } else if (Contents != null && Contents.size() > 0) {
            StringBuilder remindContent = new StringBuilder();
            for (int i = 0; i < Contents.size(); i++) {
                if (i > 0) {
                    remindContent.append("\n");
                }
                remindContent.append(".").append(Contents.get(i));
            }
            return remindContent.toString();
        }
        return "";
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public boolean isPrompt() {
        return IsPrompt;
    }

    public void setPrompt(boolean prompt) {
        this.IsPrompt = prompt;
    }

    public List<String> getContents() {
        return Contents;
    }

    public void setContents(List<String> contents) {
        this.Contents = contents;
    }

    public List<HotelImportantNoticeEntity> getImportantNotices() {
        return ImportantNotices;
    }

    public void setImportantNotices(List<HotelImportantNoticeEntity> importantNotices) {
        this.ImportantNotices = importantNotices;
    }
}
