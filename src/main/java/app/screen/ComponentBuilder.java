/*
 * Holds either five views (kinds 0 and 1) or a d70 (kind 2). For kind 2 it works as a chained
 * builder: a and b store a j71 and an o61, and f combines them with owner, extra and holder into
 * an f70 returned as ea0.
 */
package app.screen;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p8.d70;
import p8.ea0;
import p8.f70;
import p8.j71;
import p8.ng0;
import p8.o61;
import p8.r61;
import p8.wd0;
import p8.zd0;

public final class ComponentBuilder implements wd0 {
    public final int kind;

    public final Object owner;
    public Object callback;
    public Object delegate;
    public Object holder;
    public Object extra;

    public ComponentBuilder(final ConstraintLayout root, final RelativeLayout button,
                            final ImageView image, final RecyclerView recycler,
                            final TextView text) {
        kind = 0;
        owner = root; delegate = button; callback = image; extra = recycler; holder = text;
    }
    public ComponentBuilder(final ConstraintLayout root, final ImageView image,
                            final ConstraintLayout content, final TextView title,
                            final TextView message) {
        kind = 1;
        owner = root; callback = image; delegate = content; holder = title; extra = message;
    }
    public ComponentBuilder(final d70 application) {
        kind = 2; owner = application;
    }

    public final ConstraintLayout getLayout() {
        // Both branches return owner; for kind 2 owner is a d70, so the cast throws
        // ClassCastException.
        return kind == 0 ? (ConstraintLayout) owner : (ConstraintLayout) owner;
    }

    /**
     * Overwrites delegate, which held a view for kinds 0 and 1.
     */
    @Override
    public final wd0 a(final j71 activity) { this.delegate = activity; return this; }
    @Override
    public final wd0 b(final o61 fragment) { this.callback = fragment; return this; }
    @Override
    public final ea0 f() {
        // extra and holder hold an ng0 and a zd0 only by direct assignment: the kind-2 constructor
        // leaves them null and the other constructors put views there.
        g9.z.w((ng0)this.extra, ng0.class);
        g9.z.w((zd0)this.holder, zd0.class);
        return new f70((d70)this.owner,
                new r61(3), new td.e0_2(), new com.google.gson.internal.b_2(),
                new b9.d_2(),
                (ng0)this.extra, (zd0) this.holder, new n7.z(),
                (j71) this.delegate, (o61) this.callback);
    }
}
