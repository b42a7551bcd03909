/*
 * Holds a message-type list and a message list and exposes them through typed getters; neither
 * list is null-checked or copied.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class DLMessageData {
  public final List typeList;
  public final List list;

  public DLMessageData(ArrayList typeList, ArrayList list) {
    this.typeList = typeList;
    this.list = list;
  }

  @Override
  public final String toString() {
    return "DLMessageData(typeList=" + typeList + ", list=" + list + ")";
  }

  @Override
  public final int hashCode() {
    int result = typeList.hashCode();
    result = 31 * result + list.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DLMessageData)) return false;
    DLMessageData o = (DLMessageData) other;
    if (!Intrinsics.areEqual(this.typeList, o.typeList)) return false;
    if (!Intrinsics.areEqual(this.list, o.list)) return false;
    return true;
  }

  // The type tabs and the messages under the names the notification screen and model read.
  public final List<MessageTypeList> getTypes() {
    return typeList;
  }

  /**
   * Returns the very same typeList as getTypes, so unread counts are read from the type entries
   * themselves.
   */
  public final List<MessageTypeList> getUnReadCounts() {
    return typeList;
  }

  /**
   * Unchecked raw-to-generic return: an element that is not a DLMessage fails with
   * ClassCastException only when a caller reads it.
   */
  public final List<DLMessage> getMessages() {
    return list;
  }
}
