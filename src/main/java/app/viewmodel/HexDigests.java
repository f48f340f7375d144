/*
 * Holds a shared MD5 digest and a UTF-8 charset, each built on first access by its provider and
 * reused afterwards, and turns byte arrays into lowercase hex text.
 */
package app.viewmodel;

import kotlin.LazyKt;

import kotlin.text.CharsKt;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HexDigests {
    public static final Lazy md5Digest = LazyKt.lazy(Md5Provider.instance);
    public static final Lazy utf8Charset = LazyKt.lazy(CharsetProvider.instance);

    public static final Charset getUtf8Charset() {
        return (Charset) utf8Charset.getValue();
    }

    public static final MessageDigest getMd5Digest() {
        return (MessageDigest) md5Digest.getValue();
    }

    /**
     * Each byte becomes exactly two hex digits, so the output is twice the input length and an
     * empty array gives an empty string.
     */
    public static final String toHex(byte[] hash) {
        StringBuffer sb = new StringBuffer(hash.length * 2);
        int len = hash.length;
        int i = 0;
        while (i < len) {
            byte b = hash[i];
            // Masking with 255 makes the byte unsigned, so -1 becomes 255 and prints as ff.
            Long valueOf = Long.valueOf(((long) b) & 255);
            // Values below 16 give only one digit, so a zero is added first: 10 becomes 0a.
            if (valueOf.longValue() < 16) {
                sb.append("0");
            }
            CharsKt.checkRadix(16);
            String hexString = Long.toString(valueOf.longValue(), 16);
            Intrinsics.checkNotNullExpressionValue(hexString, "java.lang.Long.toString(this, checkRadix(radix))");
            sb.append(hexString);
            i++;
        }
        String hexDigits = sb.toString();
        Intrinsics.checkNotNullExpressionValue(hexDigits, "StringBuffer(hash.size *\u2026       }\n    }.toString()");
        return hexDigits;
    }
}
