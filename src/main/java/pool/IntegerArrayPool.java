/*
 * Adapter that lets a generic array pool work with int arrays: each element counts as four bytes,
 * so a 10-element array accounts for 40 bytes.
 */
package pool;

public final class IntegerArrayPool implements ArrayAdapter<int[]> {
  @Override
  public int getElementSize() {
    return 4;
  }

  @Override
  public int getElementCount(int[] array) {
    return sizeOf(array);
  }

  public int sizeOf(int[] array) {
    return array.length;
  }

  @Override
  public int[] newArray(int size) {
    return new int[size];
  }

  @Override
  public String getTag() {
    return "IntegerArrayPool";
  }
}
