/*
 * Asks an ordered list of image header parsers for an image's orientation or type, and returns the
 * first answer that is not the "no answer" value (-1 or UNKNOWN). The two stream methods wrap a
 * stream that lacks mark support in w, using the array pool. They then mark it once and reset it
 * after every parser, so each parser reads from the same start. The ByteBuffer method passes the
 * same buffer to each parser's a method in turn.
 */
package com.bumptech.glide.load;

import j5.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import p5.w;

public final class a_2 {
    public static int a(b_2 arrayPool, InputStream is, List list) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new w(is, arrayPool);
        }
        // The mark limit is 5,242,880 bytes (5 × 1024 × 1024), the span a parser is expected to
        // stay within so the reset below can return to the start.
        is.mark(5242880);
        int size = list.size();
        int orientation = -1;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                int result = imageHeaderParser.c(is, arrayPool);
                // For example, if parser 0 returns -1 and parser 1 returns 6, the result is 6 and
                // parser 2 is never asked. An empty list leaves -1.
                if (result != -1) {
                    orientation = result;
                    break;
                }
            } finally {
                // The reset sits in finally, so it also runs after a throw or after the break. The
                // caller's stream is therefore back at the mark when this method returns.
                is.reset();
            }
        }
        return orientation;
    }

    public static ImageHeaderParser.ImageType b(b_2 arrayPool, InputStream is, List list) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new w(is, arrayPool);
        }
        is.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                imageType = imageHeaderParser.b(is);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    break;
                }
            } finally {
                is.reset();
            }
        }
        return imageType;
    }

    /**
     * Unlike the stream methods, this one does no mark or reset. A null buffer or an empty list
     * both give UNKNOWN.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = list.get(i).a(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
