/*
 * Iterates a SourceBuffer by first replaying its buffer list and then pulling new items from its
 * iterator. Each new item is appended to the shared buffer, so other readers over the same
 * SourceBuffer see it too.
 */
package app.component;

import java.util.Iterator;
import java.util.List;

public final class CachedIterator implements Iterator {
  public final SourceBuffer source;
  public int position = 0;

  public CachedIterator(SourceBuffer source) {
    this.source = source;
  }

  @Override
  public final boolean hasNext() {
    return this.position < this.source.buffer.size() || this.source.iterator.hasNext();
  }

  @Override
  public final Object next() {
    if (this.position < this.source.buffer.size()) {
      List buffer = this.source.buffer;
      int i = this.position;
      this.position = i + 1;
      return buffer.get(i);
    } else {
      SourceBuffer owner = this.source;
      owner.buffer.add(owner.iterator.next());
      // After the append, position is below the buffer size, so this recursive call returns the
      // item just added.
      return next();
    }
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
