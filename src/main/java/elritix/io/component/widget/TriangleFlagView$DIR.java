/*
 * Four corner directions, each with a fixed int code from 1 to 4 read through getDir; getEntries
 * returns the entry list built once from values().
 */
package elritix.io.component.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TriangleFlagView$DIR {
    TOP_LEFT(1),
    TOP_RIGHT(2),
    BOTTOM_LEFT(3),
    BOTTOM_RIGHT(4);

    private static final EnumEntries<TriangleFlagView$DIR> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int dir;

    TriangleFlagView$DIR(int dir) {
        this.dir = dir;
    }

    public static EnumEntries<TriangleFlagView$DIR> getEntries() {
        return $ENTRIES;
    }

    public final int getDir() {
        return this.dir;
    }

}
