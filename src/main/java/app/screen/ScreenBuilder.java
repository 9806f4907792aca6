/*
 * Collects modules and builds a ScreenComponentImpl from them. Source and callback arrive through
 * chainable setters. Input, image, list and text modules must already sit in their fields; build
 * checks those four before making the component. A second constructor instead stores a ScrollView
 * and its child views in the same fields.
 */
package app.screen;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CallbackModule;
import app.core.ComponentBuilder;
import app.core.ImageModule;
import app.core.InputModule;
import app.core.ListModule;
import app.core.ModeModule;
import app.core.RootComponent;
import app.core.ScreenComponent;
import app.core.ScreenComponentImpl;
import app.core.SourceModule;
import app.core.TextModule;

public final class ScreenBuilder implements ComponentBuilder {
    public final Object root;
    public Object callback;
    public Object input;
    public Object imageView;
    public Object recyclerView;
    public Object source;
    public Object textView;

    /**
     * Stores views in the module fields; build casts those fields to module types, so it applies
     * only to builders whose fields hold modules.
     */
    public ScreenBuilder(ScrollView root, Button callback, EditText input, ImageView imageView,
            RecyclerView recyclerView, ScrollView source, TextView textView) {
        this.root = root;
        this.callback = callback;
        this.input = input;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.source = source;
        this.textView = textView;
    }

    public ScreenBuilder(RootComponent rootComponent) {
        this.root = rootComponent;
    }

    @Override
    public final ComponentBuilder setSource(SourceModule sourceModule) {
        this.source = sourceModule;
        return this;
    }

    @Override
    public final ComponentBuilder setCallback(CallbackModule callbackModule) {
        this.callback = callbackModule;
        return this;
    }

    @Override
    public final ScreenComponent build() {
        // Only these four are checked; source and callback pass through as they are and stay null
        // if their setters were never called.
        app.common.Checks.requireSet((InputModule) this.input, InputModule.class);
        app.common.Checks.requireSet((ImageModule) this.imageView, ImageModule.class);
        app.common.Checks.requireSet((ListModule) this.recyclerView, ListModule.class);
        app.common.Checks.requireSet((TextModule) this.textView, TextModule.class);
        // Each build makes new ModeModule(3), DateConverter, b_2, DefaultModule and
        // CoroutineLauncher instances, so separate builds share only the root and the modules set
        // here.
        return new ScreenComponentImpl((RootComponent) this.root, (TextModule) this.textView, (ListModule) this.recyclerView, new ModeModule(3), new app.scheduler.DateConverter(), new com.google.gson.internal.b_2(), new app.modules.DefaultModule(), (InputModule) this.input, (ImageModule) this.imageView, new app.coroutines.CoroutineLauncher(), (SourceModule) this.source, (CallbackModule) this.callback);
    }
}
