/*
 * Turns a string into its MD5 digest as 32 lowercase hex characters; md5, digest and encode all
 * return the result of hash. The text is encoded as UTF-8 first, and String.valueOf turns a null
 * argument into the word "null", which is then hashed.
 */
package hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（32 位小写十六进制），用于请求签名和生成文件名
 */
public class HashUtil {

    private HashUtil() {
    }

    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte becomes two hex digits, high nibble first; the & 0xF masks drop the
                // sign bits, so the byte -1 becomes "ff".
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        return hash(text);
    }

    public static String digest(String text) {
        return hash(text);
    }

    public static String encode(String text) {
        return hash(text);
    }
}
