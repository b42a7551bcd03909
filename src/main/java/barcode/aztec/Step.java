/*
 * Immutable, backward-linked chain of encoding steps: each step points to the one before it and
 * writes only its own bits. EMPTY_STEP writes zero bits and starts every chain.
 */
package barcode.aztec;

import com.google.zxing.common.BitArray;

public abstract class Step {
    public static final BitsStep EMPTY_STEP = new BitsStep(null, 0, 0);

    public final Step prev;

    public Step(Step prev) {
      this.prev = prev;
    }

    public abstract void writeTo(BitArray writer, byte[] data);
  }
