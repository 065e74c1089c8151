/*
 * Represents one tutorial item for a list adapter that shows several item kinds. It implements
 * MultiItemEntity, and getItemType returns the public itemType field, which the adapter uses to
 * tell item kinds apart. The other members are plain getters and setters, except getCoverUrl,
 * which parses the stored cover value instead of returning it directly.
 */
package com.garvenex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONArray;
import org.json.JSONException;

public class BusinessSchool implements MultiItemEntity {

    /**
     * notify_type and news_type are static and not final, so assigning either one changes it for
     * every instance. notify_type starts at 1 and news_type at 0.
     */
    public static int notify_type = 1;
    public static int news_type;
    private String id;
    /**
     * itemType defaults to 0, which equals news_type unless that static is reassigned, so a new
     * item counts as the news kind until itemType is set.
     */
    public int itemType;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private int tutorialType;

    public void setTutorialType(int tutorialType) {
        this.tutorialType = tutorialType;
    }

    public int getTutorialType() {
        return tutorialType;
    }

    private String coverUrl;

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * coverUrl may hold a JSON array whose first object has a "url" key. If parsing fails, the raw
     * string is returned. A parsable array whose first element is not an object yields an empty
     * string.
     */
    public String getCoverUrl() {
        try {
            JSONArray imgs = new JSONArray(coverUrl);
            // For example, [{"url":"a.png"}] returns a.png, [] returns an empty string, and
            // [{"x":1}] also returns an empty string because optString gives "" for a missing key.
            return imgs.optJSONObject(0) == null ? "" : imgs.optJSONObject(0).optString("url");
        } catch (JSONException e) {
            // The parse failure is only printed, so plain text such as a.png is returned as the
            // cover URL rather than treated as an error.
            e.printStackTrace();
            return coverUrl;
        }
    }

    private String tutorialTitle;

    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    public String getTutorialTitle() {
        return tutorialTitle;
    }

    private String tutorialContent;

    public void setTutorialContent(String tutorialContent) {
        this.tutorialContent = tutorialContent;
    }

    public String getTutorialContent() {
        return tutorialContent;
    }

    private String detailsUrl;

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    private String showStartTime;

    public void setShowStartTime(String showStartTime) {
        this.showStartTime = showStartTime;
    }

    public String getShowStartTime() {
        return showStartTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
