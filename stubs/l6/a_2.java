/*
 * Stand-in for MPAndroidChart's bar data set (JitPack only, not served) under the R8 names that
 * app/render/batch/SpriteBatch.java calls: H() the entry count, N(i) the entry at i. The app
 * never reaches it.
 */
package l6;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<h6.c_2> entries = new ArrayList<>();

    public int H() {
        return entries.size();
    }

    public h6.c_2 N(int index) {
        return entries.get(index);
    }
}
