/*
 * Single-method function from T to U, so it can be supplied as a lambda.
 */
package app.transport;

public interface Transformer<T, U> {
  U apply(T input);
}
