/*
 * Wraps one list, positionList, and hands equality and hashing to it.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class PointWallList {

    /**
     * Held as a raw List and stored without copying, so equality follows the list's current
     * contents and order through List.equals.
     */
    public final List positionList;

    public PointWallList(ArrayList positionList) {
        this.positionList = positionList;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointWallList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionList, ((PointWallList) obj).positionList)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the list's own hash, so two wrappers holding equal lists hash alike.
     */
    @Override
    public final int hashCode() {
        return this.positionList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PointWallList(positionList=");
        return ObjectUtils.appendListAndGet(sb, this.positionList, ")");
    }
}
