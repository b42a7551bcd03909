/*
 * Helpers for building an Aztec symbol with ZXing types. drawCenterPattern marks the bull's-eye
 * rings and orientation cells in a BitMatrix. encodeWords packs a bit stream into words of a
 * supported size and appends Reed-Solomon check words to fill a given bit budget. stuffBits
 * rewrites a bit stream so that no word has upper bits that are all zero or all one.
 */
package barcode.aztec;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.reedsolomon.GenericGF;

public abstract class AztecUtil {

  /**
   * Each entry is one of the word sizes that encodeWords accepts (4, 6, 8, 10 or 12).
   */
  public static final int[] CODEWORD_BITS = new int[]{
      4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
      10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12
  };

  // Draws concentric square rings around the center plus the corner orientation marks.
  public static void drawCenterPattern(BitMatrix matrix, int center, int radius) {
    // Rings are drawn at every even distance below radius, so radius 5 gives rings at distances 0,
    // 2 and 4.
    for (int i = 0; i < radius; i += 2) {
      for (int j = center - i; j <= center + i; j++) {
        matrix.set(j, center - i);
        matrix.set(j, center + i);
        matrix.set(center - i, j);
        matrix.set(center + i, j);
      }
    }
    // Orientation marks: three cells at the top-left corner, two at the top-right and one at the
    // bottom-right.
    matrix.set(center - radius, center - radius);
    matrix.set(center - radius + 1, center - radius);
    matrix.set(center - radius, center - radius + 1);
    matrix.set(center + radius, center - radius);
    matrix.set(center + radius, center - radius + 1);
    matrix.set(center + radius, center + radius - 1);
  }

  public static BitArray encodeWords(BitArray bits, int totalBits, int wordSize) {
    // Integer division drops trailing input bits that do not fill a whole word.
    int messageSizeInWords = bits.getSize() / wordSize;

    ReedSolomonEncoder rs;

    switch (wordSize) {
      case 4:
        rs = new ReedSolomonEncoder(GenericGF.AZTEC_PARAM);
        break;
      case 6:
        rs = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_6);
        break;
      case 8:
        rs = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_8);
        break;
      case 10:
        rs = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_10);
        break;
      case 12:
        rs = new ReedSolomonEncoder(GenericGF.AZTEC_DATA_12);
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + wordSize);
    }

    int totalWords = totalBits / wordSize;
    int[] messageWords = new int[totalWords];
    // Packs each word with its first bit as the most significant bit.
    for (int wordIndex = 0; wordIndex < messageSizeInWords; wordIndex++) {
      int value = 0;
      for (int bitIndex = 0; bitIndex < wordSize; bitIndex++) {
        value |= (bits.get(wordIndex * wordSize + bitIndex)) ? (1 << (wordSize - bitIndex - 1)) : 0;
      }
      messageWords[wordIndex] = value;
    }

    // The words after the message are filled with check words, so the array holds totalWords words
    // in total.
    rs.encode(messageWords, totalWords - messageSizeInWords);

    // Leading zero bits make the output exactly totalBits long; for example, 100 bits with 8-bit
    // words give 12 words and 4 pad bits.
    int startPad = totalBits % wordSize;
    BitArray messageBits = new BitArray();
    messageBits.appendBits(0, startPad);
    for (int messageWord : messageWords) {
      messageBits.appendBits(messageWord, wordSize);
    }
    return messageBits;
  }

  // Words whose upper bits are all ones or all zeros get a stuffed last bit,
  // and the input is then re-read from one bit earlier.
  public static BitArray stuffBits(int wordSize, BitArray bits) {
    BitArray out = new BitArray();
    int n = bits.getSize();
    // The mask covers every bit but the lowest, so a 6-bit word gives 62 (binary 111110).
    int mask = (1 << wordSize) - 2;
    for (int i = 0; i < n; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        // Positions past the end of the input count as ones, which pads a short final word.
        if (i + j >= n || bits.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }
      if ((word & mask) == mask) {
        out.appendBits(word & mask, wordSize);
        // Only wordSize - 1 input bits were used, so the loop steps back one bit. For 4-bit words,
        // input 1111 is written as 1110 and its last 1 is read again as the first bit of the next
        // word.
        i--;
      } else if ((word & mask) == 0) {
        out.appendBits(word | 1, wordSize);
        i--;
      } else {
        out.appendBits(word, wordSize);
      }
    }
    return out;
  }

}
