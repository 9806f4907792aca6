package app.runtime;

/** The base of the sheet actions' lambdas, under the name they use: Kotlin's Lambda. */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
