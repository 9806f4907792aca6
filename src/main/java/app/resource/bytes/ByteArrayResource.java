/*
 * Wraps a byte array as a Resource: the size is its length, the class is byte[], recycling does
 * nothing and get() returns the same array reference.
 */
package app.resource.bytes;

import app.resource.Resource;

import java.util.Objects;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array fails here with this message, so getSize() can read data.length without a
        // check.
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.data;
    }
}
