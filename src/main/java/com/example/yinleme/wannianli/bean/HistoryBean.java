package com.example.yinleme.wannianli.bean;

import java.util.List;

/**
 * 历史上的今天: {"error_code":0,"reason":"...","result":[{"des":"..."}, ...]}; error_code 0 is success.
 */
public class HistoryBean {

    /**
     * -1 until an answer sets it, so the empty bean of a failed request is not taken for success.
     */
    private int error_code = -1;
    private List<ResultBean> result;

    public int getError_code() {
        return error_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String des;

        public String getDes() {
            return des;
        }
    }
}
