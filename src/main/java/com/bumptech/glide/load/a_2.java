/*
 * Has three families of probes over an ordered list of ImageHeaderParser objects: int probes
 * gathered by d, ImageType probes by h, and boolean probes by l. Each family has three entry
 * points that differ only in the source they read from: a ParcelFileDescriptorRewinder, an
 * InputStream or a ByteBuffer. An entry point wraps its source in an anonymous k, l_2 or j
 * callback, and the shared loop hands that callback each parser in list order. Every parser reads
 * the same source, so each callback does its cleanup in a finally block before the loop moves on.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import buffer.ByteBufferHelper;
import pool.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs a query against each header parser in turn until one gives a result.
 */
public  abstract class a_2 {

    /**
     * For each parser, builds a new pooled buffered stream over the descriptor from rewinder.a()
     * and passes it, with the pool, to parser.a.
     */
    public static int a(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool)
            throws IOException {
        return d(parsers, new k() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // Stays null if building the stream throws, which is why the finally block checks
                // it before calling j().
                RecyclableBufferedInputStream bufferedStream = null;
                try {
                    bufferedStream = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.a().getFileDescriptor()), pool);
                    return parser.a(bufferedStream, pool);
                } finally {
                    if (bufferedStream != null) {
                        bufferedStream.j();
                    }
                    // Runs after every parser attempt, including one that throws, before d tries
                    // the next parser.
                    rewinder.a();
                }
            }
        });
    }

    public static int b(
            List<ImageHeaderParser> parsers, InputStream is, final ArrayPool pool) throws IOException {
        // A null stream returns -1 at once. That is the same value d uses for no answer, so
        // callers cannot tell it apart from every parser giving up.
        if (is == null) {
            return -1;
        }
        InputStream markable = is;
        // Streams that cannot mark are wrapped so the reset() below works. A stream that already
        // supports marks is used as it is.
        if (!is.markSupported()) {
            markable = new RecyclableBufferedInputStream(is, pool);
        }
        // reset() can return here as long as a parser reads no more than 5 * 1024 * 1024 =
        // 5,242,880 bytes. Past that limit, the InputStream contract lets reset fail.
        markable.mark(5 * 1024 * 1024);
        // Effectively final copy, needed because markable may be reassigned and so cannot be
        // captured by the anonymous class.
        final InputStream markable1 = markable;
        return d(
                parsers,
                new k() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.a(markable1, pool);
                        } finally {
                            // Goes back to the mark even when the parser throws, so the next
                            // parser starts at the same position this one did.
                            markable1.reset();
                        }
                    }
                });
    }

    public static int c(
            List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool pool)
            throws IOException {
        // A null buffer returns -1 without asking any parser.
        if (byteBuffer == null) {
            return -1;
        } else {
            return d(
                    parsers,
                    new k() {
                        @Override
                        public int a(ImageHeaderParser parser) throws IOException {
                            try {
                                return parser.c(byteBuffer, pool);
                            } finally {
                                // Runs after each parser's attempt, whatever the result, before d
                                // tries the next parser.
                                ByteBufferHelper.release(byteBuffer);
                            }
                        }
                    });
        }
    }

    // first result other than -1 wins
    public static int d(List<ImageHeaderParser> parsers, k callback)
            throws IOException {
        // The size is read once, and parsers are tried strictly in list order, so an earlier
        // parser that answers hides later ones. For answers -1, 3 and 7, the loop returns 3 and
        // never calls the third parser. An empty list returns -1, and an exception from a callback
        // ends the loop and propagates.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = callback.a(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Callback for d. It gets one parser and returns its int answer, where -1 means none.
     */
    public interface k {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Same shape as the int descriptor probe, but it calls parser.b with only the stream. The pool
     * serves just the buffering.
     */
    public static ImageHeaderParser.ImageType e(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool pool)
            throws IOException {
        return h(
                parsers,
                new l_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        RecyclableBufferedInputStream bufferedStream = null;
                        try {
                            bufferedStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.a().getFileDescriptor()), pool);
                            return parser.b(bufferedStream);
                        } finally {
                            if (bufferedStream != null) {
                                bufferedStream.j();
                            }
                            rewinder.a();
                        }
                    }
                });
    }

    public static ImageHeaderParser.ImageType f(
            List<ImageHeaderParser> parsers, InputStream is, final ArrayPool pool) throws IOException {
        // A null stream gives UNKNOWN, the same value h uses for no answer.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markable = is;
        if (!is.markSupported()) {
            markable = new RecyclableBufferedInputStream(is, pool);
        }
        markable.mark(5 * 1024 * 1024);
        final InputStream markable1 = markable;
        return h(
                parsers,
                new l_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.b(markable1);
                        } finally {
                            markable1.reset();
                        }
                    }
                });
    }

    /**
     * Unlike the other buffer probes, this takes no pool and calls parser.d with the buffer alone.
     */
    public static ImageHeaderParser.ImageType g(
            List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(
                parsers,
                new l_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.d(byteBuffer);
                        } finally {
                            ByteBufferHelper.release(byteBuffer);
                        }
                    }
                });
    }

    // first type other than UNKNOWN wins
    public static ImageHeaderParser.ImageType h(
            List<ImageHeaderParser> parsers, l_2 callback) throws IOException {
        // Same loop as d, with UNKNOWN as the no-answer value. An empty list, or UNKNOWN from
        // every parser, returns UNKNOWN.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result = callback.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }


    /**
     * Callback for h. Returning UNKNOWN lets the next parser try.
     */
    public interface l_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Boolean probe over the descriptor. Each parser gets a new buffered stream through parser.e,
     * with the same finally steps as the int variant.
     */
    public static boolean i(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool pool)
            throws IOException {
        return l(
                parsers,
                new j() {
                    @Override
                    public boolean a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream bufferedStream = null;
                        try {
                            bufferedStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.a().getFileDescriptor()), pool);
                            return parser.e(bufferedStream, pool);
                        } finally {
                            if (bufferedStream != null) {
                                bufferedStream.j();
                            }
                            rewinder.a();
                        }
                    }
                });
    }

    public static boolean j(
            List<ImageHeaderParser> parsers, InputStream is, final ArrayPool pool) throws IOException {
        // A null stream gives false without asking any parser.
        if (is == null) {
            return false;
        }
        InputStream markable = is;
        if (!is.markSupported()) {
            markable = new RecyclableBufferedInputStream(is, pool);
        }
        markable.mark(5 * 1024 * 1024);
        final InputStream markable1 = markable;
        return l(
                parsers,
                new j() {
                    @Override
                    public boolean a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.e(markable1, pool);
                        } finally {
                            // Returns to the mark even on failure, so the next parser reads from
                            // the same start.
                            markable1.reset();
                        }
                    }
                });
    }

    public static boolean k(
            List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool pool)
            throws IOException {
        // A null buffer gives false. Otherwise parser.f gets the buffer and pool, and release runs
        // after each attempt.
        if (byteBuffer == null) {
            return false;
        } else {
            return l(
                    parsers,
                    new j() {
                        @Override
                        public boolean a(ImageHeaderParser parser) throws IOException {
                            try {
                                return parser.f(byteBuffer, pool);
                            } finally {
                                ByteBufferHelper.release(byteBuffer);
                            }
                        }
                    });
        }
    }

    // true as soon as any parser reports true
    public static boolean l(List<ImageHeaderParser> parsers, j callback)
            throws IOException {
        // Stops at the first true, so false means every parser answered false or the list was
        // empty. For answers false, true and true, the third parser is never called.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            boolean result = callback.a(parser);
            if (result) {
                return result;
            }
        }

        return false;

    }

    /**
     * Callback for l. Returning false lets the next parser try.
     */
    public interface j {
        boolean a(ImageHeaderParser parser) throws IOException;
    }


}
