// Library-internal members the obfuscator merged into ReadingStatisticsDao (src/main/java/app/book/db/ReadingStatisticsDao.java):
// emoji2's MetadataRepo constructor (glyph index from the flatbuffer metadata) and Crashlytics'
// process-details builder. They are kept here because they can't compile against the public
// library API (flatbuffer Table internals, Crashlytics report model), and nothing in the app calls
// them.
package app.book.db;

import android.graphics.Typeface;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.emoji2.text.flatbuffer.Table;
import java.nio.ByteBuffer;
import crashreport.ProcessDetails;
import emojiindex.CodepointNode;
import emojiindex.GlyphMetadata;

// members of public final class ReadingStatisticsDao { ... }:
   public ReadingStatisticsDao(Typeface typeface, MetadataList metadataList) {
      this.fourth = typeface;
      this.first = metadataList;
      third = new CodepointNode(1024);
      // length of the metadata vector, read straight from the flatbuffer
      Table list = (MetadataList) this.first;
      // A zero offset means the vector field is absent, which counts as an empty list. Otherwise
      // the slot holds a relative offset. If vectorPos is 40 and the int stored there is 12, the
      // vector starts at 52 and its first int is the element count.
      int listOffset = list.__offset(6);
      int length;
      if (listOffset != 0) {
         int vectorPos = listOffset + list.bb_pos;
         int vectorStart = ((ByteBuffer) list.bb).getInt(vectorPos) + vectorPos;
         length = ((ByteBuffer) list.bb).getInt(vectorStart);
      } else {
         length = 0;
      }
      // Each entry gets two chars, so a codepoint above U+FFFF fits as a surrogate pair; a BMP
      // codepoint fills only the first slot.
      second = new char[length * 2];
      Table countList = (MetadataList) this.first;
      int countOffset = countList.__offset(6);
      int count;
      if (countOffset != 0) {
         int vectorPos = countOffset + countList.bb_pos;
         int vectorStart = ((ByteBuffer) countList.bb).getInt(vectorPos) + vectorPos;
         count = ((ByteBuffer) countList.bb).getInt(vectorStart);
      } else {
         count = 0;
      }
      // index every glyph by its codepoints
      for (int index = 0; index < count; index++) {
         GlyphMetadata metadata = new GlyphMetadata(this, index);
         Table item = metadata.item();
         int idOffset = item.__offset(4);
         // An absent field at slot 4 is written as codepoint 0.
         Character.toChars(idOffset != 0 ? ((ByteBuffer) item.bb).getInt(idOffset + item.bb_pos) : 0, (char[]) second, index * 2);
         // The range given to put ends at codepointCount() - 1, so every glyph needs at least one
         // codepoint.
         androidx.core.util.Preconditions.checkArgument(metadata.codepointCount() > 0, "invalid metadata codepoint length");
         ((CodepointNode) third).put(metadata, 0, metadata.codepointCount() - 1);
      }
   }

   /**
    * Every missing property is collected before throwing, so one exception names them all, e.g.
    * "Missing required properties: pid importance".
    */
   public final ProcessDetails buildProcessDetails() {
      String missing;
      if ((String) first == null) {
         missing = " processName";
      } else {
         missing = "";
      }
      if ((Integer) second == null) {
         missing = missing.concat(" pid");
      }
      if ((Integer) third == null) {
         missing = missing.concat(" importance");
      }
      if ((Boolean) fourth == null) {
         missing = missing.concat(" defaultProcess");
      }
      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
      return new ProcessDetails((String) first, (Integer) second, (Integer) third, (Boolean) fourth);
   }


