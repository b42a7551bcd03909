package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A list of operations and the total the server counts (mapActOperationList).
 */
public final class ActOperationResult {
    public final List<com.elritix.domain.model.ActOperation> operations;
    public final int total;

    public ActOperationResult(List operations, int total) {
        Intrinsics.checkNotNullParameter(operations, "operations");
        this.operations = operations;
        this.total = total;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActOperationResult)) {
            return false;
        }
        ActOperationResult that = (ActOperationResult) other;
        return Intrinsics.areEqual(this.operations, that.operations)
                && this.total == that.total;
    }

    public int hashCode() {
        int result = this.operations.hashCode();
        result = result * 31 + Integer.hashCode(this.total);
        return result;
    }

    public String toString() {
        return "ActOperationResult("
                + "operations=" + this.operations
                + ", total=" + this.total
                + ")";
    }

    // The campaigns, under the name the splash worker reads them by.
    public final List getItems() {
        return operations;
    }

    // The total, under the name the home page's banner-show filter reads it by.
    public final int getCount() {
        return total;
    }
}
