/*
 * Checks that a URL is signed by appending an hdnts token made of an expiry, the URL's path as
 * acl, and an HMAC-SHA256 of those two fields keyed with the secret. The token is joined with "?"
 * or with "&" when the URL already has a query.
 */
package com.ralvirix.mitelefe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlTokanizationTest {

    /**
     * Group 1 is the signed text "exp=…~acl=…", group 2 the expiry in seconds, group 3 the acl,
     * and group 4 a 64-character lowercase hex digest (32 bytes); the $ requires the hmac to end
     * the URL.
     */
    private static final Pattern TOKEN = Pattern.compile("hdnts=(exp=(\\d+)~acl=([^~]*))~hmac=([0-9a-f]{64})$");

    @Test
    public void signsPathAndExpiryWithTheSecret() throws Exception {
        long now = System.currentTimeMillis() / 1000L;
        String signed = UrlTokanization.getUrlTokenized("//live.example/hls/channel.m3u8", "s3cret", 7200L);

        assertTrue(signed, signed.startsWith("//live.example/hls/channel.m3u8?hdnts="));
        Matcher m = TOKEN.matcher(signed);
        assertTrue(signed, m.find());
        long expiry = Long.parseLong(m.group(2));
        // Expiry is the current second plus the lifetime; the two-second window covers the clock
        // ticking between reading now and signing, e.g. now 1000 with 7200 accepts 8200 to 8202.
        assertTrue(expiry >= now + 7200 && expiry <= now + 7202);
        // The acl is the path only, without the protocol-relative host "//live.example".
        assertEquals("/hls/channel.m3u8", m.group(3));
        assertEquals(hmac("s3cret", m.group(1)), m.group(4));

        assertTrue(UrlTokanization.getUrlTokenized("https://live.example/a.m3u8?q=1", "s3cret", 60L)
                .startsWith("https://live.example/a.m3u8?q=1&hdnts=exp="));
    }

    /**
     * Recomputes the digest with the JDK's Mac and formats each byte as two lowercase hex digits,
     * so it can be compared directly with group 4.
     */
    private static String hmac(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
