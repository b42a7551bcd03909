package reader.text;

import app.util.ModelMappersKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a single line of text in a paginated layout.
 * It contains the words that form the line,
 * along with metadata used for rendering and pagination.
 *
 * @property words The words that make up this line of text.
 * @property startOfParagraph Indicates whether this line starts a paragraph.
 * @property endOfParagraph Indicates whether this line ends a paragraph.
 * @property offsetInText The character offset of this line within the original text.
 * @property indexOfParagraph The index of the paragraph this line belongs to.
 * @property width The rendered width of this line.
 */
public final class TextLine {
    public final List<TextWord> words;
    public final boolean startOfParagraph;
    public final boolean endOfParagraph;
    public final int offsetInText;
    public final int indexOfParagraph;
    public final float width;
    /**
     * The line's top in its page's text area, set by PageLayout.paginate. Mutable and left out of
     * equals, hashCode and toString, so setting it never changes equality or hash.
     */
    public float top;

    /**
     * words is kept as given, not copied, so later changes to that list show through this line. It
     * is not checked for null, and hashCode dereferences it.
     */
    public TextLine(ArrayList words, boolean startOfParagraph, boolean endOfParagraph, int offsetInText, int indexOfParagraph, float width) {
        this.words = words;
        this.startOfParagraph = startOfParagraph;
        this.endOfParagraph = endOfParagraph;
        this.offsetInText = offsetInText;
        this.indexOfParagraph = indexOfParagraph;
        this.width = width;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TextLine) {
                TextLine another = (TextLine)object;
                if (!ModelMappersKt.equalsNullSafe(this.words, another.words)) {
                    return false;
                } else if (this.startOfParagraph != another.startOfParagraph) {
                    return false;
                } else if (this.endOfParagraph != another.endOfParagraph) {
                    return false;
                } else if (this.offsetInText != another.offsetInText) {
                    return false;
                } else if (this.indexOfParagraph != another.indexOfParagraph) {
                    return false;
                } else {
                    // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0,
                    // matching the floatToIntBits term in hashCode.
                    return Float.compare(this.width, another.width) == 0;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Same fields and order as equals. Booleans count as 1 or 0, and each step multiplies by
        // 31.
        int result = this.words.hashCode();
        result = result * 31 + (this.startOfParagraph ? 1 : 0);
        result = result * 31 + (this.endOfParagraph ? 1 : 0);
        result = result * 31 + this.offsetInText;
        result = result * 31 + this.indexOfParagraph;
        return result * 31 + Float.floatToIntBits(this.width);
    }

    @Override
    public final String toString() {
        return "TextLine(words=" + this.words + ", startOfParagraph=" + this.startOfParagraph + ", endOfParagraph=" + this.endOfParagraph + ", offsetInText=" + this.offsetInText + ", indexOfParagraph=" + this.indexOfParagraph + ", width=" + this.width + ")";
    }

    /** Where the line starts in the chapter text (offsetInText). */
    public final int getStart() {
        return offsetInText;
    }
}
