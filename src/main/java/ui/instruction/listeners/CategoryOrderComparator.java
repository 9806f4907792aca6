/*
 * Comparator over Map.Entry objects with String keys, which ranks each key against two localized
 * strings read from the fragment's resources on every comparison.
 */
package ui.instruction.listeners;

import com.example.step.ui.instruction.InstructionFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Map;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

// Orders entries by key: other keys first, then "general", then "other".
public final class CategoryOrderComparator<T> implements Comparator {

    public final InstructionFragment fragment;

    @Override
    public final int compare(Object t1, Object t2) {

        String firstKey = (String) ((Map.Entry) t1).getKey();
        // Rank is 1 when the key equals the general string, 2 when it equals the other string, and
        // 0 otherwise. For example, a key such as "Walking" against the general key gives 0 vs 1,
        // so the result is negative.
        Integer firstOrder = (Intrinsics.areEqual(firstKey,
                fragment.getResources().getString(R.string.general)) ? 1
        : Intrinsics.areEqual(firstKey, fragment.getResources().getString(R.string.other)) ? 2 : 0);

        String secondKey = (String) ((Map.Entry) t2).getKey();
        Integer secondOrder = (Intrinsics.areEqual(secondKey,
                fragment.getResources().getString(R.string.general)) ? 1
        : Intrinsics.areEqual(secondKey, fragment.getResources().getString(R.string.other)) ? 2 : 0);

        // Two keys that match neither string both rank 0 and compare as equal, so their order is
        // left to the sort.
        return kotlin.comparisons.ComparisonsKt.compareValues(firstOrder, secondOrder);
    }

    public CategoryOrderComparator(InstructionFragment fragment1) {

        fragment = fragment1;

    }
}
