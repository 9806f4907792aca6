package app.functions;

/** A callback of one argument, under the name the sheet actions use; it is Kotlin's Function1. */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
