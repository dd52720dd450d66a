package com.mivanix.Helper;

import java.nio.charset.StandardCharsets;

/**
 * Small shared helpers.
 */
public class HelperClass {
    private static final String KEEP = "-._~:/?#[]@!$&'()*+,;=";

    /**
     * Percent-encodes (UTF-8) what a URL can't carry as is, such as spaces and non-ASCII file
     * names; reserved and unreserved characters and existing %XX escapes stay.
     */
    public static String Encode_Url(String url) {
        if (url == null) {
            return null;
        }
        byte[] b = url.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            int c = b[i] & 0xff;
            // A % counts as an existing escape only when two hex digits follow; "%zz", or "%2" at
            // the end, becomes %25.
            boolean escape = c == '%' && i + 2 < b.length
                    && Character.digit(b[i + 1], 16) >= 0 && Character.digit(b[i + 2], 16) >= 0;
            // UTF-8 bytes of non-ASCII characters are above 127 and get escaped: é becomes %C3%A9.
            if (c < 128 && (Character.isLetterOrDigit(c) || KEEP.indexOf(c) >= 0 || escape)) {
                sb.append((char) c);
            } else {
                sb.append(String.format("%%%02X", c));
            }
        }
        return sb.toString();
    }
}
