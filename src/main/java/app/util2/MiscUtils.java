/*
 * Static helpers plus two singleton instances serving the jk1 and b1_2 interfaces. Range checks
 * throw with formatted messages and share badPositionMessage. Coroutine helpers build a context
 * from a scope and start a job in a chosen mode; runBlocking drives a coroutine on the calling
 * thread until it ends. Other helpers parse SEI payloads into caption outputs, build date formats
 * and p4 objects, and send JavaScript strings to a wy view.
 */
package app.util2;

import ag.p_2;

import android.util.Log;

import androidx.activity.o_2;
import androidx.lifecycle.z0_2;

import bg.k_2;

import j4.h_2;

import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import kg.a0_2;
import kg.c2_2;
import kg.d1_2;
import kg.e0_2;
import kg.h2_2;
import kg.k0_2;
import kg.n0_2;
import kg.p1_2;
import kg.q0_2;
import kg.t_2;
import kg.w0_2;
import kg.y;
import kg.y1_2;
import kg.z_2;

import l0.u1_2;

import app.component.e22;
import app.component.h90;
import app.component.hl0;
import app.component.jk1;
import app.component.l_2;
import app.component.wy;
import app.component.x41;
import app.component.ys0;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pg.s_2;

import t4.q_2;

import t9.ja_2;

import app.measurement.b1_2;
import app.measurement.e1_2;

public final class MiscUtils implements jk1, b1_2 {

    public static final MiscUtils INSTANCE = new MiscUtils();
    public static final s_2 EMPTY_SENTINEL = new s_2("EMPTY");
    public static final MiscUtils ALT_INSTANCE = new MiscUtils();
    public static final s_2 OFFER_SUCCESS_SENTINEL = new s_2("OFFER_SUCCESS");
    public static final s_2 OFFER_FAILED_SENTINEL = new s_2("OFFER_FAILED");
    public static final s_2 POLL_FAILED_SENTINEL = new s_2("POLL_FAILED");
    public static final s_2 ENQUEUE_FAILED_SENTINEL = new s_2("ENQUEUE_FAILED");
    public static final s_2 ON_CLOSE_HANDLER_SENTINEL = new s_2("ON_CLOSE_HANDLER_INVOKED");

    /**
     * Adds sf.g_2.A to the scope's context through y.b, then starts the block with mode 1 on a new
     * k0_2 that serves as both receiver and completion.
     */
    public static k0_2 launchDeferred(e0_2 scope, p_2 block) {
        sf.f_2 f = y.b(scope, sf.g_2.A);
        k0_2 deferred = new k0_2(f, true);
        deferred.p0(1, deferred, block);
        return deferred;
    }

