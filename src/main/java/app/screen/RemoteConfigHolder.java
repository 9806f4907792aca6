/*
 * Holds eight untyped fields that serve two unrelated uses, chosen by the constructor. One
 * constructor builds a remote config store: it creates a set, hands it to a new d_2 along with the
 * other services, and keeps those services plus the fixed namespace "firebase". The other stores
 * eight views of a screen in the same fields, so each field's type depends on which constructor
 * ran.
 */
package app.screen;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class RemoteConfigHolder {
    public final Object settings;

    public final Object configStore;

    public final Object activity;

    public final Object fetcher;

    public final Object context;

    public final Object namespace;

    public final Object cacheConfig;

    public final Object executor;

    public RemoteConfigHolder(app.units.AppHandle activity,
                                    app.ids.IdProvider fetcher,
                                    com.google.firebase.remoteconfig.internal.b_2 cacheConfig,
                                    app.storage.LocalStore client,
                                    Context context,
                                    com.google.firebase.remoteconfig.internal.c_2 metadataStore,
                                    ScheduledExecutorService executor) {
        // Created before the store below because the same set is passed into it; settings and the
        // store share one instance, so entries added through either are seen by both.
        this.settings = new LinkedHashSet<>();
        this.configStore = new com.google.firebase.remoteconfig.internal.d_2(activity, fetcher, cacheConfig, client, context, (Set) this.settings, metadataStore, executor);
        this.activity = activity;
        this.cacheConfig = cacheConfig;
        this.fetcher = fetcher;
        this.context = context;
        this.namespace = "firebase";
        this.executor = executor;
    }

    public RemoteConfigHolder(ConstraintLayout constraintLayout,
                                    Group group,
                                    FrameLayout frameLayout,
                                    TextView textView,
                                    ImageView imageView,
                                    ImageView imageView1,
                                    Group group1,
                                    RecyclerView recyclerView) {
        // Here the fields hold views, not services: settings is the root ConstraintLayout and
        // namespace an ImageView.
        this.settings = constraintLayout;
        this.configStore = group;
        this.activity = frameLayout;
        this.fetcher = textView;
        this.context = imageView;
        this.namespace = imageView1;
        this.cacheConfig = group1;
        this.executor = recyclerView;
    }
}
