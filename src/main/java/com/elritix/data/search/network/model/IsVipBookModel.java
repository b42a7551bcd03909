/*
 * Immutable value holding an integer read from the JSON key vip_book and a non-null string read
 * from value_name. The JsonClass annotation asks Moshi for a generated adapter, and equals,
 * hashCode and copy all use both fields.
 */
package com.elritix.data.search.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class IsVipBookModel {

    public final int vipBook;

    public final String valueName;

    /**
     * valueName is checked before any field is set, so a constructed instance never holds a null
     * name and a null argument throws at once.
     */
    public IsVipBookModel(@Json(name = "vip_book") int vipBook, @Json(name = "value_name") String valueName) {
        Intrinsics.checkNotNullParameter(valueName, "valueName");
        this.vipBook = vipBook;
        this.valueName = valueName;
    }

    public final IsVipBookModel copy(@Json(name = "vip_book") int vipBook, @Json(name = "value_name") String valueName) {
        Intrinsics.checkNotNullParameter(valueName, "valueName");
        return new IsVipBookModel(vipBook, valueName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsVipBookModel)) {
            return false;
        }
        IsVipBookModel model = (IsVipBookModel) obj;
        if (this.vipBook != model.vipBook) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valueName, model.valueName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((Integer) this.vipBook).hashCode();
        // The result is vipBook * 31 + valueName.hashCode(). For vipBook 1 and valueName "a" (hash
        // 97) this gives 31 + 97 = 128.
        return ((String) this.valueName).hashCode() + ((hashCode + 0) * 31);
    }

    @Override
    public final String toString() {
        return "IsVipBookModel(vipBook=" + this.vipBook + ", valueName=" + ((Object) this.valueName) + ")";
    }
}