    public static void checkElementIndex(int index, int size) {
        String lenientFormat;
        // Valid indexes run from 0 to size minus 1. A negative index is reported first even if
        // size is negative; otherwise a negative size throws IllegalArgumentException. For
        // example, index 5 with size 3 reports that 5 must be less than 3.
        if (index < 0 || index >= size) {
            if (index < 0) {
                lenientFormat = a9.u_2.l("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                lenientFormat = a9.u_2.l("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // ORing offset and byteCount gives a negative result when either is negative. Subtracting
        // instead of adding avoids overflow: size 10, offset 4, byteCount 7 gives 6 < 7, so it
        // throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(BundleCallbacks.concatWithLong("size=", size, " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    public static void checkFromToIndex(int start, int end, int size) {
        String lenientFormat;
        // Valid when 0 <= start <= end <= size. A bad start is named first, then an end outside
        // 0..size, and only then an end before start; start 2, end 1, size 5 gives the
        // end-before-start message.
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                lenientFormat = badPositionMessage("start index", start, size);
            } else {
                lenientFormat = (end < 0 || end > size) ? badPositionMessage("end index", end, size) : a9.u_2.l("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    public static SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
        String sb;
        StringBuilder builder = new StringBuilder();

        // The date style is checked before the time style, so when both are invalid the date style
        // is named; (2, 3) gives "MMM d, yyyy h:mm a".
        switch (dateStyle) {
            case 0:
                sb = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                sb = "MMMM d, yyyy";
                break;
            case 2:
                sb = "MMM d, yyyy";
                break;
            case 3:
                sb = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(o_2.g("Unknown DateFormat style: ", dateStyle));
        }
        builder.append(sb).append(" ");
        switch (timeStyle) {
            // Styles 0 and 1 produce the same time pattern.
            case 0:
                sb = "h:mm:ss a z";
                break;
            case 1:
                sb = "h:mm:ss a z";
                break;
            case 2:
                sb = "h:mm:ss a";
                break;
            case 3:
                sb = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(o_2.g("Unknown DateFormat style: ", timeStyle));
        }
        builder.append(sb);
        sb = builder.toString();
        return new SimpleDateFormat(sb, Locale.US);
    }

    public static y1_2 startCoroutine(e0_2 scope, a0_2 dispatcher, int start, p_2 block, int flags) {
        // Bit 1 of flags replaces the dispatcher with sf.g_2.A, and bit 2 forces start mode 1;
        // flags 3 with start 2 gives mode 1 on sf.g_2.A.
        sf.f_2 f = (flags & 1) != 0 ? sf.g_2.A : dispatcher;
        int startMode = (flags & 2) != 0 ? 1 : start;
        sf.f_2 f2 = y.b(scope, f);
        // Mode 2 creates a p1_2 holding the block, and any other mode creates a y1_2; both are
        // started with p0.
        boolean lazy = startMode == 2;
        y1_2 job = null;
        if (lazy) {
            job = new p1_2(f2, block);
        } else {
            job = new y1_2(f2, true);
        }
        job.p0(startMode, job, block);
        return job;
    }

    /**
     * Each createRenderer method wraps q_2.a in a different p4 type. A and C use scale 1.0f, B
     * uses v4.g_2.c() only when scaled, and D always uses it and passes true.
     */
    public static p4.a_2 createRendererA(u4.c_2 reader, h_2 composition) throws u4.a_2 {
        return new p4.a_2(q_2.a(reader, composition, 1.0f, hl0.F, false));
    }

    public static p4.b_2 createRendererB(u4.b_2 reader, h_2 composition, boolean scaled) throws u4.a_2 {
        float f = scaled ? v4.g_2.c() : 1.0f;
        return new p4.b_2(q_2.a(reader, composition, f, i9.g_2.P, false));
    }

    public static p4.d_2 createRendererC(u4.c_2 reader, h_2 composition) throws u4.a_2 {
        return new p4.d_2(q_2.a(reader, composition, 1.0f, ys0.G, false));
    }

    // Runs the block on an event loop owned by the current thread and blocks until it completes.
    public static Object runBlocking(p_2 block) {
        try {
            sf.g_2 emptyContext = sf.g_2.A;
            Thread currentThread = Thread.currentThread();
            sf.e_2.a_2 interceptorKey = sf.e_2.a_2.A;
            t_2 failure = null;
            w0_2 eventLoop = c2_2.a();
            // q0_2.a is added only when the context is not already it and has no interceptor under
            // sf.e_2.a_2.A.
            sf.f_2 f = y.a(emptyContext, eventLoop, true);
            qg.c_2 defaultDispatcher = q0_2.a;
            sf.f_2 f2 = (f != defaultDispatcher) && (f.get(interceptorKey) == null) ? f.plus(defaultDispatcher) : f;
            kg.e_2 coroutine = new kg.e_2(f2, currentThread, eventLoop);
            coroutine.p0(1, coroutine, block);
            try {
                w0_2 loop = coroutine.D;
                // t0 here is paired with r0 in the finally below, so r0 runs even when the wait
                // throws.
                if (loop != null) {
                    int i = w0_2.E;
                    loop.t0(false);
                }
                try {
                    for (; ; ) {
                        if (!Thread.interrupted()) {
                            w0_2 current = coroutine.D;
                            // The park time comes from the loop's u0(), or Long.MAX_VALUE when
                            // there is no loop. The loop exits once the state is no longer a d1_2,
                            // and an early wakeup simply rechecks.
                            long l = current == null ? Long.MAX_VALUE : current.u0();
                            if (!(coroutine.L() instanceof d1_2)) {
                                break;
                            }
                            LockSupport.parkNanos(coroutine, l);
                        } else {
                            // The interrupt is handed to the coroutine through t before being
                            // thrown.
                            InterruptedException interruptedException = new InterruptedException();
                            coroutine.t(interruptedException);
                            throw interruptedException;
                        }
                    }
                } finally {
                    w0_2 current = coroutine.D;
                    if (current != null) {
                        int i3 = w0_2.E;
                        current.r0(false);
                    }
                }
            } catch (Throwable th) {
                throw th;
            }
            // A t_2 final state is a failure, and its a field is thrown instead of being returned.
            Object state = i9.g_2.j(coroutine.L());
            if ((state instanceof t_2)) {
                failure = (t_2) state;
            }
            if (failure != null) {
                throw failure.a;
            }
            return state;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final Object startCoroutineUndispatched(sf.d_2 continuation, sf.f_2 addedContext, p_2 block) {
        sf.f_2 oldContext = continuation.getContext();

        // The fold over the added context with z_2.B chooses between a plain plus and merging
        // through y.a.
        sf.f_2 context = (!((Boolean) addedContext.fold(Boolean.FALSE, z_2.B))) ? oldContext.plus(addedContext) : y.a(oldContext, addedContext, false);
        ac.e_2.g(context);

        // There are three paths. The same context runs the block in a pg.q_2. A new context with
        // the same interceptor runs it in an h2_2 between pg.u_2.c and pg.u_2.a. Any other context
        // uses an n0_2, whose q0 result is returned.
        if ((context == oldContext)) {
            pg.q_2 scopeCoroutine = new pg.q_2<>(continuation, context);
            return g_2.p(scopeCoroutine, scopeCoroutine, block);
        }

        sf.e_2.a_2 interceptor = sf.e_2.a_2.A;
        if (k_2.a(context.get(interceptor), oldContext.get(interceptor))) {
            h2_2 undispatched = new h2_2<>(continuation, context);
            Object oldValue = pg.u_2.c(context, null);
            try {
                return g_2.p(undispatched, undispatched, block);
            } finally {
                pg.u_2.a(context, oldValue);
            }
        }
        n0_2 dispatched = new n0_2<>(continuation, context);
        try {
            com.airbnb.epoxy.b_2.f(u1_2.h(u1_2.f(dispatched, dispatched, block)), of.k_2.a, null);
        }
        catch (Throwable th) {
            // A failure while starting is reported to the n0_2 through i before being rethrown.
            dispatched.i(u1_2.g(th));
            throw th;
        }
        return dispatched.q0();
    }


public static void parseSeiMessages(long presentationTimeUs, x41 buffer, l_2[] outputs) {
    // Each pass handles one payload and stops once one value or fewer remain, since a type and a
    // size need at least two.
    while (true) {
        int i = buffer.c - buffer.b;
        if (i <= 1) {
            return;
        }
        // Payload type and size are each a run of 0xFF bytes plus a final byte, summed.
        int payloadType = 0;
        while (true) {
            if (buffer.c - buffer.b == 0) {
                // -1 marks that the buffer ran out inside a run; the values 255, 255, 5 sum to
                // 515.
                payloadType = -1;
                break;
            }
            int value = buffer.n();
            payloadType += value;
            if (value != 255) {
                break;
            }
        }
        int payloadSize = 0;
        while (true) {
            if (buffer.c - buffer.b == 0) {
                payloadSize = -1;
                break;
            }
            int value = buffer.n();
            payloadSize += value;
            if (value != 255) {
                break;
            }
        }
        // The next position is computed before any payload reads, so the jump at the end skips
        // whatever the checks and handleCeaUserData leave unread.
        int nextPayloadPosition = buffer.b + payloadSize;
        if (payloadSize != -1 && payloadSize <= buffer.c - buffer.b) {
            // Only type 4 with size at least 8 is inspected; other payloads are skipped whole.
            if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = buffer.n();
                int providerCode = buffer.q();
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = buffer.i();
                    providerCode = 49;
                }
                int userDataTypeCode = buffer.n();
                if (providerCode == 47) {
                    buffer.f(1);
                    providerCode = 47;
                }
                // Data is passed on only for country 181 with provider 49 or 47 and user data type
                // 3; provider 49 also needs identifier 1195456820.
                if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (providerCode == 49) {
                    int identifierMatches;
                    if (userIdentifier == 1195456820) {
                        identifierMatches = 1;
                    } else {
                        identifierMatches = 0;
                    }
                    i &= identifierMatches;
                }
                if (i != 0) {
                    handleCeaUserData(presentationTimeUs, buffer, outputs);
                }
            }
        } else {
            Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
            // A size of -1, or one larger than what remains, moves to c, so the next check
            // returns.
            nextPayloadPosition = buffer.c;
        }
        buffer.e(nextPayloadPosition);
    }
}

public static void handleCeaUserData(long presentationTimeUs, x41 buffer, l_2[] outputs) {
    int n = buffer.n();
    // Bit 64 of the first value gates processing, and the low five bits count three-value entries:
    // 69 has bit 64 set and gives 5 entries, so 15 values.
    if ((n & 64) != 0) {
        buffer.f(1);
        int i = (n & 31) * 3;
        int start = buffer.b;
        for (l_2 output : outputs) {
            // Rewinding to start lets every output read the same i values.
            buffer.e(start);
            output.a(i, buffer);
            // f is skipped when presentationTimeUs is -9223372036854775807, but a still runs.
            if (presentationTimeUs != -9223372036854775807L) {
                output.f(presentationTimeUs, 1, i, 0, null);
            }
        }
    }
}

    public static void dispatchAfmaEvent(wy webView, String str, JSONObject jSONObject) {
        // The || falls back to an empty function when window.AFMA_ReceiveMessage is missing; str
        // "x" with {"a":1} sends (window.AFMA_ReceiveMessage || function() {})('x',{"a":1});.
        String obj = BundleCallbacks.concatStrings("(window.AFMA_ReceiveMessage || function() {})('", str, "',", jSONObject.toString(), ");").toString();
        h90.b("Dispatching AFMA event: ".concat(obj));
        webView.h(obj);
    }

    @Override
    public Object zza_2() {
        List list = e1_2.a;
        return ja_2.B.zza_2().i();
    }


    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        k_2.f(a, "a");
        k_2.f(b, "b");
        // Offsets are not validated first, so a read past either array throws
        // ArrayIndexOutOfBoundsException; a byteCount of 0 or less returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public static String badPositionMessage(String str, int index, int size) {
        // A negative index is reported ahead of a negative size, and a negative size throws even
        // though this method only builds a message.
        if (index < 0) {
            return a9.u_2.l("%s (%s) must not be negative", str, Integer.valueOf(index));
        } else if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        } else {
            return a9.u_2.l("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(index), Integer.valueOf(size));
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Unlike checkElementIndex, index may equal size: index 3 with size 3 passes.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage("index", index, size));
        }
    }

    public static void checkState(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier cause, a close exception propagates. With one, the close failure
                // is passed to z0_2.c with the cause and not thrown here. A null closeable does
                // nothing.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    z0_2.c(cause, closeFailure);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static p4.f_2 createRendererD(u4.c_2 reader, h_2 composition) throws u4.a_2 {
        return new p4.f_2(q_2.a(reader, composition, v4.g_2.c(), k9.b_2.D, true));
    }



    public static int toIntExact(long value) {
        // 2147483648 casts to -2147483648, which differs from the input, so it throws.
        int i = (int) value;
        if (i != value) {
            throw new IllegalArgumentException(e22.b("Out of range: %s", Long.valueOf(value)));
        }
        return i;
    }

    public static String errorCodeName(int i) {
        // Any code outside 2 to 8, including 0, 1 and negatives, maps to "WRONG_EXP_SETUP".
        switch (i) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    public static String findAttributeValue(XmlPullParser parser, String str) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            // Matches names exactly and case-sensitively, returning the first match, or null.
            if (parser.getAttributeName(i).equals(str)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static void dispatchJsCall(wy webView, String str, String str2) {
        // Arguments are inserted as they are: "f" and "1" send f(1);.
        StringBuilder sb = new StringBuilder(str);
        sb.append("(");
        sb.append(str2);
        sb.append(");");
        webView.h(sb.toString());
    }

    public static boolean isStartTag(XmlPullParser parser, String str) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG, so end tags and text never match.
        return parser.getEventType() == 2 && parser.getName().equals(str);
    }


    @Override
    public void d(Object player) {
        ((m8.p_2) player).b();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked type, so the throwable is rethrown as it is.
        // The return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
