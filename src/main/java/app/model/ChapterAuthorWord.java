/*
 * Immutable record of an int chapterId and three non-null strings, with field-wise equality, a
 * hash over the same four fields and a name=value toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class ChapterAuthorWord {
    public final int chapterId;
    public final String authorName;
    public final String authorAvatar;
    public final String authorWord;

    public ChapterAuthorWord(int chapterId, String authorName, String authorAvatar, String authorWord) {
        // A null for any of the three strings throws before assignment; chapterId is a primitive
        // and cannot be null.
        Intrinsics.checkNotNullParameter(authorName, "authorName");
        Intrinsics.checkNotNullParameter(authorAvatar, "authorAvatar");
        Intrinsics.checkNotNullParameter(authorWord, "authorWord");
        this.chapterId = chapterId;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
        this.authorWord = authorWord;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        // The same reference returns true, another type returns false, and otherwise the first
        // field that differs in declaration order returns false.
        if (this != other) {
            if (other instanceof ChapterAuthorWord) {
                if (this.chapterId != ((ChapterAuthorWord) other).chapterId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.authorName, ((ChapterAuthorWord) other).authorName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.authorAvatar, ((ChapterAuthorWord) other).authorAvatar)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.authorWord, ((ChapterAuthorWord) other).authorWord)) {
                    return false;
                }
            } else {
                areEqual = false;
                return areEqual;
            }
        }
        areEqual = true;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // chapterId * 31 seeds the chain, so chapterId 4 starts at 124; authorName and then
        // authorAvatar are passed through the helper, and authorWord's own hash is added last with
        // no further multiply.
        return this.authorWord.hashCode() + DataClassHelpers.hashStringSeeded(this.authorAvatar, DataClassHelpers.hashStringSeeded(this.authorName, this.chapterId * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChapterAuthorWord(chapterId=");
        sb.append(this.chapterId);
        sb.append(", authorName=");
        sb.append(this.authorName);
        sb.append(", authorAvatar=");
        sb.append(this.authorAvatar);
        sb.append(", authorWord=");
        return DataClassHelpers.appendStringAndClose(sb, this.authorWord, ")");
    }
}
