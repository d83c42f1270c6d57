/*
 * Answers questions about file kinds using slash-joined extension strings. It tells whether an
 * extension belongs to a known group, which extensions a feature accepts, whether a document can
 * be previewed, and which MIME type a path maps to. Most checks upper-case both sides and test
 * substring containment, so ".docx" matches the word group whatever its case. Feature titles match
 * by exact text, and a file's source is decided by path checks in SearchFileManger.
 */
package com.example.yinleme.wannianli.manager;

import com.example.yinleme.wannianli.utils.MyUtils;

/**
 * 文件图标管理类
 */

public class FilesImageManager {

    private static volatile FilesImageManager mInstance;
    /**
     * Each group lists extensions separated by "/" with the leading dot kept, so the containment
     * checks can take a ".ext" string directly.
     */
    public static String pdf = ".pdf";
    public static String word = ".doc/.docx/.wps";
    public static String ppt = ".ppt/.pptx/.dps";
    public static String excel = ".xls/.xlsx/.et";
    public static String txt = ".txt";
    public static String book = ".epub/.mobi/.txt/.pdf/.docx";
    public static String cad = ".dwg/.dxf";
    public static String video = ".mp4/.wmv/.avi/.mov/.flv/.m4v/.mkv/.mpg/.rmvb/.3gp/.asf/.mov/.rm/.vob";
    public static String html = ".html";
    public static String yasuo = ".zip/.rar/.arj/.gz/.z";
    public static String audio = ".mp3/.mqcc/.m4a/.mpeg/.wma/.aac/.ra/.rm/.rmx/.cda/.wav/.midi/.ogg/.ape/.flac";
    public static String image = ".jpg/.jpeg/.png/.bmp/.wmf/.tif/.gif/.emf/.ico/.heic";

    private String[] pdfTitleList = new String[]{"PDF转Word", "PDF转Excel", "PDF转PPT", "PDF转Html", "PDF转图片", "PDF转TXT", "PDF拆分", "PDF压缩", "PDF解密", "PDF图片获取", "PDF旋转", "PDF转CAD"};

    private FilesImageManager() {
    }

    /**
     * 判断为系统未记录文件
     */
    public boolean otherFile(String type) {
        // Returns true only when the type is found in none of six groups: word, pdf, excel, ppt,
        // txt and yasuo. Example: ".mp4" gives true and ".DOCX" gives false. A fragment such as
        // "oc" also gives false, since it occurs inside ".DOC". A null type throws
        // NullPointerException.
        if (!word.toUpperCase().contains(type.toUpperCase()) &&
                !pdf.toUpperCase().contains(type.toUpperCase()) &&
                !excel.toUpperCase().contains(type.toUpperCase()) &&
                !ppt.toUpperCase().contains(type.toUpperCase()) &&
                !txt.toUpperCase().contains(type.toUpperCase()) &&
                !yasuo.toUpperCase().contains(type.toUpperCase())) {
            return true;
        }
        return false;
    }

    /**
     * 获取文件后缀名
     *
     * @param titleText
     * @return
     */
    public String getEndName(String titleText) {
        String endName = "";
        // Maps a lower-case feature key to the upper-cased extension list it accepts. An unknown
        // key yields an empty string, and a null key throws NullPointerException. Example:
        // "wordtopdf" gives ".DOC/.DOCX/.WPS".
        switch (titleText) {
            case "pdftoword":
            case "pdftocad":
            case "pdftoppt":
            case "pdftohtml":
            case "pdftotxt":
            case "pdftoimage":
            case "pdftoexcel":
            case "pdfgetimage":
            case "pdfmerge":
            case "pdfcompress":
            case "pdfchaifen":
            case "pdfdecode":
            case "pdfrotate":
                endName = pdf.toUpperCase();
                break;
            case "wordtopdf":
            case "wordtoimage":
            case "wordcompress":
                endName = word.toUpperCase();
                break;
            case "ppttopdf":
            case "ppttoimage":
            case "pptcompress":
                endName = ppt.toUpperCase();
                break;
            case "exceltopdf":
            case "exceltoimage":
                endName = excel.toUpperCase();
                break;
            case "txttopdf":
                endName = txt.toUpperCase();
                break;
            case "xpstopdf":
                endName = ".XPS";
                break;
            case "wpstopdf":
                endName = ".WPS";
                break;
            case "cadtopdf":
            case "cadtodwf":
            case "cadtoimage":
            case "cadbanben":
                endName = cad.toUpperCase();
                break;
            case "videocompress":
                endName = video.toUpperCase();
                break;
            case "fileread":
                // Joins the four office groups with ".epub/.txt", giving
                // ".PDF/.DOC/.DOCX/.WPS/.PPT/.PPTX/.DPS/.XLS/.XLSX/.ET/.EPUB/.TXT".
                endName = (pdf + "/" + word + "/" + ppt + "/" + excel + "/" + ".epub/.txt").toUpperCase();
                break;
            case "booktopdf":
                endName = (".epub/.mobi/.txt/.docx").toUpperCase();
                break;
            case "booktoword":
                endName = (".epub/.mobi/.txt/.pdf").toUpperCase();
                break;
            case "bookgeshi":
                endName = book.toUpperCase();
                break;
            case "booktotxt":
                endName = (".epub/.mobi/.pdf/.docx").toUpperCase();
                break;
        }
        return endName;
    }

