package app.media;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

/**
 * Orders quality items by the number before "p" in their names, highest first; unparsable names count as -1.
 */
public final class HeightComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Second's height is read before first's and passed first to compareValues, which reverses the usual
        // comparison. For example, "720p" sorts before "360p".
        String name = ((VideoQualityItem) second).getName();
        String str;
        Integer parsed;
        int secondHeight;
        if (name != null && (str = (String) CollectionsKt.firstOrNull(StringsKt.split(name, new String[]{"p"}, false, 0))) != null
                && (parsed = StringsKt.toIntOrNull(str)) != null) {
            secondHeight = parsed;
        } else {
            secondHeight = -1;
        }
        Integer valueOf = secondHeight;
        // Default -1 covers a null name, no prefix and an unparsable number.
        int firstHeight = -1;
        String name2 = ((VideoQualityItem) first).getName();
        if (name2 != null) {
            String str2 = (String) CollectionsKt.firstOrNull(StringsKt.split(name2, new String[]{"p"}, false, 0));
            if (str2 != null) {
                Integer parsed2 = StringsKt.toIntOrNull(str2);
                if (parsed2 != null) {
                    firstHeight = parsed2;
                }
            }
        }
        return ComparisonsKt.compareValues(valueOf, firstHeight);
    }
}
