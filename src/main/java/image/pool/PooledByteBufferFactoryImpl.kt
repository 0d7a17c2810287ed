/*
 * Makes pooled byte buffers by writing into a MemoryPooledByteBufferOutputStream backed by the
 * given pool. Input comes either from a stream copied by j or from a byte array. The result is
 * taken from the stream's a() before use closes the stream, even on failure. b and d return the
 * stream still open, and their caller then owns it.
 */
package image.pool

import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream
import com.facebook.imagepipeline.memory.b_2
import image.pool.a0_2
import j4.m
import m4.g
import m4.j
import java.io.IOException
import java.io.InputStream

class PooledByteBufferFactoryImpl(
    private val pool: b_2,
    private val pooledByteStreams: j,
) : g {

    override fun a(inputStream: InputStream): a0_2 {
        MemoryPooledByteBufferOutputStream(pool).use { outputStream ->
            return readIntoStream(inputStream, outputStream)
        }
    }

    /**
     * size goes to the stream constructor, just as c passes the array length.
     */
    override fun e(inputStream: InputStream, size: Int): a0_2 {
        MemoryPooledByteBufferOutputStream(pool, size).use { outputStream ->
            return readIntoStream(inputStream, outputStream)
        }
    }

    override fun c(bytes: ByteArray): a0_2 {
        MemoryPooledByteBufferOutputStream(pool, bytes.size).use { outputStream ->
            try {
                outputStream.write(bytes, 0, bytes.size)
                return outputStream.a()
            } catch (e: IOException) {
                // The IOException goes to m.a, and whatever that returns is what gets thrown.
                throw m.a(e)
            }
        }
    }

    override fun b(): MemoryPooledByteBufferOutputStream {
        return MemoryPooledByteBufferOutputStream(pool)
    }

    override fun d(size: Int): MemoryPooledByteBufferOutputStream {
        return MemoryPooledByteBufferOutputStream(pool, size)
    }

    fun readIntoStream(
        inputStream: InputStream,
        outputStream: MemoryPooledByteBufferOutputStream
    ): a0_2 {
        pooledByteStreams.a(inputStream, outputStream)
        return outputStream.a()
    }
}
