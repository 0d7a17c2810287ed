/*
 * Holds a push alias and a tag list, both starting empty rather than null. getTagList offers the
 * tags as a set, and getTags hands out the live list.
 */
package com.base.app.core.model.entity.login;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JPushInfoEntity {
    private String Alias;
    private List<String> Tags;

    public JPushInfoEntity() {
        Alias = "";
        Tags = new ArrayList<>();
    }

    public String getAlias() {
        return Alias;
    }

    /**
     * Builds a new HashSet on each call, which drops duplicates and order: for example
     * ["a","b","a"] gives {"a","b"}. A null or empty list yields an empty set, and changing the
     * set does not touch Tags.
     */
    public Set<String> getTagList() {
        Set<String> tag = new HashSet<>();
        if (Tags != null && Tags.size() > 0) {
            for (String tags : Tags) {
                tag.add(tags);
            }
        }
        return tag;
    }

    public List<String> getTags() {
        // Replaces a null list, as left by setTags(null), with an empty one, so the result is
        // never null and items added to it are kept.
        if (Tags == null) {
            Tags = new ArrayList<>();
        }
        return Tags;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }
}
