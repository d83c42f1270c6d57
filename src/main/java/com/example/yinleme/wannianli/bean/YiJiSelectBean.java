/*
 * Plain data holder: a title plus a list of ContentList items, each wrapping one text string; both
 * fields stay null until their setters are called.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * One group of 宜/忌 matters on the 吉日查询 screen: its title and its matters.
 */
public class YiJiSelectBean {

    private String title;
    private List<ContentList> contentListList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContentList> getContentListList() {
        return contentListList;
    }

    public void setContentListList(List<ContentList> contentListList) {
        this.contentListList = contentListList;
    }

    /**
     * Each ContentList wraps the text of a single matter in the group.
     */
    public static class ContentList {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
