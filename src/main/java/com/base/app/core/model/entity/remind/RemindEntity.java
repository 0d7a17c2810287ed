package com.base.app.core.model.entity.remind;

import java.io.Serializable;

/**
 * One travel tip or booking reminder: a title, its text and whether it pops up by itself.
 * Written from its callers (the tip lists of RemindResult, BookRemindEntity, FlightRemindEntity,
 * HotelRemindEntity and the hotel order details, and the remind dialogs).
 */
public class RemindEntity implements Serializable {
    private String Title;
    private String Content;
    private boolean IsPrompt;

    public RemindEntity() {
    }

    public RemindEntity(String title, String content) {
        this.Title = title;
        this.Content = content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public boolean isPrompt() {
        return IsPrompt;
    }

    public void setPrompt(boolean prompt) {
        this.IsPrompt = prompt;
    }
}
