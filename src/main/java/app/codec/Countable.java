/*
 * Lets callers ask an object for an int count.
 */
package app.codec;

public interface Countable {
  int count();
}
