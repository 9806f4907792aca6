/*
 * Holds callbacks for several unrelated interfaces in one final class: b turns a timeout throwable
 * into a lock-acquisition exception, c reads one JSON object into a built value, onBillingResult
 * turns any billing result into a refresh of the purchase listener, and d maps the device's
 * declared system features to a form-factor label. The methods keep no instance state;
 * onBillingResult reads the static listener on BillingTool, which may be null.
 */
package app.listeners;

import a7.z;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kc.f_2;

import ob.c0_2;
import ob.r_2;

import com.android.billingclient.api.c_2;

// One shared class serving several unrelated callback interfaces.
public final class ActionHandlers
    implements z.a_2,
        f_2.a_2,
        pb.a_2.a_3 {

  @Override
  public Object b(Object input) {
    // Always throws and never returns; the input becomes the cause of the new exception, so the
    // timeout's stack trace is kept inside it.
    Throwable timeoutException = (Throwable) input;
    q6.b_2 config = z.C;
    throw new b7.a_2(
        "Timed out while trying to acquire the lock.", timeoutException);
  }

  @Override
  public Object c(JsonReader reader) throws IOException {
    yb.d_2 adapter = pb.a_2.a;
    r_2.b_2 builder = new r_2.b_2();
    // Reads exactly one JSON object; keys may come in any order, and a key that appears twice
    // keeps its last value because each case simply overwrites the builder field.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "name":
          {
            String nextString = reader.nextString();
            Objects.requireNonNull(nextString, "Null name");
            builder.a = nextString;
            break;
          }
        case "importance":
          {
            builder.b = reader.nextInt();
            break;
          }
        case "frames":
          {
            // Each element is parsed by pb.a_2.a from the same reader, and the list is stored on
            // the builder only after endArray, so a failure mid-array leaves frames unset.
            ArrayList frames = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
              frames.add(pb.a_2.a(reader));
            }
            reader.endArray();
            builder.c = new c0_2<>(frames);
            break;
          }
        default:
          {
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra fields do not break parsing.
            reader.skipValue();
            break;
          }
      }
    }
    reader.endObject();
    // Keys missing from the JSON leave the builder fields at their defaults; whether that is
    // accepted is up to builder.a().
    return builder.a();
  }

  public void onBillingResult(c_2 it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // The result itself is not inspected, so any outcome triggers a refresh; when no listener is
    // set, the result is dropped.
    ScreenCallbacks screenCallbacks = BillingTool.purchaseListener;
    if (screenCallbacks != null) {
      screenCallbacks.onRefresh();
    }
  }

  // Device form factor from the declared system features.
  @Override
  public String d(Object input) {
    Context context = (Context) input;
    // The checks run in this order and the first match wins, so a device declaring both the
    // television and watch features reports "tv".
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv";
    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    } else if (Build.VERSION.SDK_INT >= 26
        && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
      // Reached only on API 26 or newer; older devices, and devices with none of the four
      // features, fall through to the empty string.
      return "embedded";
    } else return "";
  }

  public static final ActionHandlers instanceA = new ActionHandlers();
  public static final ActionHandlers instanceB = new ActionHandlers();
  public static final ActionHandlers instanceC = new ActionHandlers();
}
