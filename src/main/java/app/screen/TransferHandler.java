/*
 * Carries four untyped fields whose meaning depends on the constructor used, and each method
 * assumes its own layout of them. As a load event listener it holds a key, a media group and load
 * and session dispatchers. Each event first maps its source id through the group, rebuilding the
 * dispatchers when the id changes, then forwards the event with mapped times. Other constructors
 * make it a pipeline call, a snapshot of a throwable chain, a child component builder, or a pair
 * of locks guarding lazily built API clients.
 */
package app.screen;

import android.content.Context;

import java.io.IOException;
import java.util.Objects;

import app.client.RequestInfo;

import app.core.ApiClient;
import app.core.ChildComponent;
import app.core.ClientDefaults;
import app.core.ClientMonitor;
import app.core.ClientOptions;
import app.core.Flag;
import app.core.Flags;
import app.core.LoadData;
import app.core.LoadDispatcher;
import app.core.LoadEventListener;
import app.core.LoadInfo;
import app.core.MediaGroup;
import app.core.Pipeline;
import app.core.ProcessingException;
import app.core.RequestConfig;
import app.core.RequestException;
import app.core.RequestParams;
import app.core.RequestTarget;
import app.core.ResultFunction;
import app.core.RootComponent;
import app.core.SessionDispatcher;
import app.core.SessionEventListener;
import app.core.SourceId;
import app.core.Util;

public final class TransferHandler implements SessionEventListener, ResultFunction, LoadEventListener {
    public final Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Both dispatchers start with the group's handler lists and no id; updateState replaces them
     * once a mapped id is known.
     */
    public TransferHandler(MediaGroup group, Object key) {
        this.fourth = group;
        this.second = new LoadDispatcher(group.loadDispatcher.handlers, null);
        this.third = new SessionDispatcher(group.sessionDispatcher.handlers, null);
        this.first = key;
    }

    @Override
    public final Object apply(Object obj) throws RequestException, ProcessingException {
        Void input = (Void) obj;
        // The input is ignored; the result comes from the pipeline's executor given the other
        // three fields, so this form needs the four-argument constructor.
        return ((Pipeline) this.first).executor.execute((RequestParams) this.second, (RequestConfig) this.third, (RequestTarget) this.fourth);
    }

    /**
     * Records the message, class name and trimmed stack trace, then recurses on the cause. A
     * throwable with two nested causes yields three objects linked through fourth, the last with a
     * null fourth.
     */
    public TransferHandler(Throwable th, app.crash.StackTraceTrimmer trimmer) {
        String localizedMessage = th.getLocalizedMessage();
        this.first = localizedMessage;
        String name = th.getClass().getName();
        this.second = name;
        StackTraceElement[] stackTrace = th.getStackTrace();
        this.third = trimmer.trim(stackTrace);
        Throwable cause = th.getCause();
        this.fourth = cause != null ? new TransferHandler(cause, trimmer) : null;
    }

    public TransferHandler(Object obj, Object obj2, Object obj3, Object obj4) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Creates two separate lock objects: createClient locks second and getOrCreateClient locks
     * first, so the two never block each other.
     */
    public TransferHandler() {
        this.first = new Object();
        this.second = new Object();
    }

    public final ApiClient createClient(Context context, ClientOptions options, ClientMonitor monitor) {
        // The check and the creation happen under one lock, so concurrent callers get a single
        // client; the arguments of later calls are ignored once it exists.
        synchronized (this.second) {
            if (((ApiClient) this.fourth) == null) {
                // Uses the application context for the cached client, and falls back to the given
                // context when getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                this.fourth = new ApiClient(applicationContext, options, (String) ClientDefaults.SETTING.read(), monitor);
            }
            return (ApiClient) this.fourth;
        }
    }

    @Override
    public final void onLoadCompleted(SourceId sourceId, LoadInfo loadInfo, LoadData loadData) {
        if (updateState(sourceId)) {
            ((LoadDispatcher) this.second).dispatchCompleted(loadInfo, adjustTiming(loadData));
        }
    }

    @Override
    public final void onLoadError(int i, SourceId sourceId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        if (updateState(sourceId)) {
            ((LoadDispatcher) this.second).dispatchError(loadInfo, adjustTiming(loadData), iOException, z);
        }
    }

