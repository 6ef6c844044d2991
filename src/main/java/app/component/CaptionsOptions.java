/*
 * Collects track selection preferences on top of SelectionOptionsBuilder: renderer enable flags,
 * per-renderer overrides and a set of disabled renderers. One constructor copies an existing
 * SelectionOptions, one seeds defaults from the device's captioning settings and display size, and
 * the deprecated one sets only the boolean defaults and empty collections.
 */
package app.component;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.accessibility.CaptioningManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CaptionsOptions extends SelectionOptionsBuilder {
    public boolean textEnabled;
    public boolean videoEnabled;
    public boolean audioEnabled;
    public final SparseArray overrides;
    public final SparseBooleanArray disabledRenderers;
    public boolean forceDefault;
    public boolean tunnelingEnabled;
    public boolean exceedRendererCaps;

    /**
     * Copies every flag from options; the override and disabled-renderer collections are copied
     * rather than shared, so later edits here do not change the source.
     */
    public CaptionsOptions(SelectionOptions options) {
        super(options);
        this.audioEnabled = options.audioEnabled;
        this.videoEnabled = options.videoEnabled;
        this.textEnabled = options.textEnabled;
        this.forceDefault = options.forceDefault;
        this.exceedRendererCaps = options.exceedRendererCaps;
        this.tunnelingEnabled = options.tunnelingEnabled;
        SparseArray source = options.overrides;
        // Rebuilds the sparse array key by key, turning each inner map into a new HashMap with the
        // same entries, so adding or removing entries afterwards leaves options untouched.
        SparseArray copy = new SparseArray();
        int i =0;
        while (i < source.size()) {
            copy.put(source.keyAt(i), new HashMap((Map)((Map)source.valueAt(i))));
            ++i;
        }
        this.overrides = copy;
        this.disabledRenderers = ((SparseBooleanArray)options.disabledRenderers.clone());
    }

    /**
     * Seeds preferences from the system: caption language and text role flags when captioning is
     * on, the viewport from the display size, and every boolean flag set to true.
     */
    public CaptionsOptions(Context context) {
        int useCaptioning;
        CaptioningManager capManager;
        int sdk = DeviceUtil.SDK_INT;
        // Before API 23 the captioning service is only queried on a looper thread
        if (sdk >= 23) {
            useCaptioning = 1;
        } else {
            if (Looper.myLooper() == null) {
                useCaptioning = 0;
            } else {
                useCaptioning = 1;
            }
        }
        // useCaptioning is 1 on API 23 and later or when the current thread has a looper, 0
        // otherwise; for example API 21 on a thread without a looper skips the captioning lookup
        // entirely.
        if (useCaptioning != 0) {
            capManager = ((CaptioningManager)context.getSystemService("captioning"));
            // If the service is missing or captioning is turned off, the text language and role
            // preferences keep their inherited values.
            if (capManager != null && capManager.isEnabled()) {
                this.preferredTextRoleFlags = 0x440;
                Locale locale = capManager.getLocale();
                if (locale != null) {
                    // API 21 and later give a BCP 47 tag such as en-US; older releases fall back
                    // to Locale.toString, which gives en_US.
                    LanguageList languages = LanguageList.of((sdk >= 21 ? locale.toLanguageTag() : locale.toString()));
                    this.preferredTextLanguages = languages;
                }
            }
        }
        // The viewport is the display size sampled once, at construction time.
        Point size = DeviceUtil.getDisplaySize(context);
        this.viewportWidth = size.x;
        this.viewportHeight = size.y;
        this.viewportOrientationMayChange = true;
        this.overrides = new SparseArray();
        this.disabledRenderers = new SparseBooleanArray();
        this.audioEnabled = true;
        this.videoEnabled = true;
        this.textEnabled = true;
        this.forceDefault = true;
        this.exceedRendererCaps = true;
        this.tunnelingEnabled = true;
    }

    @Deprecated
    public CaptionsOptions() {
        this.overrides = new SparseArray();
        this.disabledRenderers = new SparseBooleanArray();
        this.audioEnabled = true;
        this.videoEnabled = true;
        this.textEnabled = true;
        this.forceDefault = true;
        this.exceedRendererCaps = true;
        this.tunnelingEnabled = true;
    }
}
