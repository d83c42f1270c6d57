/*
 * Wraps a list of region trees under a single data field.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

public class CityPickerBean {

    public DataBean data;

    public static class DataBean {

        public List<AreasBean> areas;
    }
}
