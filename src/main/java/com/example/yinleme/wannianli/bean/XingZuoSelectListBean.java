package com.example.yinleme.wannianli.bean;

/**
 * One sign in the sign picker: its picture and its text.
 */
public class XingZuoSelectListBean {

    private int pic;
    private String text;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
