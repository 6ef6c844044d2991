/*
 * Fixed-capacity array of SlotEntry slots, all null at first, with a cursor starting at zero, an
 * entry count and a handle.
 */
package app.component;

public final class SlotBuffer {
    public final SlotEntry[] slots;
    public int cursor = 0;
    public int count;
    public SlotHandle handle;

    public SlotBuffer(int capacity) {
        this.slots = new SlotEntry[capacity];
    }
}
