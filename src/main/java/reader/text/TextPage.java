package reader.text;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import app.util.ModelMappersKt;
import kotlin.collections.EmptyList;
import util.ObjectUtils;

import java.util.List;

/**
 * Represent a single rendered unit of paginated textual content.
 * It corresponds to one page that can be displayed in a reader interface.
 *
 * @property index The position index of the page in the overall content sequence.
 * @property lines The rendered text lines that belong to this page.
 * @property offsetInText The start offset of this page's content within the original full text.
 * @property remainingSpace The space left over on this page.
 * @property totalHeight The total height occupied by this page.
 */
public final class TextPage extends Page {
    public final int index;
    public final List<TextLine> lines;
    public final int offsetInText;
    public final float remainingSpace;
    public final float totalHeight;

    public TextPage(int index, List lines, int offsetInText, float remainingSpace, float totalHeight) {
        super();
        // lines goes through the not-null check before any field is assigned.
        ModelMappersKt.requireParameterNotNull(lines, "lines");
        this.index = index;
        this.lines = lines;
        this.offsetInText = offsetInText;
        this.remainingSpace = remainingSpace;
        this.totalHeight = totalHeight;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TextPage) {
                TextPage another2 = (TextPage)object;
                if (!(this.index != another2.index)) {
                    if (!ModelMappersKt.equalsNullSafe(this.lines, another2.lines)) {
                        return false;
                    } else if (!(this.offsetInText != another2.offsetInText)) {
                        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0,
                        // unlike ==, which keeps equals in step with the bit-based float hashing.
                        return Float.compare(this.remainingSpace, another2.remainingSpace) != 0 ? false : Float.compare(this.totalHeight, another2.totalHeight) == 0;
                    } else {
                        return false;
                    }
                } else {
                    return false;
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
        int result = this.index * 31;
        // Fields are folded in the same order equals compares them, with 31 as the multiplier at
        // each step.
        result = (ObjectUtils.hashListSeeded(this.lines, result, 31) + this.offsetInText) * 31;
        result = WelvaNoHelpers.hashFloatBits(this.remainingSpace, result, 31);
        // floatToIntBits agrees with Float.compare above, so pages that are equal always hash
        // alike.
        return Float.floatToIntBits(this.totalHeight) + result;
    }

    @Override
    public final String toString() {
        // index is printed under the label indexOfPage.
        return "TextPage(indexOfPage=" + this.index + ", lines=" + this.lines + ", offsetInText=" + this.offsetInText + ", remainingSpace=" + this.remainingSpace + ", totalHeight=" + this.totalHeight + ")";
    }

    /**
     * Default page: index -1, offset 0, zero remaining space and height, and Kotlin's shared empty
     * list, which cannot be added to.
     */
    public TextPage() {
        this(-1, (List) EmptyList.INSTANCE, 0, 0.0F, 0.0F);
    }

    /** Where the page starts in the chapter text (offsetInText). */
    public final int getStart() {
        return offsetInText;
    }

    /** The page's number within its chapter (index). */
    public final int getIndexOfPage() {
        return index;
    }

    /** The height the page's content takes (totalHeight). */
    public final float getHeight() {
        return totalHeight;
    }
}
