package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one list of PersonalizedItem. The list is not null-checked and is kept by reference, so its
 * current contents decide equality and hash.
 */
public final class PersonalizedBook {
    public final List<PersonalizedItem> list;

    public PersonalizedBook(ArrayList<PersonalizedItem> list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalizedBook)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, ((PersonalizedBook) other).list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersonalizedBook(list=");
        return DataClassHelpers.appendValueAndClose(sb, this.list, ")");
    }

    /** The same, from the read-only list of PersonalizedItem the personalized book mapper builds. */
    public PersonalizedBook(List<PersonalizedItem> list) {
        this.list = list;
    }
}
