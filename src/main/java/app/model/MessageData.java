/*
 * Pairs a type list with a message list as a value object. Both fields are stored exactly as
 * passed, with no copy and no null check.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * 消息列表
 */
public final class MessageData {

    public final List typeList;
    public final List list;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageData)) return false;
        MessageData messageData = (MessageData) obj;
        if (!Intrinsics.areEqual(typeList, messageData.typeList)) return false;
        if (!Intrinsics.areEqual(list, messageData.list)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both lists are dereferenced, so hashing needs both to be non-null. typeList is weighted
        // by 31 and list is added on top.
        return list.hashCode() + typeList.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MessageData(typeList=").append(typeList).append(", list=").append(list).append(")").toString();
    }

    /**
     * A call with two ArrayList arguments binds here, since this is the more specific overload.
     * Any other pair of List types goes to the constructor below.
     */
    public MessageData(ArrayList typeList, ArrayList list) {
        this.typeList = typeList;
        this.list = list;
    }

    /** The same, from the read-only lists the message list mapper builds. */
    public MessageData(List typeList, List list) {
        this.typeList = typeList;
        this.list = list;
    }
}