    /**
     * 是否可浏览的文档类型
     *
     * @param endName
     * @return
     */
    public boolean isYulanType(String endName) {

        // Unlike isYulan, this list also holds ".html", so ".html" is true here and false there.
        return (pdf + "/" + word + "/" + ppt + "/" + excel + "/" + html + "/" + ".epub/.txt").toUpperCase().contains(endName.toUpperCase());
    }

    public static FilesImageManager getInstance() {
        if (mInstance == null) {
            synchronized (FilesImageManager.class) {
                if (mInstance == null) {
                    mInstance = new FilesImageManager();
                }
            }
        }
        return mInstance;
    }

    public String cheFileOrigin(String path) {
        // Checks run in order and the first match wins, so a path matching several sources gets
        // the earlier label. No match gives the fallback label.
        if (SearchFileManger.isWxpath(path)) {
            return "来自微信";
        } else if (SearchFileManger.isQQpath(path)) {
            return "来自QQ";
        } else if (SearchFileManger.isDingDingpath(path)) {
            return "来自钉钉";
        }
        return "来自其他";
    }

    /**
     * 可以浏览的文档类型
     *
     * @param endName
     * @return
     */
    public boolean isYulan(String endName) {
        // Tests each group separately with the same containment rule: ".epub" and ".txt" pass,
        // ".html" does not.
        return (word.toUpperCase().contains(endName.toUpperCase()) ||
                ppt.toUpperCase().contains(endName.toUpperCase()) ||
                excel.toUpperCase().contains(endName.toUpperCase()) ||
                txt.toUpperCase().contains(endName.toUpperCase()) ||
                pdf.toUpperCase().contains(endName.toUpperCase()) ||
                (".epub").toUpperCase().contains(endName.toUpperCase()));
    }

    /**
     * 结果不支持预览的功能
     */
    public boolean isNoYulan(String title) {
        // Matches titles exactly and case-sensitively, so any other title returns false, including
        // one that differs only in letter case.
        return "PDF转Html".equals(title) || "PDF转CAD".equals(title) ||
                "视频压缩".equals(title) || "PDF拆分".equals(title)
                || "CAD转DWF".equals(title) || "CAD版本转换".equals(title);
    }

    /**
     * 是否保存图片
     *
     * @param title
     * @return
     */
    public boolean isSaveImage(String title) {
        // Lists the features that output images, matched by exact title as in isNoYulan.
        return "PDF转图片".equals(title) || "PDF图片获取".equals(title) ||
                "Word转图片".equals(title) || "PPT转图片".equals(title)
                || "Excel转图片".equals(title);
    }

    /**
     * 获取文件类型
     *
     * @param path
     * @return
     */
    public String getType(String path) {
        String type;
        String name = MyUtils.getFileType(path);
        switch (name) {
            case "pdf":
                type = "application/pdf";
                break;
            case "doc":
                type = "application/msword";
                break;
            case "docx":
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "wps":
                type = "application/vnd.ms-works";
                break;
            case "xls":
            case "et":
                type = "application/vnd.ms-excel";
                break;
            case "xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "ppt":
            case "dps":
                type = "application/vnd.ms-powerpoint";
                break;
            case "pptx":
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case "txt":
            // epub is reported as plain text here, the same MIME type as txt.
            case "epub":
                type = "text/plain";
                break;
            case "html":
                type = "text/html";
                break;
            case "z":
                type = "application/x-compress";
                break;
            case "zip":
                type = "application/x-zip-compressed";
                break;
            default:
                type = "*/*";
                break;
        }
        return type;
    }

    //文件头
    public static String[] imageHead = new String[]{"FFD8FF", "FFD8FFE000", "FFD8FFFE00",
            "89504E", "89504E47", "89504E470D0A", "89504E470D0A1A0A", "424D3E", "01000900",
            "010009000003", "02000900", "D7CDC69A", "49492A", "49492A00", "4D4D002A", "4D4D2A",
            "4D4D002B", "47494638", "474946383761", "474946383961", "0100000058000000", "0000010000",
            "0000010001002020"};

    public static String[] videoHead = new String[]{
            "000000206674797069736F6D", "00000018667479706D703432", "0000001C6674797069736F6D", "000000186674797033677035",
            "00000020667479706973", "00000020667479706d70", "000000186674797033677035",
            "3026B2758E66CF11A6D900AA0062CE6C", "3026B2", "41564920", "6D646174", "6D6F6F76",
            "000077", "00000F", "464C5601", "00000020667479704D34412000000000", "1A45DFA3934282886D6174726F736B61", "000001BA", "000001B3", "2E524D46",
            "000000nn66747970336770", "3026B2758E66CF11", "2E524D", "000001BA", "435753", "465753"
    };
}
