package app.resource;

/** A held value with its size and class, released by recycle (ByteArrayResource). */
public interface Resource<T> {
    int getSize();

    Class<T> getResourceClass();

    void recycle();

    Object get();
}
