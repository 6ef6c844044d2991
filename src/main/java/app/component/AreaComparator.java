/*
 * Orders Region objects by left edge ascending, then by top edge ascending, then by area
 * descending, so the larger of two regions sharing a top-left corner sorts first.
 */
package app.component;

import java.util.Comparator;

public final class AreaComparator implements Comparator {

        @Override
        public final int compare(Object first, Object second) {
            Region region = (Region) first;
            Region other = (Region) second;
            float regionX = region.left;
            float otherX = other.left;

            if(regionX < otherX) return -1;
            else if(regionX > otherX) return 1;

            float regionY = region.top;
            float otherY = other.top;

            if (regionY < otherY) return -1;
            if (regionY > otherY) return 1;

            // Area is (bottom - top) * (right - left); for example, left 0, top 0, right 4 and
            // bottom 3 give 12, so that region sorts before a 2 by 2 region at the same corner.
            float regionArea = (region.bottom - regionY) * (region.right - regionX);
            float otherArea = (other.bottom - otherY) * (other.right - otherX);

            if (regionArea > otherArea) return -1;
            if (regionArea < otherArea) return 1;

            return 0;
        }
}
