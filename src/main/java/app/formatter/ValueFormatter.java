/*
 * Contract for turning a float value into display text.
 */
package app.formatter;

public interface ValueFormatter {
    String format(float value);
}
