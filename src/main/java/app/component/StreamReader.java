/*
 * Reads a size table from a DataBox's ByteReader. The constructor moves to offset 12 and reads a
 * fixed size, then a maximum. nextSize returns the fixed size when it is nonzero and otherwise
 * reads the next int.
 */
package app.component;

// 数据读取
public final class StreamReader implements SizeSource {
    public final ByteReader input;
    public final int fixedSize;
    public final int maxSize;

    public StreamReader(DataBox stsz) {
        input = stsz.data;
        input.setPosition(12);
        fixedSize = input.readInt();
        maxSize = input.readInt();
    }

    @Override
    public final int nextSize() {
        // Example: with fixedSize 8, every call returns 8 without moving input; with fixedSize 0,
        // each call consumes one int from input.
        int i = fixedSize;
        return i == 0 ? input.readInt() : i;
    }

    @Override public final boolean isFixedSize() { return fixedSize != 0; }//定长判断
    @Override public final int getMaxSize() { return maxSize; }
}
