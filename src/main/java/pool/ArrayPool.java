package pool;

/**
 * A pool for reusing arrays.
 */
public interface ArrayPool {

  /**
   * Adds the given array of bytes or primitives to the pool.
   */
  void put(Object array);

  <T> T getArrayOrNull(int size, Class<T> arrayClass);

  /**
   * Returns an array of the given {@code arrayClass} and {@code size}.
   *
   * @param size The size of the desired array.
   * @param arrayClass The class of the desired array type (i.e. byte[].class or int[].class).
   * @param <T> The type of the desired array type (i.e. byte[] or int[]).
   */
  <T> T getArray(int size, Class<T> arrayClass);

  /**
   * Clears all arrays from the pool.
   */
  void clearMemory();

  /**
   * Requests arrays be removed from the pool.
   *
   * @param level The memory trim level.
   */
  void trimMemory(int level);
}
