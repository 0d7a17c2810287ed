// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// An emoji: its drawable and the text that stands for it.
package com.hyphenate.helpdesk.emojicon;

public class Emojicon {

    private final int icon;
    private final String emojiText;

    public Emojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
