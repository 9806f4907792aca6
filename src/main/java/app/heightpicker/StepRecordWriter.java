/*
 * Writes one step value into a day record by choosing one of 24 DAO update methods from a column
 * index. A lazily built DAO from the step database is created for each call, and the database is
 * reached only when a case actually runs.
 */
package app.heightpicker;

import android.content.Context;

import daydetail.DayDetailDao;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import com.example.step.database.StepsDatabase;

public final class StepRecordWriter {
    /**
     * The column picks updateColumn0 through updateColumn23, and previousDate is handed unchanged
     * to the DAO to pick the row; for example, column 7 with value 420 calls updateColumn7(420,
     * previousDate).
     */
    public static final void writeRecord(Context context, int value, int column, String previousDate) {
        // A new Lazy is built on every call, so the DAO is not cached between writes; within one
        // call it is created at most once.
        Lazy<DayDetailDao> daoLazy = LazyKt.lazy(new DaoProvider(context));
        // Any column outside 0 to 23 matches no case, so nothing is written and getValue() is
        // never called, leaving the database untouched.
        switch (column) {
            case 0:
                daoLazy.getValue().updateColumn0(value, previousDate);
                break;
            case 1:
                daoLazy.getValue().updateColumn1(value, previousDate);
                break;
            case 2:
                daoLazy.getValue().updateColumn2(value, previousDate);
                break;
            case 3:
                daoLazy.getValue().updateColumn3(value, previousDate);
                break;
            case 4:
                daoLazy.getValue().updateColumn4(value, previousDate);
                break;
            case 5:
                daoLazy.getValue().updateColumn5(value, previousDate);
                break;
            case 6:
                daoLazy.getValue().updateColumn6(value, previousDate);
                break;
            case 7:
                daoLazy.getValue().updateColumn7(value, previousDate);
                break;
            case 8:
                daoLazy.getValue().updateColumn8(value, previousDate);
                break;
            case 9:
                daoLazy.getValue().updateColumn9(value, previousDate);
                break;
            case 10:
                daoLazy.getValue().updateColumn10(value, previousDate);
                break;
            case 11:
                daoLazy.getValue().updateColumn11(value, previousDate);
                break;
            case 12:
                daoLazy.getValue().updateColumn12(value, previousDate);
                break;
            case 13:
                daoLazy.getValue().updateColumn13(value, previousDate);
                break;
            case 14:
                daoLazy.getValue().updateColumn14(value, previousDate);
                break;
            case 15:
                daoLazy.getValue().updateColumn15(value, previousDate);
                break;
            case 16:
                daoLazy.getValue().updateColumn16(value, previousDate);
                break;
            case 17:
                daoLazy.getValue().updateColumn17(value, previousDate);
                break;
            case 18:
                daoLazy.getValue().updateColumn18(value, previousDate);
                break;
            case 19:
                daoLazy.getValue().updateColumn19(value, previousDate);
                break;
            case 20:
                daoLazy.getValue().updateColumn20(value, previousDate);
                break;
            case 21:
                daoLazy.getValue().updateColumn21(value, previousDate);
                break;
            case 22:
                daoLazy.getValue().updateColumn22(value, previousDate);
                break;
            case 23:
                daoLazy.getValue().updateColumn23(value, previousDate);
                // Each case calls getValue() only once, so the DAO is created once and used for a
                // single update.
                break;
        }
    }

    // Opens the step database only when the DAO is first needed.
    private static final class DaoProvider extends Lambda implements Function0 {
        /**
         * The context is kept until invoke() runs and is used only to reach the database there.
         */
        private final Context context;

        DaoProvider(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            // Runs the first time getValue() is called on the owning Lazy and returns the
            // day-detail DAO from StepsDatabase.getInstance.
            return StepsDatabase.getInstance(context).dayDetailDao();
        }
    }
}
