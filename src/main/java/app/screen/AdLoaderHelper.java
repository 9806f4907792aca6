/*
 * Each constructor sets kind and fills the untyped context, state and handler fields with its own
 * types; every other method casts them back and throws ClassCastException on an instance built for
 * another use. c must run before b: c stores a kb1 and gets an e0_2 output, and each b call
 * derives a time from the kb1 and passes the buffer's bytes and that time to the output. With kind
 * 6, e_5 packs an ix's x and y plus two strings into a Parcel sent through a jy.
 */
package app.screen;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import p8.c10;
import p8.c81;
import p8.d70;
import p8.e0_2;
import p8.e6_2;
import p8.f81;
import p8.fu;
import p8.h_2;
import p8.ix;
import p8.j5_2;
import p8.jy;
import p8.k81;
import p8.kb1;
import p8.kx;
import p8.lo0;
import p8.ls;
import p8.n6_2;
import p8.nd_2;
import p8.py;
import p8.r70;
import p8.r71;
import p8.rc1;
import p8.st;
import p8.t92;
import p8.v61;
import p8.wz0;
import p8.xa1;
import p8.y6_2;

public final class AdLoaderHelper implements e6_2, p7.c_2, v61, wz0{
    public final int kind;
    public Object context;
    public Object state;
    public Object handler;

    public AdLoaderHelper(final fu adManager, final st callback, final ls mediaFeed){
        kind = 2; handler = adManager; state = callback; context = mediaFeed;
    }
    public AdLoaderHelper(final lo0 unifiedAdCallback, final k81 loaderListener, final xa1 request){
        kind = 4; state = request; context = unifiedAdCallback; handler = loaderListener;
    }
    public AdLoaderHelper(final String messageType) {
        kind = 1;
        // j gets the message type before the build, so c and b start from that format.
        final j5_2 builder = new j5_2();
        builder.j = messageType;
        state = new y6_2(builder);
    }
    public AdLoaderHelper(Object recyclerView, Object adapter, Object callback, int line) {
        kind = line;
        state = recyclerView;
        context = adapter;
        handler = callback;
    }
    public AdLoaderHelper(final k81 adService, final c81 loadCallback, final String mediatorPackage){
        kind = 5;
        state = adService;
        context = loadCallback;
        // A null package falls back to the built-in adapter class name.
        handler = mediatorPackage == null ? "com.google.ads.mediation.admob.AdMobAdapter" : mediatorPackage;
    }
    public AdLoaderHelper(final d70 application){
        kind = 3;
        state = application;
    }

    /**
     * Any kind outside 1 to 5 gives "u".
     */
    public static String toCode(final int kind) {
        return switch (kind) {
            case 1 -> "h";
            case 2 -> "bb";
            case 3 -> "cc";
            case 4 -> "cb";
            case 5 -> "ac";
            default -> "u";
        };
    }

    /** set context */
    public final AdLoaderHelper withContext(final Context context) {
        // Rejects null and returns this, for chaining into createSession.
        this.context = Objects.requireNonNull(context);
        return this;
    }

    /** Build component */
    public final r70 createSession(){
        // Needs state from the d70 constructor, which leaves handler null, so the String passed is
        // null unless handler was assigned.
        g9.z.w((Context)context, Context.class);
        return new r70((d70)state, (Context) context, (String)handler);
    }


    @Override
    public final void d(final e7.a_2 ad){
        try{
            if (false) throw new RemoteException();
            ((st)state).t(ad.b());
        } catch (RemoteException e) {
            c10.e("", e);
        }
    }

    @Override
    public final void e_5(Object o) {
        switch (kind){
            default:
                final t92 result = (t92) o;
                break;
            case 6:
                final kx source = (kx) state;
                final String param0, param1;
                param0 = (String) context;
                param1 = (String) handler;
                final jy binder =  (jy) o;
                final ix info = (ix) source;
                final py payload = new py(info.x, info.y);
                final Parcel p = binder.C();
                // The receiver must read payload, param0, then param1, in this order.
                nd_2.e(p, payload);
                p.writeString(param0);
                p.writeString(param1);
                binder.L0(2, p);
                break;
        }
    }

    @Override
    public final void c(final kb1 extractorOutput, final h_2 trackOutputProvider, final n6_2 idGenerator) {
        this.context = extractorOutput;
        idGenerator.c();
        this.handler = trackOutputProvider.u(idGenerator.a(), 5);
        ((e0_2)handler).c((y6_2)state);
    }

    @Override
    public final void b(final r71 buffer) {
        androidx.activity.u_2.J((kb1)context);
        final int level = rc1.a;
        final kb1 input = (kb1)context;
        long timeUs;
        // Taken under the kb1 lock: if input.c is not -9223372036854775807L, the time is c plus b,
        // e.g. 1000 + 500 = 1500; otherwise input.c() gives it.
        synchronized (input) {
            final long lastTimeUs = input.c;
            timeUs = lastTimeUs != -9223372036854775807L
                    ? lastTimeUs + input.b
                    : input.c();
        }
        final long durationUs = ((kb1)context).d();
        if (timeUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
            // A changed duration rebuilds the format with n set and resends it before the bytes.
            if (durationUs != ((y6_2) state).o) {
                final j5_2 builder = ((y6_2) state).a();
                builder.n = durationUs;
                final y6_2 format = new y6_2(builder);
                state = format;
                ((e0_2)handler).c(format);
            }
            // The count of bytes from b to c: b 20 and c 120 give 100.
            final int sampleSize = buffer.c - buffer.b;
            ((e0_2) handler).e(buffer, sampleSize);
            ((e0_2) handler).b(timeUs, 1, sampleSize, 0, null);
        }
    }

    public final f81 getPayload() {
        // state holds a k81 only through the kind-5 or four-argument constructors.
        return (f81) ((k81)state).b.z;
    }
}
