package app.functions;

/** A callback without arguments, under the name the sheet actions use; it is Kotlin's Function0. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
