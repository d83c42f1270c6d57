/*
 * Holds the version-update answer. It has code and msg, plus data describing the new build: its
 * number, display name, download address, md5 of the file and an HTML change note.
 */
package com.example.yinleme.wannianli.bean;

/**
 * 版本升级: {"code":1,"msg":"...","data":{"version_code":15,"version_name":"3.3",
 * "downloadurl":"...","md5":"...","content":"<p>...</p>"}}
 */
public class UpDataBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The build number as an int, 0 when the key is absent, so it can be compared numerically
         * with an installed version code.
         */
        private int version_code;
        private String version_name;
        private String downloadurl;
        private String md5;
        /**
         * HTML markup such as <p>...</p>, not plain text, so it needs rendering as HTML to show
         * cleanly.
         */
        private String content;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getMd5() {
            return md5;
        }

        public String getContent() {
            return content;
        }
    }
}
