package com.ralvirix.mitelefe;

import android.net.Uri;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a stream URL for the CDN: the token "exp=<expiry>~acl=<path>" followed by
 * "~hmac=<HMAC-SHA256 of that text with the secret, in hex>" goes into the hdnts parameter.
 * The expiry is in Unix seconds. A protocol-relative URL stays protocol-relative.
 */
public class UrlTokanization {

    public static String getUrlTokenized(String url, String secretKey, long seconds) {
        long expiry = System.currentTimeMillis() / 1000L + seconds;
        String token = "exp=" + expiry + "~acl=" + Uri.parse(url).getPath();
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + "hdnts=" + token + "~hmac=" + hmacSha256(secretKey, token);
    }

    private static String hmacSha256(String secretKey, String text) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(utf8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(utf8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
