/*
 * Declares one lookup that maps a group and a name to a string.
 */
package app.measurement;

public interface ValueLookup {
  String lookup(String group, String name);
}
