/*
 * Plays one of several roles chosen by the constructor and recorded in kind, reusing two untyped
 * fields for each. The roles are a lazy cache path, a source that puts a byte array before another
 * source, a listener removal hook, a web load result setter, a marker pair, and a function table
 * for expressions. The table maps each operation code to the group that defines it, and resolve
 * looks calls up there, falling back to one default group.
 */
package app.screen;

import android.content.Context;

import app.common.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.ByteArraySource;
import app.core.ControllerState;
import app.core.DataSource;
import app.core.EventPayload;
import app.core.FileSupplier;
import app.core.JoinedSource;
import app.core.LeadingMarker;
import app.core.LoadResult;
import app.core.ResultCallback;
import app.core.SourceBase;
import app.core.SourceFactory;
import app.core.Token;
import app.core.TokenHolder;
import app.core.TrailingMarker;
import app.core.ValueReceiver;
import app.core.WebController;

import app.expr.Guards;

public final class VolleyHelper implements FileSupplier, SourceFactory, app.tasks.CompletionListener, ResultCallback, ValueReceiver {

    public final int kind;
    public Object first;
    public Object second;

    public VolleyHelper(Context context) {
        this.kind = 3;
        this.second = context;
        this.first = null;
    }

    @Override
    public final File getCacheFile() {
        // Created on the first call and reused afterwards; building a File only forms a path and
        // creates nothing on disk.
        if (((File) this.first) == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    public VolleyHelper(String str, String[] strArr) {
        this.kind = 2;
        this.first = str;
        this.second = strArr;
    }

    @Override
    public final DataSource open() {

        // Needs first to be a SourceFactory and second a byte array, as set by the three-argument
        // constructor; the factory is opened anew on each call.
        SourceFactory inputStream = (SourceFactory) this.first;
        byte[] data = (byte[]) this.second;
        int sizeHint = SourceBase.DEFAULT_SIZE;
        DataSource inputStream2 = inputStream.open();
        ByteArraySource byteArrayInputStream = new ByteArraySource(data);
        return new JoinedSource(byteArrayInputStream, data.length, inputStream2);

    }

    public VolleyHelper(app.events.ListenerRegistry listenerRegistry, app.tasks.PendingListener listener) {
        this.kind = 1;
        this.second = listenerRegistry;
        this.first = listener;
    }

    @Override
    public final void onComplete(app.tasks.PendingResult result) {
        app.events.ListenerRegistry listeners = (app.events.ListenerRegistry) this.second;
        // Unregisters the listener held in first once its task completes, whatever the outcome.
        listeners.listeners.remove((app.tasks.PendingListener) this.first);
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        LoadResult loadResult = (LoadResult) obj;
        ControllerState state = ((WebController) this.second).state;
        // The result is stored under the state's lock before finishLoad runs and before the loaded
        // signal is set, so the load is never reported finished without its result.
        synchronized (state) {
            state.result = loadResult;
        }
        ((WebController) this.second).finishLoad((String) this.first, true);
        ((WebController) this.second).loadedSignal.set(Boolean.TRUE);
    }

    public VolleyHelper(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    public final void registerEntries(app.expr.FunctionGroup group) {
        for (app.expr.Operation operation : (ArrayList<app.expr.Operation>) group.operations) {
            // Keys are the decimal text of each code; code 12 gives "12". A later group with the
            // same code replaces an earlier one, so the registration order in the no-argument
            // constructor decides which group wins.
            String num = Integer.valueOf(operation.code).toString();
            ((Map) this.first).put(num, group);
        }
    }

    public final app.expr.Value resolve(app.runtime.EvalContext context, app.expr.Value value) {
        Guards.check(context);
        // Non-call values come back unchanged. A call is evaluated by the group registered under
        // its name, so the name must match a code's decimal text; otherwise the fallback in second
        // evaluates it.
        if (value instanceof app.expr.Call) {
            app.expr.Call call = (app.expr.Call) value;
            ArrayList arrayList = call.args;
            String str = call.name;
            return (((Map) this.first).containsKey(str) ? (app.expr.FunctionGroup) ((Map) this.first).get(str) : (app.expr.CoreFunctions) this.second).evaluate(str, context, arrayList);
        }
        return value;
    }

    public VolleyHelper(WebController controller) {
        this.kind = 6;
        this.second = controller;
        // Fixed name passed to finishLoad when onSuccess runs.
        this.first = "Google";
    }

    public VolleyHelper() {
        this.kind = 10;
        this.first = new HashMap();
        // Fallback used by resolve for names absent from the table.
        this.second = new app.expr.CoreFunctions(1);
        registerEntries(new app.expr.BasicFunctions(0));
        registerEntries(new app.expr.CoreFunctions(0));
        registerEntries(new app.expr.ExtraFunctions(0));
        registerEntries(new app.expr.ControlFunctions());
        registerEntries(new app.expr.BasicFunctions(1));
        registerEntries(new app.expr.MiscFunctions());
        registerEntries(new app.expr.ExtraFunctions(1));
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 8:
                EventPayload payload = (EventPayload) obj;
                return;
            default:
                EventPayload payload2 = (EventPayload) obj;
                return;
        }
    }

    public VolleyHelper(Settings settings) {
        this.kind = 4;
        this.first = LeadingMarker.INSTANCE;
        Token token = TokenHolder.DEFAULT;
        this.second = TrailingMarker.INSTANCE;
    }
}
