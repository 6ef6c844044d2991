package app.media.parser;

import a9.w;

import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.Comparator;

import jg.i_2;
import jg.n_2;

import pf.l_2;

/** Orders quality items by the number before "p" in their names, highest first. */
public final class VideoQualityComparator<T> implements Comparator {
    /**
     * Compares by resolution parsed from the part of the name before the first "p". For example,
     * "720p" gives 720. A missing name or non-numeric prefix counts as -1, so unparseable items
     * sort last.
     */
    @Override
    public final int compare(Object first, Object second) {
        String secondName = ((VideoQualityItem) second).getName();
        int secondResolution = -1;
        if (secondName != null) {
            String secondPrefix = (String) l_2.q(n_2.m0(secondName, new String[]{"p"}));
            if (secondPrefix != null) {
                Integer secondValue = i_2.P(secondPrefix);
                if (secondValue != null) {
                    secondResolution = secondValue;
                }
            }
        }
        Integer secondBoxed = secondResolution;
        String firstName = ((VideoQualityItem) first).getName();
        int firstResolution = -1;
        if (firstName != null) {
            String firstPrefix = (String) l_2.q(n_2.m0(firstName, new String[]{"p"}));
            if (firstPrefix != null) {
                Integer firstValue = i_2.P(firstPrefix);
                if (firstValue != null) {
                    firstResolution = firstValue;
                }
            }
        }
        // The arguments are swapped (second before first) to give descending order.
        return w.a(secondBoxed, firstResolution);
    }
}
