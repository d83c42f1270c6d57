package com.example.yinleme.wannianli.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File checks.
 */
public class Files {

    public enum VerifierType {
        md5
    }

    /**
     * True when the file's digest of the given type equals expected (hex, any case).
     */
    public static boolean VerifyFile(File file, String expected, VerifierType type) {
        if (file == null || !file.isFile() || expected == null) {
            return false;
        }
        String digest = digest(file, "MD5");
        return digest != null && digest.equalsIgnoreCase(expected.trim());
    }

    private static String digest(File file, String algorithm) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
