package barcode.aztec;

import com.google.zxing.common.BitArray;

/**
 * Writes data[start .. start+length) as raw bytes after a byte-shift header. Start and length are
 * stored as short, so values above 32767 wrap.
 */
public final class ByteRunStep extends Step {
    public final short start;
    public final short length;

    public ByteRunStep(Step prev, int start, int length) {
      super(prev);
      this.start = (short) start;
      this.length = (short) length;
    }

    @Override
    public final void writeTo(BitArray writer, byte[] data) {
      int start = this.start;
      for (int i = 0; i < length; i++) {
        if (i == 0 || (i == 31 && length <= 62)) {
          // We need a header before the first character, and before
          // character 31 when the total byte code is <= 62
          writer.appendBits(31, 5); // BYTE_SHIFT
          // Runs over 62 bytes take a single header with a 16-bit word of length minus 31. For
          // example, a 100-byte run writes 69.
          if (length > 62) {
            writer.appendBits(length - 31, 16);
          } else if (i == 0) {
            // 2nd header word when length <= 62: size of the first part, at most 31
            writer.appendBits(Math.min(length, 31), 5);
          } else {
            // 2nd header word at i == 31 when 31 < length <= 62
            writer.appendBits(length - 31, 5);
          }
        }
        writer.appendBits(data[start + i], 8);
      }
    }

    @Override
    public final String toString() {
      // The end shown is inclusive. For example, start 10 and length 3 print <10::12>.
      return "<" + start + "::" + (start + length - 1) + ">";
    }
  }
