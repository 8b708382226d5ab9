/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks, so the file is never
 * held whole in memory. Each digest byte is then printed as two lowercase hex digits, giving 32
 * characters.
 */
package com.calberel.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Digests {
    /**
     * The file's MD5 as lowercase hex, or null when it cannot be read.
     */
    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps the leading zero, so the byte 0x0a becomes "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
