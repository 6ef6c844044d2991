/*
 * Contract for getting and setting a value given a g_2 property argument.
 */
package app.delegate;

import hg.g_2;

public interface ReadWriteProperty<T, V> {
  Object getValue(g_2 property);
  void setValue(Object value, g_2 property);

}
