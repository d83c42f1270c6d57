/*
 * Recursively walks a directory tree and collects files that pass a per-call filter built from a
 * slash-separated list of extensions, a minimum size, header-byte matching, or a directory-path
 * category. Each search method passes an anonymous FileFilter to listFiles that accepts every
 * directory, so subfolders come back alongside matching files; files are added to the result and
 * directories are searched again with the same arguments. The path helpers strip the file name
 * with getNoNamePath and test the folder path for package-style substrings; the qita checks are
 * the complement of those categories. getLastFile and checkFile work on the lists the searches
 * return.
 */
package com.example.yinleme.wannianli.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class SearchFileManger {

    /**
     * Returns the matching files in listFiles order, depth first; a missing folder gives an empty
     * list, and a plain file passed as folder is returned alone because listFiles yields null for
     * it.
     */
    public static List<File> searchFiles(File folder, final String fileEnd) {
        List<File> result = new ArrayList<File>();
        if (!folder.exists()) {
            return result;
        }
        if (folder.isFile())
            result.add(folder);
        // Directories must be accepted here or the recursion below would never reach them.
        File[] subFolders = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // 接受所有文件夹 待遍历
                if (file.isDirectory())
                    return true;
                // A file passes on its extension alone, or when its full path contains "video" in
                // any case and its header matches a known video signature.
                if (file.isFile() && checkFileNameEnd(file.getName(), fileEnd) || (file.isFile() && checkFileName(file.getAbsolutePath()) && isVideoMatch(file.getAbsolutePath()))) {
                    return true;
                }
                return false;
            }
        });
        // listFiles returns null for a non-directory or on an I/O error, so that case just leaves
        // the list as it is.
        if (subFolders != null) {
            for (File f : subFolders) {
                if (f.isFile()) {
                    result.add(f);
                } else {
                    result.addAll(searchFiles(f, fileEnd));
                }
            }
        }
        return result;
    }

    /**
     * Same walk as searchFiles, but the filter depends on type; an unknown type accepts only
     * directories, so the result can only come from deeper matching files, and a null type throws
     * NullPointerException at the switch.
     */
    public static List<File> searchImageFiles(File folder, final String fileEnd, final String type) {
        List<File> result = new ArrayList<File>();
        if (!folder.exists()) {
            return result;
        }
        if (folder.isFile())
            result.add(folder);
        File[] subFolders = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // 接受所有文件夹 待遍历
                if (file.isDirectory())
                    return true;
                switch (type) {
                    case "all":
                        // "all" needs both a size over 1024 bytes and a listed extension.
                        if (file.isFile() && checkImageSize(file) && checkFileNameEnd(file.getName(), fileEnd)) {
                            return true;
                        }
                        break;
                    case "QQ":
                    case "wx":
                    case "dingding":
                    case "weibo":
                        // These types accept any file over 1024 bytes that either has a listed
                        // extension or is recognized by MyUtils.isImageFile.
                        if (file.isFile() && checkImageSize(file) && checkFileNameEnd(file.getName(), fileEnd) || (file.isFile() && checkImageSize(file) && MyUtils.isImageFile(file.getAbsolutePath()))) {
                            return true;
                        }
                        break;
                    case "qita":
                        // The path test runs before isFile, so files under any folder matched by
                        // the category checks are dropped before the extension and header tests.
                        if (qitaImagePath(file.getAbsolutePath())) {
                            if (file.isFile() && checkImageSize(file) && checkFileNameEnd(file.getName(), fileEnd) || (file.isFile() && checkImageSize(file) && MyUtils.isImageFile(file.getAbsolutePath()))) {
                                return true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        if (subFolders != null) {
            for (File f : subFolders) {
                if (f.isFile()) {
                    result.add(f);
                } else {
                    result.addAll(searchImageFiles(f, fileEnd, type));
                }
            }
        }
        return result;
    }

    /**
     * Video counterpart of searchImageFiles, with the size floor raised to 10240 bytes and
     * MyUtils.checkVideo or isVideoMatch as the fallback test.
     */
    public static List<File> searchVideoFiles(File folder, final String fileEnd, final String type) {
        List<File> result = new ArrayList<File>();
        if (!folder.exists()) {
            return result;
        }
        if (folder.isFile())
            result.add(folder);
        File[] subFolders = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // 接受所有文件夹 待遍历
                if (file.isDirectory())
                    return true;
                switch (type) {
                    case "all":
                        if (file.isFile() && checkVideoSize(file) && checkFileNameEnd(file.getName(), fileEnd)) {
                            return true;
                        }
                        break;
                    case "QQ":
                    case "wx":
                    case "duan":
                    case "weibo":
                        if (file.isFile() && checkVideoSize(file) && checkFileNameEnd(file.getName(), fileEnd) || (file.isFile() && checkVideoSize(file) && MyUtils.checkVideo(file.getAbsolutePath()))) {
                            return true;
                        }
                        break;
                    case "qita":
                        // Excludes folders matched by isWxpath, isQQpath or isDuanShiPinpath, then
                        // falls back to header matching via isVideoMatch.
                        if (qitaVideoPath(file.getAbsolutePath())) {
                            if (file.isFile() && checkVideoSize(file) && checkFileNameEnd(file.getName(), fileEnd) || (file.isFile() && checkVideoSize(file) && isVideoMatch(file.getAbsolutePath()))) {
                                return true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        if (subFolders != null) {
            for (File f : subFolders) {
                if (f.isFile()) {
                    result.add(f);
                } else {
                    result.addAll(searchVideoFiles(f, fileEnd, type));
                }
            }
        }
        return result;
    }

    public static List<File> searchAudioFiles(File folder, final String fileEnd) {
        List<File> result = new ArrayList<File>();
        if (!folder.exists()) {
            return result;
        }
        if (folder.isFile())
            result.add(folder);
        File[] subFolders = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // 接受所有文件夹 待遍历
                if (file.isDirectory())
                    return true;
                // Audio files are filtered with checkImageSize, so the floor is 1024 bytes, plus a
                // listed extension.
                if (file.isFile() && checkImageSize(file) && checkFileNameEnd(file.getName(), fileEnd)) {
                    return true;
                }
                return false;
            }
        });
        if (subFolders != null) {
            for (File f : subFolders) {
                if (f.isFile()) {
                    result.add(f);
                } else {
                    result.addAll(searchAudioFiles(f, fileEnd));
                }
            }
        }
        return result;
    }

    /**
     * Keeps the file with the strictly greatest lastModified, so on a tie the earlier one wins;
     * returns null for an empty list or when every timestamp is 0.
     */
    public static File getLastFile(List<File> files) {
        long time = 0;
        File lastFile = null;
        for (File file : files) {
            if (file.lastModified() > time) {
                time = file.lastModified();
                lastFile = file;
            }
        }
        return lastFile;
    }

    /**
     * True when the file's modification time is within 5000 ms of time in either direction, e.g.
     * time 10000 and lastModified 14999 gives 4999 and true, while 15000 gives false.
     */
    public static boolean checkFile(File file, long time) {
        MyLogUtils.d("SearchFileManger", "file.lastModified=" + file.lastModified() + "/time=" + time);
        if (Math.abs(time - file.lastModified()) < 5 * 1000)
            return true;
        else
            return false;
    }

    /**
     * Case-insensitive substring test; the caller passes the absolute path, so a folder named
     * "Video" also matches.
     */
    private static boolean checkFileName(String fileName) {
        String video = "video";
        if (fileName.toUpperCase().contains(video.toUpperCase()))
            return true;
        return false;
    }

    /**
     * Compares the 8-byte header string against each entry of FilesImageManager.imageHead, first
     * whole and then with 2, 4, 6 and 8 characters cut off the end, so shorter signatures can
     * match as prefixes.
     */
    public static boolean isImageMatch(String imagePath) {
        String fileHead = MyUtils.getFileHeader(imagePath, 8);
        if (!TextUtils.isEmpty(fileHead)) {
            for (int i = 0; i < FilesImageManager.imageHead.length; i++) {
                if (FilesImageManager.imageHead[i].toLowerCase().equals(fileHead.toLowerCase())) {
                    return true;
                }
                // All comparisons are lower-cased so header case does not matter.
                int num = fileHead.length() - 2;
                String mHead = fileHead.substring(0, num);
                if (FilesImageManager.imageHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }
                num = fileHead.length() - 4;
                mHead = fileHead.substring(0, num);

                if (FilesImageManager.imageHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }

                num = fileHead.length() - 6;
                mHead = fileHead.substring(0, num);
                if (FilesImageManager.imageHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }
                num = fileHead.length() - 8;
                mHead = fileHead.substring(0, num);
                if (FilesImageManager.imageHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Reads 16 bytes of header and tries each videoHead entry against the full string and against
     * prefixes shortened by 8, 10, 16, 24 and 26 characters; for a 32-character header those
     * prefixes are 24, 22, 16, 8 and 6 characters long.
     */
    public static boolean isVideoMatch(String videoPath) {
        String fileHead = MyUtils.getFileHeader(videoPath, 16);
        if (!TextUtils.isEmpty(fileHead)) {
            for (int i = 0; i < FilesImageManager.videoHead.length; i++) {
                if (FilesImageManager.videoHead[i].toLowerCase().equals(fileHead.toLowerCase())) {
                    return true;
                }
                int num = fileHead.length() - 8;
                String mHead = fileHead.substring(0, num);
                if (FilesImageManager.videoHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }
                num = fileHead.length() - 10;
                mHead = fileHead.substring(0, num);

                if (FilesImageManager.videoHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }
                num = fileHead.length() - 16;
                mHead = fileHead.substring(0, num);
                if (FilesImageManager.videoHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }
                num = fileHead.length() - 24;
                mHead = fileHead.substring(0, num);
                if (FilesImageManager.videoHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }
                num = fileHead.length() - 26;
                mHead = fileHead.substring(0, num);
                if (FilesImageManager.videoHead[i].toLowerCase().equals(mHead.toLowerCase())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The extension is taken from the last dot and keeps that dot, so fileEnd entries must include
     * it: "a.JPG" gives ".JPG", which matches ".jpg/.png" case-insensitively; a name without a dot
     * never matches.
     */
    private static boolean checkFileNameEnd(String fileName, String fileEnd) {
        String[] fileEnds = null;
        if (fileName.contains(".")) {
            fileEnds = fileEnd.split("/");
            String name = fileName.substring(fileName.lastIndexOf("."), fileName.length());
            for (int j = 0; j < fileEnds.length; j++) {
                if (name.toLowerCase().equals(fileEnds[j].toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Strictly greater than 1024 bytes, so a file of exactly 1024 bytes is rejected.
     */
    private static boolean checkImageSize(File file) {
        long fileSize = FileUtils.getLength(file);
        if (fileSize > 1024)
            return true;
        else
            return false;
    }

    /**
     * Strictly greater than 10240 bytes.
     */
    private static boolean checkVideoSize(File file) {
        long fileSize = FileUtils.getLength(file);
        if (fileSize > 1024 * 10)
            return true;
        else
            return false;
    }

    /**
     * True only when the folder path matches none of the chat and recording categories.
     */
    public static boolean qitaAudioPath(String path) {
        String path1 = getNoNamePath(path);
        if (!isWxpath(path1) && !isQQpath(path1) && !isRecordpath(path1)) {
            return true;
        }
        return false;

    }


    public static boolean qitaVideoPath(String path) {
        String path1 = getNoNamePath(path);
        if (!isWxpath(path1) && !isQQpath(path1) && !isDuanShiPinpath(path1)) {
            return true;
        }
        return false;

    }

    /**
     * Excludes the two chat categories plus two package-name folders tested directly, since
     * getNoNamePath already lower-cased the path.
     */
    public static boolean qitaImagePath(String path) {
        String path1 = getNoNamePath(path);
        if (!isWxpath(path1) && !isQQpath(path1) && !path1.contains("com.alibaba.android.rimet") && !path1.contains("com.sina.weibo")) {
            return true;
        }
        return false;
    }

    /**
     * Matches "record" or "sounds" anywhere in the folder part, not only in the last folder name.
     */
    public static boolean isRecordpath(String path) {
        String path1 = getNoNamePath(path);
        if (path1.toLowerCase().contains("record") || path1.toLowerCase().contains("sounds")) {
            return true;
        }
        return false;
    }

    /**
     * Either a package-style folder or the receive-folder name marks a path as this category.
     */
    public static boolean isQQpath(String path) {
        String path1 = getNoNamePath(path);
        if (path1.toLowerCase().contains("com.tencent.mobileqq") || path1.toLowerCase().contains("qqfile_recv")) {
            return true;
        }
        return false;
    }

    public static boolean isDingDingpath(String path) {
        String path1 = getNoNamePath(path);
        if (path1.toLowerCase().contains("com.alibaba.android.rimet")) {
            return true;
        }
        return false;
    }

    /**
     * Any of three substrings in the folder path is enough.
     */
    public static boolean isWxpath(String path) {
        String path1 = getNoNamePath(path);
        if (path1.toLowerCase().contains("com.tencent.mm") || path1.toLowerCase().contains("micromsg") || path1.toLowerCase().contains("weixin")) {
            return true;
        }
        return false;
    }


    /**
     * Keeps everything up to and including the last slash, lower-cased, so "/A/B/c.mp4" becomes
     * "/a/b/"; a path with no slash gives an empty string, which none of the category checks
     * match.
     */
    public static String getNoNamePath(String path) {
        return path.substring(0, path.lastIndexOf("/") + 1).toLowerCase();
    }

    /**
     * Matches any of five package-style folder names; qitaVideoPath uses this to drop such folders
     * from the "qita" video search.
     */
    public static boolean isDuanShiPinpath(String path) {
        String path1 = getNoNamePath(path);
        if (path1.toLowerCase().contains("com.ss.android.ugc.live") || path1.toLowerCase().contains("com.tencent.weishi")
                || path1.toLowerCase().contains("com.smile.gifmaker") || path1.toLowerCase().contains("com.ss.android.article.video")
                || path1.toLowerCase().contains("com.ss.android.ugc.aweme")) {
            return true;
        }
        return false;
    }
}