    @Override
    public final void onLoadCanceled(SourceId sourceId, LoadInfo loadInfo, LoadData loadData) {
        if (updateState(sourceId)) {
            ((LoadDispatcher) this.second).dispatchCanceled(loadInfo, adjustTiming(loadData));
        }
    }

    @Override
    public final void onFormatChanged(SourceId sourceId, LoadData loadData) {
        if (updateState(sourceId)) {
            ((LoadDispatcher) this.second).dispatchFormatChanged(adjustTiming(loadData));
        }
    }

    @Override
    public final void onLoadStarted(SourceId sourceId, LoadInfo loadInfo, LoadData loadData) {
        if (updateState(sourceId)) {
            ((LoadDispatcher) this.second).dispatchStarted(loadInfo, adjustTiming(loadData));
        }
    }

    public final ChildComponent createComponent() {
        // Checks second, third and fourth before building; first, the root component from the
        // constructor, is not checked.
        app.common.Checks.requireSet((Context) this.second, Context.class);
        app.common.Checks.requireSet((String) this.third, String.class);
        app.common.Checks.requireSet((RequestInfo) this.fourth, RequestInfo.class);
        return new ChildComponent((RootComponent) this.first, (Context) this.second, (String) this.third, (RequestInfo) this.fourth);
    }

    public TransferHandler(RootComponent rootComponent) {
        this.first = rootComponent;
    }

    public final ApiClient getOrCreateClient(Context context, ClientOptions options, ClientMonitor monitor) {
        // Same lazy pattern as createClient, but cached in third and guarded by first; the flag
        // value is read from the registry only when the client is created.
        synchronized (this.first) {
            if (((ApiClient) this.third) == null) {
                Object shared = ApiClient.shared;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Flag flag = Flags.CLIENT_FLAG;
                this.third = new ApiClient(applicationContext, options, (String) app.client.FlagRegistry.INSTANCE.flags.get(flag), monitor);
            }
            return (ApiClient) this.third;
        }
    }

    /**
     * Asks the group to map the start and end times for this key; the original object is returned
     * when neither value differs from the input, otherwise a copy with the new times.
     */
    public final LoadData adjustTiming(LoadData loadData) {
        long start = loadData.startTime;
        ((MediaGroup) this.fourth).mapTime(this.first, start);
        long end = loadData.endTime;
        ((MediaGroup) this.fourth).mapTime(this.first, end);
        return (start == loadData.startTime && end == loadData.endTime) ? loadData : new LoadData(loadData.kind, loadData.detail, start, end);
    }

    public final boolean updateState(SourceId sourceId) {
        // A null id stays null and is accepted. A non-null id that the group cannot map makes the
        // caller drop the event.
        SourceId mapped = sourceId != null ? ((MediaGroup) this.fourth).mapId(this.first, sourceId) : null;
        if (sourceId != null && mapped == null) {
            return false;
        }
        ((MediaGroup) this.fourth).mapIndex(this.first);
        LoadDispatcher loadDispatcher = (LoadDispatcher) this.second;
        Objects.requireNonNull(loadDispatcher);
        // Compared with Util.areEqual, so null matches null. When the ids differ, a new dispatcher
        // built on the group's current handlers replaces the old one. For example, an old id of
        // null and a mapped id X yield a fresh dispatcher tagged X, and later events for X reuse
        // it.
        if (!Util.areEqual(loadDispatcher.id, mapped)) {
            LoadDispatcher groupLoadDispatcher = ((MediaGroup) this.fourth).loadDispatcher;
            this.second = new LoadDispatcher(groupLoadDispatcher.handlers, mapped);
        }
        SessionDispatcher sessionDispatcher = (SessionDispatcher) this.third;
        Objects.requireNonNull(sessionDispatcher);
        // Kept in step with the load dispatcher, so both carry the same mapped id after this call.
        if (!Util.areEqual(sessionDispatcher.id, mapped)) {
            SessionDispatcher groupSessionDispatcher = ((MediaGroup) this.fourth).sessionDispatcher;
            this.third = new SessionDispatcher(groupSessionDispatcher.handlers, mapped);
        }
        return true;
    }
}
