package app.component;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts integer PCM input into 4-byte float samples. onConfigure accepts three input encodings;
 * for the two integer encodings it reports an output format with the same sample rate and channel
 * count and encoding 4, and for encoding 4 it returns NOT_SET. queueInput converts every remaining
 * input byte into a freshly replaced output buffer, marks the input as consumed and flips the
 * output so it can be read.
 */
public final class PcmToFloatProcessor extends BaseAudioProcessor {
    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        // Bytes to convert; the output size follows from this and the bytes per sample.
        int remaining = limit - position;
        int encoding = inputFormat.encoding;
        ByteBuffer output;
        // 536870912: 24-bit input, 805306368: 32-bit input
        if (encoding != 536870912) {
            if (encoding == 805306368) {
                // 32-bit input keeps its size: 4 input bytes become one 4-byte float.
                output = replaceOutputBuffer(remaining);
                for (int offset = position; offset < limit; offset += 4) {
                    // Reads the four bytes as a little-endian signed int and scales it by the same
                    // factor as the 24-bit path, so both formats map onto one float range.
                    int bits = Float.floatToIntBits((float) (((buffer.get(offset) & 255) | ((buffer.get(offset + 1) & 255) << 8) | ((buffer.get(offset + 2) & 255) << 16) | ((buffer.get(offset + 3) & 255) << 24)) * 4.656612875245797E-10));
                    // A NaN bit pattern is replaced by the bits of 0.0.
                    if (bits == NAN_BITS) {
                        bits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(bits);
                }
            } else {
                // Encoding 4 also ends here if input is queued for it, since the conversion only
                // handles the two integer encodings.
                throw new IllegalStateException();
            }
        } else {
            // Every 3 input bytes become 4 output bytes: 30 bytes, or 10 samples, need 40 bytes.
            output = replaceOutputBuffer((remaining / 3) * 4);
            for (int offset = position; offset < limit; offset += 3) {
                // Places the little-endian 24-bit sample in the top 24 bits of an int, so its sign
                // comes from the third byte; bytes 00 00 80 give 0x80000000, the most negative
                // int.
                int sample = ((buffer.get(offset + 1) & 255) << 16) | ((buffer.get(offset) & 255) << 8) | ((buffer.get(offset + 2) & 255) << 24);
                int bits = Float.floatToIntBits((float) (sample * 4.656612875245797E-10));
                if (bits == NAN_BITS) {
                    bits = Float.floatToIntBits(0.0f);
                }
                output.putInt(bits);
            }
        }

        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) output).flip();
    }

    @Override
    public final AudioFormatSpec onConfigure(AudioFormatSpec format) throws UnhandledFormatException {
        int encoding = format.encoding;
        boolean supported = encoding == 536870912 || encoding == 805306368 || encoding == 4;
        // Refusing here with UnhandledFormatException stops queueInput from later seeing an
        // unknown encoding.
        if (!supported) {
            throw new UnhandledFormatException(format);
        }
        return encoding != 4
                ? new AudioFormatSpec(format.sampleRate, format.channelCount, 4)
                : AudioFormatSpec.NOT_SET;
    }

    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);
}
