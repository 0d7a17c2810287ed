package app.io;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public abstract class ByteStreamUtils {
    /**
     * Sink that drops every byte but still checks its arguments, so misuse throws as it would on a
     * real stream.
     */
    public static final OutputStream nullOutputStream =
            new OutputStream() {

                @Override
                public String toString() {
                    return "ByteStreams.nullOutputStream()";
                }

                /**
                 * Discards all bytes.
                 */
                @Override public void write(int b) {
                    // discard
                }

                /**
                 * Discards all the bytes.
                 */
                @Override public void write(byte[] b) {
                    Preconditions.checkNotNull(b);
                }

                /**
                 * Discards the specified byte range.
                 */
                @Override public void write(byte[] b, int off, int len) {
                    Preconditions.checkNotNull(b);
                    // Rejects a negative off or len, and any range running past b.length.
                    Preconditions.checkPositionIndexes(off, off + len, b.length);
                }
            };

    /**
     * Joins the queued chunks into exactly totalLen bytes and removes them from the queue. The
     * last chunk may be only partly filled, so no more than the remaining count is copied from it.
     */
    public static byte[] combineBuffers(Queue<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        // Start with the first buffer.
        byte[] result = bufs.remove();
        // A single chunk that is already full is returned as is, without copying.
        if (result.length == totalLen) {
            return result;
        }
        // next所需要存入的大小
        int remaining = totalLen - result.length;
        // 将该段字节数组的记录结果重新存储一份并且容量大小为前面的总计。其未填充部分为默认值
        result = Arrays.copyOf(result, totalLen);
        // 一直循环直至将未填充的部分填充完成
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            int bytesToCopy = Math.min(remaining, buf.length);
            int resultOffset = totalLen - remaining;
            System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }

    /**
     * Reads all bytes from an input stream into a byte array. Does not close the stream.
     *
     * @param in the input stream to read from
     * @return a byte array containing all the bytes from the stream
     * @throws IOException if an I/O error occurs
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        // 确保输入流非空
        Preconditions.checkNotNull(in);
        // 20 is only the deque's starting capacity, not a limit on chunks.
        return readInto(in, new ArrayDeque<>(20), /* totalLen= */ 0);
    }

    /**
     * totalLen is the byte count already held in bufs; toByteArray starts from 0.
     */
    public static byte[] readInto(InputStream in, Queue<byte[]> bufs, int totalLen) throws IOException {
        int initialBufferSize = 8192;
        // First chunk is twice totalLen's highest set bit, kept within 128..8192, e.g. 0 gives 128
        // and 1000 gives 1024.
        int bufSize = Math.min(initialBufferSize, Math.max(128, Integer.highestOneBit(totalLen) * 2));
        // 记录字节数
        while (totalLen < 2147483639) {
            // 构建对应大小的字节数组
            int nextBufSize = Math.min(bufSize, 2147483639 - totalLen);
            byte[] buf = new byte[nextBufSize];
            // Queued before it is filled, so combineBuffers still sees it if the stream ends
            // mid-chunk.
            bufs.add(buf);
            // 记录当前数据写入的结果
            int off = 0;
            // 将数据写入到指定数组中，若无内容达到数组长度时，或文件读取完毕后就结束该循环
            while (off < nextBufSize) {
                // 每次开始读取的时候都从数组内 off 对应的元素开始，然后读取 nextBufSize - off 个数据
                int r = in.read(buf, off, nextBufSize - off);
                // End of stream: totalLen counts only bytes actually read, so the unfilled tail of
                // the last chunk is dropped.
                if (r == -1) {
                    return combineBuffers(bufs, totalLen);
                }
                off += r;
                totalLen += r;
            }
            // The growth factor for the next chunk is 4 below 4096 and 2 from there on.
            bufSize = IntMath.saturatedMultiply(bufSize, bufSize < 4096 ? 4 : 2);
        }
        // read one more byte to see if we hit EOF.
        if (in.read() == -1) {
            // The stream ended exactly at the cap of 2147483639 (Integer.MAX_VALUE - 8) bytes, so
            // everything read is returned.
            return combineBuffers(bufs, 2147483639);
        } else {
            // More data remains than a single array of the capped size can hold.
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }

}
