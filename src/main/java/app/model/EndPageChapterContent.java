/*
 * Immutable chapter payload made of a numeric id, a title and body text; both strings must be
 * non-null. equals, hashCode and toString use all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class EndPageChapterContent {
   public final int id;
   public final String title;
   public final String content;

   public EndPageChapterContent(int id, String title, String content) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(content, "content");
      this.id = id;
      this.title = title;
      this.content = content;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EndPageChapterContent)) {
         return false;
      } else {
         EndPageChapterContent that = (EndPageChapterContent)other;
         if(this.id != that.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.content, that.content);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash starts from id*31, folds in title through ObjectUtils.hashStringSeeded, then adds
      // content's own hash with no further multiply. content cannot be null here because the
      // constructor checked it.
      return this.content.hashCode() + ObjectUtils.hashStringSeeded(this.title, this.id * 31, 31);
   }

   @Override
   public String toString() {
      return ObjectUtils.appendTwoAndGet(new StringBuilder("EndPageChapterContent(id=").append(this.id).append(", title=").append(this.title).append(", content="), this.content, ")");
   }
}
