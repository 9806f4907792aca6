/*
 * Turns a float into a label by indexing a list copied at construction; a null list leaves no
 * labels, so every value formats as an empty string.
 */
package app.formatter;

import java.util.Collection;

public class LabelValueFormatter implements ValueFormatter {

    public String[] labels = new String[]{};
    public int labelCount = 0;

    public LabelValueFormatter() {
    }

    @Override
    public String format(float value) {
        int intVal = Math.round(value);
        // Rounding must equal truncation: 2.4 gives labels[2], but 2.6 gives an empty string.
        if (intVal < 0 || intVal >= labelCount || intVal != (int) value) {
            return "";
        } else {
            return labels[intVal];
        }
    }

    public LabelValueFormatter(Collection<String> labels) {
        if (labels != null) {
            String[] tmp = labels.toArray(new String[labels.size()]);

            this.labels = tmp != null ? tmp : new String[]{};
            this.labelCount = this.labels.length;
        }
    }
}
