/*
 * Treats the remainder of a buffer slice, from its offset to its limit, as the model's data range
 * and records that range's start and end. Closing does nothing, and toString wraps the slice's
 * text in "model(...)".
 */
package app.component;

import app.logging.Logging;

import java.nio.Buffer;

public final class ModelWrapper extends BaseModel {
    static {
        Logging.getLogger(ModelWrapper.class);
    }

    public ModelWrapper(BufferSlice model, ModelContext context) {
        // With offset 16 and limit 96 the size is 80, the position moves to 96 and dataEnd becomes
        // 96, so the data range always ends at the buffer's limit.
        long size = model.byteBuffer.limit() - model.offset();
        this.model = model;
        this.dataStart = model.offset();
        ((Buffer) model.byteBuffer).position((int) (model.offset() + size));
        this.dataEnd = this.dataStart + size;
        this.context = context;
    }

    @Override
    public final void close() {
        return;
    }

    @Override
    public final String toString() {
        // The builder is sized to the text length plus 7, exactly the seven characters "model("
        // and ")".
        String string = this.model.toString();
        return new StringBuilder(String.valueOf(string).length() + 7).append("model(").append(string).append(")").toString();
    }

}
