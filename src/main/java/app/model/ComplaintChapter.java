package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class ComplaintChapter {
    public final int code;
    public final String desc;
    public final ComplaintChapterData data;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComplaintChapter)) return false;
        ComplaintChapter complaintChapter = (ComplaintChapter) o;
        if (code != complaintChapter.code) return false;
        if (!Intrinsics.areEqual(desc, complaintChapter.desc)) return false;
        if (!Intrinsics.areEqual(data, complaintChapter.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // code*31 seeds desc's hash, then data's hash is added without a multiply. A null data,
        // which the constructor lets through, contributes 0.
        return (data == null ? 0 : data.hashCode()) + ObjectUtils.hashStringSeeded(
                desc, code * 31, 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ComplaintChapter(code=").append(code).append(", desc=").append(desc).append(", data=").append(data).append(")").toString();
    }

    public ComplaintChapter(int code, String desc, ComplaintChapterData data) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    /** The reply text shown to the user after a report (the server's desc). */
    public final String getMessage() {
        return desc;
    }
}
