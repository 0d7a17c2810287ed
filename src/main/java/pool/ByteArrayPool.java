/*
 * Adapter that lets a generic array pool work with byte arrays: each element counts as one byte,
 * and the element count is the array length.
 */
package pool;

public final class ByteArrayPool implements ArrayAdapter<byte[]> {
  @Override
  public int getElementSize() {
    return 1;
  }

  @Override
  public int getElementCount(byte[] array) {
    return sizeOf(array);
  }

  public int sizeOf(byte[] array) {
    return array.length;
  }

  @Override
  public byte[] newArray(int size) {
    return new byte[size];
  }

  @Override
  public String getTag() {
    return "ByteArrayPool";
  }
}
