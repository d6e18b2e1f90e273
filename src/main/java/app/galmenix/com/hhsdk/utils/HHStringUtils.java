/*
 * Provides string helpers: MD5 hashing, the auto-login token derived from it, bank card grouping
 * and HTML display text.
 */
package app.galmenix.com.hhsdk.utils;

import android.text.Html;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HHStringUtils {
    private static final String TOKEN_SALT = "hh_auto_login";

    /**
     * The token auto login sends with the cached uuid.
     */
    public static String createToken(long uuid) {
        // The uuid's decimal digits come first: uuid 42 hashes "42" followed by the salt.
        return md5(uuid + TOKEN_SALT);
    }

    /**
     * The value must not be null. The result is lower-case hex, left-padded to 32 digits.
     */
    public static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Groups a bank card number by four digits: 6222020200112233 gives 6222 0202 0011 2233.
     */
    public static String formartBankNumber(String number) {
        if (TextUtils.isEmpty(number)) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            // Inserts a space before every fourth index after the first, so "12345" gives "1234 5"
            // and no trailing space is added.
            if (i > 0 && i % 4 == 0) builder.append(' ');
            builder.append(number.charAt(i));
        }
        return builder.toString();
    }

    public static CharSequence formatHtml(String html) {
        // Null gives an empty text rather than failing.
        return html == null ? "" : Html.fromHtml(html);
    }
}
