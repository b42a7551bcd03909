package reader.text;

import app.util.ModelMappersKt;

/**
 * Represents an individual word within a page of text during rendering or layout.
 * It holds both the content of the word and metadata used for line breaking, justification, and pagination.
 *
 * @property offsetInText Character offset of the word's start relative to the full text.
 * @property length Length of the word in characters.
 * @property startOfParagraph Indicates whether this word is the first in a paragraph.
 * @property endOfParagraph Indicates whether this word is the last in a paragraph.
 * @property allowBreak Indicates whether a line may break at this word.
 * @property allowJustify Indicates whether this word may be stretched for justification.
 * @property isHyphen Indicates whether this word is a hyphen.
 * @property text The visual string representation of the word.
 */
public final class TextWord {
    public final int offsetInText;
    public final int length;
    public final boolean startOfParagraph;
    public final boolean endOfParagraph;
    public final boolean allowBreak;
    public final boolean allowJustify;
    public final boolean isHyphen;
    public final CharSequence text;
    /**
     * The word's measured width, which the page view advances by. This mutable float is not read
     * by hashCode(), equals or toString, so setting it leaves equality and hash unchanged.
     */
    public float measuredWidth;

    public TextWord(int offsetInText, int length, boolean startOfParagraph, boolean endOfParagraph, boolean allowBreak, boolean allowJustify, boolean isHyphen, CharSequence text) {
        // text is checked before any field is assigned; hashCode later dereferences it.
        ModelMappersKt.requireParameterNotNull(text, "text");
        this.offsetInText = offsetInText;
        this.length = length;
        this.startOfParagraph = startOfParagraph;
        this.endOfParagraph = endOfParagraph;
        this.allowBreak = allowBreak;
        this.allowJustify = allowJustify;
        this.isHyphen = isHyphen;
        this.text = text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TextWord) {
                TextWord another = (TextWord)object;
                if (this.offsetInText != another.offsetInText) {
                    return false;
                } else if (this.length != another.length) {
                    return false;
                } else if (this.startOfParagraph != another.startOfParagraph) {
                    return false;
                } else if (this.endOfParagraph != another.endOfParagraph) {
                    return false;
                } else if (this.allowBreak != another.allowBreak) {
                    return false;
                } else if (this.allowJustify != another.allowJustify) {
                    return false;
                } else if (this.isHyphen != another.isHyphen) {
                    return false;
                } else {
                    // text is compared last, after all the int and boolean fields have matched.
                    return ModelMappersKt.equalsNullSafe(this.text, another.text);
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
        // Fields are folded in the same order equals compares them. Booleans count as 1 or 0, and
        // each step multiplies by 31.
        int result = this.offsetInText;
        result = result * 31 + this.length;
        result = result * 31 + (this.startOfParagraph ? 1 : 0);
        result = result * 31 + (this.endOfParagraph ? 1 : 0);
        result = result * 31 + (this.allowBreak ? 1 : 0);
        result = result * 31 + (this.allowJustify ? 1 : 0);
        result = result * 31 + (this.isHyphen ? 1 : 0);
        // A CharSequence other than String may use identity hashing, so equal characters held in
        // different objects can hash apart.
        return result * 31 + this.text.hashCode();
    }

    @Override
    public final String toString() {
        // isHyphen is printed under the label hyphen.
        return "TextWord(offsetInText=" + this.offsetInText + ", length=" + this.length + ", startOfParagraph=" + this.startOfParagraph + ", endOfParagraph=" + this.endOfParagraph + ", allowBreak=" + this.allowBreak + ", allowJustify=" + this.allowJustify + ", hyphen=" + this.isHyphen + ", text=" + this.text + ")";
    }
}
