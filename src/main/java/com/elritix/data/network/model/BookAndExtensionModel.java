/*
 * Holds a book together with its extension as an immutable pair that Moshi builds through a
 * generated adapter, and gives it value-based equality, hashing and a readable string form.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BookAndExtensionModel {
    public final BookModel book;
    public final BookExtensionModel extension;

    /**
     * Both parts are required: a null for either throws before any field is set, so every instance
     * has two non-null fields.
     */
    public BookAndExtensionModel(@Json(name = "book") BookModel book, @Json(name = "extension") BookExtensionModel extension) {
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.book = book;
        this.extension = extension;
    }

    /**
     * Builds a new instance only from the arguments and takes nothing from this one, so both
     * values must be passed.
     */
    public final BookAndExtensionModel copy(@Json(name = "book") BookModel book, @Json(name = "extension") BookExtensionModel extension) {
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(extension, "extension");
        return new BookAndExtensionModel(book, extension);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookAndExtensionModel)) {
            return false;
        }
        BookAndExtensionModel bookAndExtensionModel = (BookAndExtensionModel) obj;
        // Intrinsics.areEqual compares with equals, so two instances match when both of their
        // parts are equal.
        return Intrinsics.areEqual(this.book, bookAndExtensionModel.book) && Intrinsics.areEqual(this.extension, bookAndExtensionModel.extension);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * book + extension, so a book hash of 2 and an extension
        // hash of 5 give 67; because the constructor rejects null, neither call can meet null.
        int hashCode = this.book.hashCode() * 31;
        return this.extension.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BookAndExtensionModel(book=");
        sb.append(this.book);
        sb.append(", extension=");
        sb.append(this.extension);
        sb.append(")");
        return sb.toString();
    }
}
