/*
 * Exposes one ByteBuffer as a MediaDataSource, with its size taken from the buffer's limit; readAt
 * moves the buffer's own position on each call.
 */
package app.media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;
    public ByteBufferMediaSource(final ByteBuffer buffer) { this.buffer = buffer; }
    @Override public final int readAt(final long position, final byte[] dst, final int offset, final int size) {
        // Returns -1 at or past the limit; otherwise it copies min(size, rest), e.g. limit 100,
        // position 90 and size 32 give 10.
        if (position >= buffer.limit()) return -1;
        buffer.position((int)position);
        final int remaining = Math.min(size, buffer.remaining());
        buffer.get(dst, offset, remaining);
        return remaining;
    }
    @Override public final long getSize() { return buffer.limit(); }
    @Override public final void close() { }
}
