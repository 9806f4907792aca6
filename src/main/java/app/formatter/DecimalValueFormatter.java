/*
 * Formats float values with comma grouping and a fixed count of decimal digits, using one
 * DecimalFormat whose pattern is built once in the constructor.
 */
package app.formatter;

import androidx.activity.f_2;

import java.text.DecimalFormat;

public final class DecimalValueFormatter implements ValueFormatter {
    public int decimalPlaces = 0;
    public DecimalFormat decimalFormat;

    public DecimalValueFormatter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;

        StringBuffer buffer = new StringBuffer();

        // The point is added only before the first zero, so 2 places give ".00"; zero or negative
        // places leave no fraction part.
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }

        StringBuilder pattern = f_2.a("###,###,###,##0");
        pattern.append(buffer.toString());

        this.decimalFormat = new DecimalFormat(pattern.toString());
    }

    @Override
    public String format(float value) {
        return decimalFormat.format(value);
    }
}
