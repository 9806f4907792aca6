package app.lang;

/** The result of a callback that returns nothing, under the name the sheet actions use: Kotlin's Unit. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
