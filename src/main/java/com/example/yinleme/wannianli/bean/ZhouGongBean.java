package com.example.yinleme.wannianli.bean;

/**
 * One entry of the 测算 grid: title, drawable and the page it opens.
 */
public class ZhouGongBean {

    private String title;
    private int drawable;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
