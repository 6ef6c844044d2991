/*
 * Unrelated static helpers share this class: a coroutine scope found or built for an s0_2 object
 * under a job key, lenient %s formatting, a guarded switch-on of ad debug logging, null-aware
 * compare and equals, and a compact hash table whose bucket heads sit in a byte[], short[] or
 * int[] chosen by size. createHashTable allocates that table, getTableValue and setTableValue read
 * and write any of the three kinds as unsigned ints, and removeEntry walks and relinks a chain
 * through them.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.z_2;
import androidx.lifecycle.s0_2;

import com.downloader.tiktok.nologo.nowatermark.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import coroutines.CompletableJob;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import debug.AdDebugLogUpdater;

import app.component.AdLogger;
import app.component.DebugFlags;
import app.component.DebugLogState;
import app.component.ListenableResult;

import app.coroutine.CoroutineContext;

import app.measurement.DefaultConfig;
import app.measurement.ValueProvider;

import app.util2.ViewBindings;

import base.ObjectUtils;

import checks.Preconditions;

import futures.ListUtils;

import scheduling.DefaultScheduler;
import scopes.MainDispatcherLoader;

import tasks.PendingTask;
import tasks.SuccessHandler;
import tasks.TaskUtils;

import flags.AppServices;

public class IntComparisons implements SuccessHandler, ValueProvider {
    public static final IntComparisons sInstance = new IntComparisons();
    public static final int[] MENU_ITEM_ATTRS = {R.attr.menu_icon, R.attr.menu_text};
    public static final int[] PROGRESS_VIEW_ATTRS = {R.attr.pvBackgroundColor, R.attr.pvIndeterminate, R.attr.pvProgress,
            R.attr.pvProgressEndColor, R.attr.pvProgressStartColor, R.attr.pvRadius};
    public static final IntComparisons sSecondInstance = new IntComparisons();

    /**
     * Looks for a scope under the JOB_KEY string in the HashMap of field a, reading it while
     * holding that map's monitor. A null map or a missing entry leads to a new context: a fresh
     * CompletableJob joined with the main dispatcher's immediate variant. That context is wrapped
     * in d_2 and passed with the same key to c, whose result is returned as the scope.
     */
    public static final CoroutineScope getViewModelCoroutineScope(s0_2 viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "<this>");
        HashMap hashMap = viewModel.a;
        Object obj = null;
        if (hashMap != null) {
            synchronized (hashMap) {
                obj = viewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        if (coroutineScope != null) {
            return coroutineScope;
        }
        CompletableJob job = z_2.c();
        DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
        CoroutineContext context = job.plus(MainDispatcherLoader.dispatcher.getImmediate());
        return (CoroutineScope) viewModel.c(new androidx.lifecycle.d_2(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
    }

    /**
     * Stringifies every argument in place, so the caller's array ends up holding strings, then
     * fills %s markers left to right. Extra markers stay literal and extra arguments go into a
     * trailing bracket list: ("a=%s b=%s", 1) gives a=1 b=%s, and ("a=%s", 1, 2) gives a=1 [2].
     */
    public static String lenientFormat(String template, Object... args) {
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // A throwing toString does not stop formatting: it is logged at WARNING, and
                    // the argument becomes text built from <, the class@identity-hash string, "
                    // threw ", the exception class and >.
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = androidx.activity.result.c_2.d("<", objectToString, " threw ").append(e.getClass().getName()).append(">")
                            .toString();
                }
            }
            args[index] = arg;
        }
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int extra = argIndex + 1; extra < args.length; extra++) {
                builder.append(", ");
                builder.append(args[extra]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Acts only when the logging flag is on and the device's global development_settings_enabled
     * is nonzero, and a failure reading that setting counts as off. The updater then starts only
     * while the state read under DebugLogState.LOCK is still false, and its result gets a logging
     * listener.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = DebugLogState.LOCK;
        boolean flagEnabled = (Boolean) DebugFlags.loggingEnabled.get();
        boolean developmentSettingsEnabled = false;
        if (flagEnabled) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developmentSettingsEnabled = true;
                }
            } catch (Exception e) {
                AdLogger.warn("Fail to determine debug setting.", e);
            }
        }
        if (!developmentSettingsEnabled) {
            return;
        }
        boolean loggingEnabled;
        synchronized (DebugLogState.LOCK) {
            loggingEnabled = DebugLogState.enabled;
        }
        if (!loggingEnabled) {
            ListenableResult result = new AdDebugLogUpdater(context).updateEnablement();
            AdLogger.info("Updating ad debug logging enablement.");
            ListUtils.addLogging(result, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Orders null before any non-null value, and identical references, two nulls included, give 0
     * without calling compareTo: (null, 5) gives -1 and (5, null) gives 1.
     */
    public static final int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static boolean equalsNullable(Object obj, String str) {
        if (obj == str) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(str);
    }

    /**
     * Chooses the narrowest array for the bucket count: 256 gives byte[256], 1024 gives
     * short[1024] and 131072 gives int[131072]. Counts that are not powers of two from 2 to 2^30,
     * such as 0, 3 or a negative, throw.
     */
    public static Object createHashTable(int buckets) {
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
        } else if (buckets <= 256) {
            return new byte[buckets];
        } else if (buckets <= 65536) {
            return new short[buckets];
        } else {
            return new int[buckets];
        }
    }

    /**
     * Four times size+1 below 32 and twice size+1 from 32 up: 10 gives 44, 100 gives 202.
     */
    public static int computeHashTableSize(int size) {
        return ((size < 32 ? 4 : 2) * (size + 1));
    }

    public static final boolean isTrue(Boolean value) {
        return value != null ? value.booleanValue() : false;
    }

    /**
     * Byte and short slots read as unsigned, so a stored 0xFF comes back as 255; any other object
     * is cast to int[].
     */
    public static int getTableValue(int index, Object table) {
        return table instanceof byte[] ? ((byte[]) table)[index] & 255 : table instanceof short[] ? ((short[]) table)[index] & 65535 : ((int[]) table)[index];
    }

    /**
     * Narrowing keeps only the low 8 or 16 bits, so 300 written to a byte table reads back as 44.
     */
    public static void setTableValue(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Slots and links hold entry index + 1, and 0 ends a chain. Each entries[] int keeps its
        // next link in the mask bits and the hash bits above the mask as a prefix for quick
        // rejection. With mask 7, hash 0x2B starts at bucket 3 with prefix 0x28.
        int hash = ViewBindings.smearedHash(key);
        int tableIndex = hash & mask;
        int next = getTableValue(tableIndex, table);
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            if ((entry & hashPrefixMask) == hashPrefix && ObjectUtils.equal(key, keys[entryIndex])
                    && (values == null || ObjectUtils.equal(value, values[entryIndex]))) {
                int newNext = entry & mask;
                // Removing the head rewrites the bucket slot; otherwise the predecessor keeps its
                // own prefix and takes the removed entry's next link.
                if (lastEntryIndex == -1) {
                    setTableValue(tableIndex, newNext, table);
                } else {
                    entries[lastEntryIndex] = newNext & mask | entries[lastEntryIndex] & hashPrefixMask;
                }
                return entryIndex;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
        }
    }

    /**
     * Returns the input array followed by two 8-byte native-order longs. The first long reads
     * bytes 10 and 11 as a little-endian unsigned count and scales it at 48000 per second to
     * nanoseconds, so bytes 0x38 and 0x01 give 312 and then 6,500,000. The second long is the
     * fixed 80000000. Inputs shorter than 12 bytes throw.
     */
    public static ArrayList splitWavHeader(byte[] bArr) {
        byte high = bArr[11];
        byte low = bArr[10];
        ArrayList list = new ArrayList<>(3);
        list.add(bArr);
        long durationNs = ((high & 255) << 8 | low & 255) * 1000000000L / 48000L;
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(durationNs).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    @Override
    public PendingTask then(Object obj) {
        // The bundle becomes the task result unless it carries the messenger key; in that case the
        // result is null, just as it is for a null bundle. QueueReleaser.then chains this handler
        // after a resend.
        Bundle bundle = (Bundle) obj;
        int requestId = DownloadedActionItemView.nextRequestId;
        boolean fromMessenger = bundle != null && bundle.containsKey("google.messenger");
        return TaskUtils.forResult(fromMessenger ? null : bundle);
    }

    @Override
    public Object get() {
        List list = DefaultConfig.VALUES;
        return AppServices.INSTANCE.get().secondaryValue();
    }
}
