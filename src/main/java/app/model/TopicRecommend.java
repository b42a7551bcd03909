/*
 * Groups a title with a list of recommendation data as a value that is compared and hashed on both
 * the title and the list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopicRecommend
{
    public final String title;
    public final List data;
    
    /**
     * The list is stored as the same reference that was passed in, so later changes to it show up
     * in equals, hashCode and toString. data is not checked for null, yet hashCode needs it to be
     * non-null.
     */
    public TopicRecommend(final String title, final ArrayList data) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.data = data;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopicRecommend)) {
            return false;
        }
        final TopicRecommend topicRecommend = (TopicRecommend)o;
        return Intrinsics.areEqual(this.title, topicRecommend.title) && Intrinsics.areEqual(this.data, topicRecommend.data);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public String toString() {
        return "TopicRecommend(title=" + this.title + ", data=" + this.data + ")";
    }
}
