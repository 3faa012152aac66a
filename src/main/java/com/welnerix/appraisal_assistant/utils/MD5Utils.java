/*
 * Hashes a string with MD5 over its default-charset bytes and returns 32 lowercase hex digits,
 * padding each byte to two digits, so 0x0A gives "0a". If hashing fails it returns the empty
 * string.
 */
package com.welnerix.appraisal_assistant.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /**
     * md5
     */
    public static String digest(String str) {
        String retval = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] md5 = md.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                String s = Integer.toHexString(b & 0XFF);
                if (s.length() < 2) {
                    sb.append(0);
                }
                sb.append(s);
            }
            retval = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }

}
