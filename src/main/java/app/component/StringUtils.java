/*
 * Holds two string helpers: a 32-bit hash of a string's UTF-8 bytes, and a word splitter that
 * treats each CJK, kana or Hangul character as a word of its own.
 */
package app.component;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class StringUtils {

    // 32-bit MurmurHash3 of the UTF-8 bytes, seed 0
    public static int hash32(String input) {
        byte[] bytes;
        try {
            bytes = input.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // When UTF-8 is not supported, the bytes fall back to the platform default charset.
            bytes = input.getBytes();
        }

        int len = bytes.length;
        // Rounds the length down to a multiple of 4: for 7 bytes, len4 is 4 and 3 bytes are left
        // for the tail.
        int len4 = len & -4;
        int h1 = 0;

        for (int i = 0; i < len4; i += 4) {
            // Builds a little-endian block; the top byte needs no mask because shifting it left by
            // 24 drops its sign-extension bits.
            int k1 = ((bytes[i] & 255) | ((bytes[i + 1] & 255) << 8) | ((bytes[i + 2] & 255) << 16) | (bytes[i + 3] << 24)) * -862048943;
            // Rotates left by 15 bits.
            k1 = k1 << 15 | k1 >>> 17;
            k1 *= 461845907;
            h1 ^= k1;
            // Rotates left by 13, then multiplies and adds, before the next block.
            h1 = (h1 << 13 | h1 >>> 19) * 5 + -430675100;
        }

        int tail;
        // Mixes the 1 to 3 leftover bytes like a block, but without the rotation step on h1.
        switch (len & 3) {
            case 1:
                tail = (bytes[len4] & 255) * -862048943;
                tail = tail << 15 | tail >>> 17;
                tail *= 461845907;
                h1 ^= tail;
                break;
            case 2:
                tail = ((bytes[len4 + 1] & 255) << 8 | (bytes[len4] & 255)) * -862048943;
                tail = tail << 15 | tail >>> 17;
                tail *= 461845907;
                h1 ^= tail;
                break;
            case 3:
                tail = ((bytes[len4 + 2] & 255) << 16 | (bytes[len4 + 1] & 255) << 8 | (bytes[len4] & 255)) * -862048943;
                tail = tail << 15 | tail >>> 17;
                tail *= 461845907;
                h1 ^= tail;
        }

        // The byte length is mixed in, followed by shift-xor-multiply rounds that spread every
        // input bit across the result.
        h1 ^= len;
        h1 = (h1 ^ h1 >>> 16) * -2048144789;
        h1 = (h1 ^ h1 >>> 13) * -1028477387;
        h1 ^= h1 >>> 16;
        return h1;
    }

    public static String[] splitWords(String text, boolean keepApostrophes) {
        // Null text yields null, while an empty string yields an empty array.
        if (text == null) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        char[] chars = text.toCharArray();
        int length = text.length();
        int index = 0;
        boolean inWord = false;
        int wordStart = 0;
        int charCount;
        for (; index < length; index += charCount) {
            // Steps by code point, so a surrogate pair is read as one character and never split.
            int codePoint = Character.codePointAt(chars, index);
            charCount = Character.charCount(codePoint);
            String token;
            tokenFound: {
                if (Character.isLetter(codePoint)) {
                    // ideographic and syllabic scripts: every character is a word of its own
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                    if (block == Character.UnicodeBlock.BOPOMOFO || block == Character.UnicodeBlock.BOPOMOFO_EXTENDED
                            || block == Character.UnicodeBlock.CJK_COMPATIBILITY
                            || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT
                            || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                            || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                            || block == Character.UnicodeBlock.HANGUL_JAMO
                            || block == Character.UnicodeBlock.HANGUL_SYLLABLES
                            || block == Character.UnicodeBlock.HIRAGANA || block == Character.UnicodeBlock.KATAKANA
                            || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                            || codePoint >= 65382 && codePoint <= 65437
                            || codePoint >= 65441 && codePoint <= 65500) {
                        // The pending word is closed before the character is emitted: "ab日本c"
                        // gives ab, 日, 本, c.
                        if (inWord) {
                            list.add(new String(chars, wordStart, index - wordStart));
                        }
                        token = new String(chars, index, charCount);
                        break tokenFound;
                    }
                }
                // letters, digits and combining marks continue the current word
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6
                        || Character.getType(codePoint) == 8) {
                    if (!inWord) {
                        wordStart = index;
                    }
                    inWord = true;
                    continue;
                }
                // When apostrophes are kept, "don't stop" gives don't and stop; without that, the
                // apostrophe separates the words, giving don, t and stop.
                if (keepApostrophes && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'') {
                    if (!inWord) {
                        wordStart = index;
                    }
                    inWord = true;
                    continue;
                }
                // Separators outside a word are skipped, so runs of spaces or punctuation never
                // produce empty tokens.
                if (!inWord) {
                    continue;
                }
                // Any other character ends the current word and is itself dropped.
                token = new String(chars, wordStart, index - wordStart);
            }
            // Both exits from the block add a token and end the current word.
            list.add(token);
            inWord = false;
        }
        // A word still open at the end of the text would otherwise be lost.
        if (inWord) {
            list.add(new String(chars, wordStart, index - wordStart));
        }
        return (String[]) list.toArray(new String[list.size()]);
    }
}
