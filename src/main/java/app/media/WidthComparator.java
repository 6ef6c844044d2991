package app.media;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

/**
 * Orders quality items by the number before "x" in their names, highest first; missing names count as -1.
 */
public final class WidthComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // The comparison is reversed in the same way as in HeightComparator, so widths sort
        // highest first. For example, "1280x720" gives 1280.
        String name = ((VideoQualityItem) second).getName();
        String str;
        int secondWidth;
        if (name != null && (str = (String) CollectionsKt.firstOrNull(StringsKt.split(name, new String[]{"x"}, false, 0))) != null) {
            // A non-numeric prefix counts as -1.
            Integer parsed = StringsKt.toIntOrNull(str);
            secondWidth = parsed != null ? parsed : -1;
        } else {
            secondWidth = -1;
        }
        Integer valueOf = secondWidth;
        // -1 applies when the name or its prefix is missing or not numeric.
        int firstWidth = -1;
        String name2 = ((VideoQualityItem) first).getName();
        if (name2 != null) {
            String str2 = (String) CollectionsKt.firstOrNull(StringsKt.split(name2, new String[]{"x"}, false, 0));
            if (str2 != null) {
                Integer parsed2 = StringsKt.toIntOrNull(str2);
                if (parsed2 != null) {
                    firstWidth = parsed2;
                }
            }
        }
        return ComparisonsKt.compareValues(valueOf, firstWidth);
    }
}
