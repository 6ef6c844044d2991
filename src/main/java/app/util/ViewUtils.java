/*
 * Groups static helpers and one stateless implementation of several callback interfaces. The
 * helpers derive property names from get and is method names, fill %s templates, and reach hidden
 * View members through reflection that is looked up once and cached in static fields. Others push
 * ancestor elevation into Material shape backgrounds and build coroutine scopes and per-Database
 * dispatchers, which are cached in the database's backingFieldMap. The instance methods turn a
 * task into a Bundle or an IOException, JSON into a byte stream and a ByteBuffer into a file, and
 * pass ads to AdClient.process; the extractor-sink methods reject every call.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import coroutines.Dispatcher;
import coroutines.ExecutorCoroutineDispatcher;
import coroutines.ExecutorCoroutineDispatcherImpl;
import coroutines.Job;
import coroutines.JobImpl;

import compat.PropertyAnimator;
import compat.ViewCompatHelper;
import compat.WindowInsetsState;

import app.component.CallbackSet;
import app.component.Consumer;
import app.component.ExtractorSink;
import app.component.HandlerSet;
import app.component.JsonConverter;
import app.component.ListenerSet;
import app.component.OutputListener;
import app.component.SeekIndex;
import app.component.TextEncoding;
import app.component.TrackWriter;

import app.coroutine.CoroutineContext;
import app.coroutine.Continuation;

import app.measurement.DefaultConfig;
import app.measurement.ValueProvider;

import app.util2.AppInitializer;

import app.ads.client.AdClient;

import functions.Function2;
import checks.Preconditions;
import shape.LogInitializer;

import bytes.ByteBufferUtil;
import database.Database;
import database.TransactionExecutor;
import encoding.Encoder;
import encoding.Options;
import introspect.AnnotatedMethod;
import reflect.ClassUtil;
import scopes.ContextScope;
import scopes.ScopeCoroutine;
import tasks.PendingTask;
import tasks.TaskContinuation;

import org.json.JSONObject;

import flags.AppServices;

public class ViewUtils implements TaskContinuation, Encoder, JsonConverter, Consumer, ExtractorSink, OutputListener, ValueProvider {
    /**
     * The class declares no instance fields, so these shared instances all behave alike.
     */
    public static final ViewUtils sDefault = new ViewUtils();
    public static final ViewUtils sFallback = new ViewUtils();
    public static final HandlerSet sHandlerSet = new HandlerSet(0);
    public static final CallbackSet sCallbackSet = new CallbackSet(0);
    public static final ViewUtils sAlternate = new ViewUtils();
    public static final ListenerSet sListenerSet = new ListenerSet(0);
    public static final ViewUtils sOther = new ViewUtils();

    // View flag handling
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;

    // Set frame handling
    public static Method setFrameMethod;
    public static boolean setFrameFetched;

    // Common style attribute types
    public static final int[] DRAWABLE_ATTRS = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize,
            android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};

    public static final int[] ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};

    public static WindowInsetsState sHolder;

    public void onFlagChanged(boolean z) {}
    public void onEnabledChanged(boolean z) {}

    /**
     * Lowercases the run of uppercase letters that begins at start, then copies the rest unchanged
     * from the first character that toLowerCase leaves as it is, digits included. Starting at 3,
     * getURLValue gives urlvalue and getName gives name; a first character that is already
     * lowercase returns the substring as is, and nothing after start returns null.
     */
    public static String lowercaseFrom(int start, String str) {
        int length = str.length();
        if (length == start) {
            return null;
        }
        char charAt = str.charAt(start);
        char lowerCase = Character.toLowerCase(charAt);
        if (charAt == lowerCase) {
            return str.substring(start);
        }
        StringBuilder sb2 = new StringBuilder(length - start);
        sb2.append(lowerCase);
        while (true) {
            int next = start + 1;
            if (next >= length) {
                break;
            }
            char charAt2 = str.charAt(next);
            char lowerCase2 = Character.toLowerCase(charAt2);
            if (charAt2 == lowerCase2) {
                sb2.append(str, next, length);
                break;
            }
            sb2.append(lowerCase2);
            start = next;
        }
        return sb2.toString();
    }

    /**
     * Only is-prefixed names whose raw return type is boolean or Boolean yield a name, and z picks
     * camelCaseFrom over lowercaseFrom. isHTML returning boolean gives HTML when z is true and
     * html when it is false.
     */
    public static String propertyNameForIs(AnnotatedMethod method, String str, boolean z) {
        if (!str.startsWith("is")) {
            return null;
        }
        Class rawType = method.getRawReturnType();
        if (rawType == Boolean.class || rawType == Boolean.TYPE) {
            return z ? camelCaseFrom(2, str) : lowercaseFrom(2, str);
        }
        return null;
    }

    public static String propertyNameForGetter(AnnotatedMethod method, String str, boolean z) {
        if (!str.startsWith("get")) {
            return null;
        }
        // Two getters are not treated as properties and return null: getCallbacks returning an
        // array whose component type lies under one of three cglib package prefixes, and
        // getMetaClass returning a non-array type from groovy.lang.
        if ("getCallbacks".equals(str)) {
            Class rawType = method.getRawReturnType();
            if (rawType != null && rawType.isArray()) {
                String packageName = ClassUtil.getPackageName(rawType.getComponentType());
                if (packageName != null && packageName.contains(".cglib") && (packageName.startsWith("net.sf.cglib") || packageName.startsWith("org.hibernate.repackage.cglib") || packageName.startsWith("org.springframework.cglib"))) {
                    return null;
                }
            }
        } else if ("getMetaClass".equals(str)) {
            Class rawType = method.getRawReturnType();
            if (rawType != null && !rawType.isArray()) {
                String packageName = ClassUtil.getPackageName(rawType);
                if (packageName != null && packageName.startsWith("groovy.lang")) {
                    return null;
                }
            }
        }
        // Every other get-prefixed name is converted from index 3; a bare get yields null.
        return z ? camelCaseFrom(3, str) : lowercaseFrom(3, str);
    }

    /**
     * Lowercases only the first character, and returns the rest untouched when the second
     * character is also uppercase, so acronyms survive. From index 3, getName gives name, getURL
     * gives URL and getx gives x; nothing after start gives null.
     */
    public static String camelCaseFrom(int start, String str) {
        int length = str.length();
        if (length == start) {
            return null;
        }
        char charAt = str.charAt(start);
        char lowerCase = Character.toLowerCase(charAt);
        if (charAt == lowerCase) {
            return str.substring(start);
        }
        int next = start + 1;
        if (next < length && Character.isUpperCase(str.charAt(next))) {
            return str.substring(start);
        }
        StringBuilder sb2 = new StringBuilder(length - start);
        sb2.append(lowerCase);
        sb2.append(str, next, length);
        return sb2.toString();
    }

    /**
     * Follows the same rules as IntComparisons.lenientFormat: arguments are stringified in place,
     * a throwing toString becomes a marker, markers are filled in order, and extra arguments go
     * into a trailing list. For example, ("%s-%s", a, b, c) gives a-b [c].
     */
    public static String lenientFormat(String str, Object... objArr) {
        String name;
        for (int index = 0; index < objArr.length; index++) {
            Object obj = objArr[index];
            if (obj == null) {
                name = "null";
            } else {
                try {
                    name = obj.toString();
                } catch (Exception e) {
                    String name2 = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    StringBuilder sb2 = new StringBuilder(hexString.length() + name2.length() + 1);
                    sb2.append(name2);
                    sb2.append('@');
                    sb2.append(hexString);
                    String sb3 = sb2.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(String.valueOf(sb3)), (Throwable) e);
                    // The extra 9 characters cover "<", " threw " and ">", which are 1 + 7 + 1.
                    StringBuilder sb4 = new StringBuilder(e.getClass().getName().length() + sb3.length() + 9);
                    sb4.append("<");
                    sb4.append(sb3);
                    sb4.append(" threw ");
                    sb4.append(e.getClass().getName());
                    sb4.append(">");
                    name = sb4.toString();
                }
            }
            objArr[index] = name;
        }
        StringBuilder sb5 = new StringBuilder((objArr.length * 16) + str.length());
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < objArr.length) {
            int indexOf = str.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb5.append(str, templateStart, indexOf);
            sb5.append(objArr[argIndex]);
            templateStart = indexOf + 2;
            argIndex++;
        }
        sb5.append(str, templateStart, str.length());
        if (argIndex < objArr.length) {
            sb5.append(" [");
            sb5.append(objArr[argIndex]);
            for (int extra = argIndex + 1; extra < objArr.length; extra++) {
                sb5.append(", ");
                sb5.append(objArr[extra]);
            }
            sb5.append(']');
        }
        return sb5.toString();
    }

    /**
     * The field lookup runs only once. The fetched flag is set even when the field is missing, so
     * later calls skip the lookup and change nothing. IllegalAccessException on read or write is
     * ignored.
     */
    public void setViewFlags(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // For example, flags 0x1008 with visibility 4 become 0x1004, and every bit outside
                // the mask is kept.
                int viewFlags = field.getInt(view);
                // Replace the visibility bits (mask 0xc) with the requested value
                viewFlagsField.setInt(view, visibility | viewFlags & ~0xc);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    /**
     * Works only when the drawable's elevation overlay provider exists and is enabled. It sums
     * getElevation over every View ancestor, so parents at 2 and 6 give 8, and calls updateZ only
     * when that sum differs from the stored parent elevation.
     */
    public static void updateElevationOffset(View view, db.MaterialShapeDrawable drawable) {
        boolean z = true;
        if (drawable.drawableState.elevationOverlayProvider == null || !drawable.drawableState.elevationOverlayProvider.enabled) {
            z = false;
        }
        if (z) {
            float elevation = 0.0f;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                WeakHashMap<View, PropertyAnimator> animators = ViewCompatHelper.viewAnimators;
                elevation += ViewCompatHelper.ElevationApi.getElevation((View) parent);
                parent = parent.getParent();
            }
            if (drawable.drawableState.parentAbsoluteElevation != elevation) {
                drawable.drawableState.parentAbsoluteElevation = elevation;
                drawable.updateZ();
            }
        }
    }

    /**
     * Backgrounds that are not MaterialShapeDrawable, a null one included, are left alone.
     */
    public static void setElevationOffset(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof db.MaterialShapeDrawable) {
            ((db.MaterialShapeDrawable) background).setElevation(elevation);
        }
    }

    public static void updateElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof db.MaterialShapeDrawable) {
            updateElevationOffset(view, (db.MaterialShapeDrawable) background);
        }
    }

    /**
     * Returns a corner treatment: 1 selects the cut treatment, and every other value, 0 included,
     * selects the rounded one.
     */
    public static LogInitializer createAnimator(int family) {
        if (family != 0) {
            return family != 1 ? new db.RoundedCornerTreatment() : new db.CutCornerTreatment();
        }
        return new db.RoundedCornerTreatment();
    }

    /**
     * Adds a new JobImpl when the context has no Job, so the returned scope's context holds one; a
     * context that already has a Job is used as given.
     */
    public static final ContextScope createScope(CoroutineContext coroutineContext) {
        if (coroutineContext.get(Job.Key.INSTANCE) == null) {
            coroutineContext = coroutineContext.plus(new JobImpl(null));
        }
        return new ContextScope(coroutineContext);
    }

    /**
     * On the first call, wraps the transaction executor in a new ExecutorCoroutineDispatcherImpl
     * and stores it under TransactionDispatcher; later calls cast and return that stored
     * dispatcher.
     */
    public static final Dispatcher getTransactionDispatcher(Database database) {
        Preconditions.checkNotNullParameter(database, "<this>");
        Map map = database.backingFieldMap;
        Preconditions.checkNotNullValue(map, "backingFieldMap");
        Object obj = map.get("TransactionDispatcher");
        if (obj == null) {
            TransactionExecutor transactionExecutor = database.transactionExecutor;
            Preconditions.checkNotNullValue(transactionExecutor, "transactionExecutor");
            if ((Object) transactionExecutor instanceof ExecutorCoroutineDispatcher) {
                ExecutorCoroutineDispatcher dispatcher = (ExecutorCoroutineDispatcher) (Object) transactionExecutor;
            }
            ExecutorCoroutineDispatcherImpl executorDispatcher = new ExecutorCoroutineDispatcherImpl(transactionExecutor);
            map.put("TransactionDispatcher", executorDispatcher);
            return executorDispatcher;
        }
        return (Dispatcher) obj;
    }

    /**
     * Follows the same lazy pattern for the query executor under its own key, so query and
     * transaction work get separate dispatchers.
     */
    public static final Dispatcher getQueryDispatcher(Database database) {
        Preconditions.checkNotNullParameter(database, "<this>");
        Map map = database.backingFieldMap;
        Preconditions.checkNotNullValue(map, "backingFieldMap");
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = database.queryExecutor;
            Preconditions.checkNotNullValue(executor, "queryExecutor");
            if (executor instanceof ExecutorCoroutineDispatcher) {
                ExecutorCoroutineDispatcher dispatcher = (ExecutorCoroutineDispatcher) executor;
            }
            ExecutorCoroutineDispatcherImpl executorDispatcher = new ExecutorCoroutineDispatcherImpl(executor);
            map.put("QueryDispatcher", executorDispatcher);
            return executorDispatcher;
        }
        return (Dispatcher) obj;
    }

    /**
     * Looks up the hidden four-int setFrame only once and keeps the result, null when absent, in
     * which case calls do nothing. Access errors are ignored, while an exception thrown inside
     * setFrame is rethrown as a RuntimeException carrying its cause.
     */
    public void invokeSetFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameFetched) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameFetched = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    @Override
    public Object get() {
        List list = DefaultConfig.VALUES;
        return AppServices.INSTANCE.get().primaryValue();
    }

    /**
     * Builds a ScopeCoroutine over the caller's continuation and its context, then passes it
     * twice, together with the block, to AppInitializer.startUndispatched and returns that result.
     */
    public static final Object withCoroutineContext(Function2 function2, Continuation continuation) {
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation, continuation.getContext());
        return AppInitializer.startUndispatched(coroutine, coroutine, function2);
    }

    @Override
    public Object then(PendingTask task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            StringBuilder sb2 = new StringBuilder(valueOf.length() + 22);
            sb2.append("Error making request: ");
            sb2.append(valueOf);
            Log.d("Rpc", sb2.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public Object toStream(JSONObject jSONObject) {
        Charset charset = TextEncoding.CHARSET;
        return new ByteArrayInputStream(jSONObject.toString().getBytes(TextEncoding.CHARSET));
    }

    @Override
    public void accept(Object obj) {
        ((AdClient) obj).process();
    }

    @Override
    public void seekMap(SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackWriter track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        boolean written;
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }
}
