package initializers

import com.lyft.kronos.KronosClock

/** Scope of the Application's clock-sync step: holds the NTP clock it syncs. */
class AdInitializer(val kronosClock: KronosClock)
