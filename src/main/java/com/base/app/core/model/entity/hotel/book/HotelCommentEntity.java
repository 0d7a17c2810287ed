/*
 * One guest comment on a hotel, held as strings: content, creation date, score, score description,
 * source name, source picture and title. getCreateTimeYMDHM derives a display date from the stored
 * creation date on each call, and no parsed value is cached.
 */
package com.base.app.core.model.entity.hotel.book;

import java.util.TimeZone;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

public class HotelCommentEntity {

    private String Content;
    private String CreateDate;
    private String Score;
    private String ScoreDesc;
    private String SourceName;
    private String SourcePictureUrl;
    private String Title;

    public String getContent() {
        return Content;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    /**
     * Parses CreateDate into milliseconds in the device's default time zone, then formats it with
     * the pattern yyyy-MM-dd. Despite the method name, the result holds only year, month and day,
     * with no hours or minutes. Because the default zone is read on every call, the same stored
     * date can show a different day on devices set to different zones.
     */
    public String getCreateTimeYMDHM() {
        return DateHelper.formatWithPattern(DateUtils.parseMillisInZone(CreateDate, TimeZone.getDefault()), "yyyy-MM-dd");
    }

    public String getScore() {
        return Score;
    }

    public String getScoreDesc() {
        return ScoreDesc;
    }

    public String getSourceName() {
        return SourceName;
    }

    public String getSourcePictureUrl() {
        return SourcePictureUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setScore(String score) {
        Score = score;
    }

    public void setScoreDesc(String scoreDesc) {
        ScoreDesc = scoreDesc;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public void setSourcePictureUrl(String sourcePictureUrl) {
        SourcePictureUrl = sourcePictureUrl;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
