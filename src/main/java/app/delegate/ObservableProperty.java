/*
 * Holds a value for property delegation: getValue returns the stored value, and setValue stores a
 * new one, unchecked-cast to V, then calls the subclass's afterChange hook with the property.
 */
package app.delegate;

import bg.k_2;

import hg.g_2;

public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
  public V value;

  public ObservableProperty(V value) {
    this.value = value;
  }

  @Override
  public final Object getValue(g_2 property) {
    k_2.f(property, "property");
    return value;
  }

  @Override
  public final void setValue(Object value, g_2 property) {
    k_2.f(property, "property");
    this.value = (V) value;
    afterChange(property);
  }

  public abstract void afterChange(g_2 property);

}
