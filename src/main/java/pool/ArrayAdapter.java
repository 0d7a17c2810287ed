package pool;

/**
 * A helper interface to make use of generic array pools easier.
 *
 * @param <T> The type of the array this adapter works with (i.e. int[]).
 */
public interface ArrayAdapter<T> {

  /**
   * The size of an element in this array (i.e. 4 if the array is an int[]).
   *
   * @return The size of this type in bytes.
   */
  int getElementSize();

  /**
   * The length of the given array.
   *
   * @param array The array to get the length of.
   * @return A length in elements of the array.
   */
  int getElementCount(T array);

  /**
   * Allocates a new array of length {@code size}.
   *
   * @param size The length of the new array.
   */
  T newArray(int size);

  /**
   * The tag of this {@link ArrayAdapter}.
   */
  String getTag();
}
