/*
 * Sorts video quality items by the resolution number in their names, largest first, so "360p",
 * "1080p", "720p" become 1080p, 720p, 360p.
 */
package app.media.parser;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

/** Orders quality items by the number before "p" in their names, highest first. */
public final class VideoQualityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String secondName = ((VideoQualityItem) second).getName();
        int secondResolution = -1;
        if (secondName != null) {
            // Only the text before the first "p" is parsed; "hd", "p720" or a null name give -1,
            // so such items sort after every numbered one.
            String secondPrefix = (String) CollectionsKt.firstOrNull(StringsKt.split(secondName, new String[]{"p"}, false, 0));
            if (secondPrefix != null) {
                Integer secondValue = StringsKt.toIntOrNull(secondPrefix);
                if (secondValue != null) {
                    secondResolution = secondValue;
                }
            }
        }
        Integer secondBoxed = secondResolution;
        String firstName = ((VideoQualityItem) first).getName();
        int firstResolution = -1;
        if (firstName != null) {
            String firstPrefix = (String) CollectionsKt.firstOrNull(StringsKt.split(firstName, new String[]{"p"}, false, 0));
            if (firstPrefix != null) {
                Integer firstValue = StringsKt.toIntOrNull(firstPrefix);
                if (firstValue != null) {
                    firstResolution = firstValue;
                }
            }
        }
        // Passing second before first reverses natural order to give descending resolution; equal
        // numbers return 0 and keep input order in a stable sort.
        return ComparisonsKt.compareValues(secondBoxed, firstResolution);
    }
}
