/*
 * Builds a request checksum from a secret, a nonce and a time string.
 */
package app.galmenix.com.hhsdk.net.secret;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HHCheckSumBuilder {
    /**
     * SHA-1 of secret, nonce and time joined, as lower-case hex.
     */
    public static String getCheckSum(String appSecret, String nonce, String curTime) {
        try {
            // The three parts are joined in a fixed order, so swapping the arguments changes the
            // sum; a null part joins as the text "null".
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((appSecret + nonce + curTime).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // %02x on a byte gives two digits even for negative values: 0x0a gives "0a", -1
                // gives "ff". SHA-1's 20 bytes therefore give 40 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path does not occur in practice.
            throw new IllegalStateException(e);
        }
    }
}
