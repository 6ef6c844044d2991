package app.media;

import a9.w;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

import jg.i_2;
import jg.n_2;

import pf.l_2;

/**
 * Orders quality items by the number before "p" in their names, highest first; unparsable names count as -1.
 */
public final class HeightComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Second's height is read before first's and passed first to w.a, which reverses the usual
        // comparison. For example, "720p" sorts before "360p".
        String name = ((VideoQualityItem) second).getName();
        String str;
        Integer parsed;
        int secondHeight;
        if (name != null && (str = (String) l_2.q(n_2.m0(name, new String[]{"p"}))) != null
                && (parsed = i_2.P(str)) != null) {
            secondHeight = parsed;
        } else {
            secondHeight = -1;
        }
        Integer valueOf = secondHeight;
        // Default -1 covers a null name, no prefix and an unparsable number.
        int firstHeight = -1;
        String name2 = ((VideoQualityItem) first).getName();
        if (name2 != null) {
            String str2 = (String) l_2.q(n_2.m0(name2, new String[]{"p"}));
            if (str2 != null) {
                Integer parsed2 = i_2.P(str2);
                if (parsed2 != null) {
                    firstHeight = parsed2;
                }
            }
        }
        return w.a(valueOf, firstHeight);
    }
}
