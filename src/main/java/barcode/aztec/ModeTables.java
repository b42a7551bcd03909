package barcode.aztec;

import java.util.Arrays;

/**
 * The Aztec text modes (0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED, 4 PUNCT, 5 BINARY) and their switch
 * codes, as the Aztec specification gives them (the same tables as ZXing's HighLevelEncoder).
 */
public final class ModeTables {
    private ModeTables() {
    }

    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * LATCH_TABLE[from][to]: the bits that latch from one mode to another, their count above bit
     * 16 and the code below.
     */
    public static final int[][] LATCH_TABLE = {
        {
            0,
            (5 << 16) + 28,              // UPPER -> LOWER
            (5 << 16) + 30,              // UPPER -> DIGIT
            (5 << 16) + 29,              // UPPER -> MIXED
            (10 << 16) + (29 << 5) + 30, // UPPER -> MIXED -> PUNCT
        },
        {
            (9 << 16) + (30 << 4) + 14,  // LOWER -> DIGIT -> UPPER
            0,
            (5 << 16) + 30,              // LOWER -> DIGIT
            (5 << 16) + 29,              // LOWER -> MIXED
            (10 << 16) + (29 << 5) + 30, // LOWER -> MIXED -> PUNCT
        },
        {
            (4 << 16) + 14,              // DIGIT -> UPPER
            (9 << 16) + (14 << 5) + 28,  // DIGIT -> UPPER -> LOWER
            0,
            (9 << 16) + (14 << 5) + 29,  // DIGIT -> UPPER -> MIXED
            (14 << 16) + (14 << 10) + (29 << 5) + 30, // DIGIT -> UPPER -> MIXED -> PUNCT
        },
        {
            (5 << 16) + 29,              // MIXED -> UPPER
            (5 << 16) + 28,              // MIXED -> LOWER
            (10 << 16) + (29 << 5) + 30, // MIXED -> UPPER -> DIGIT
            0,
            (5 << 16) + 30,              // MIXED -> PUNCT
        },
        {
            (5 << 16) + 31,              // PUNCT -> UPPER
            (10 << 16) + (31 << 5) + 28, // PUNCT -> UPPER -> LOWER
            (10 << 16) + (31 << 5) + 30, // PUNCT -> UPPER -> DIGIT
            (10 << 16) + (31 << 5) + 29, // PUNCT -> UPPER -> MIXED
            0,
        },
    };

    /** SHIFT_TABLE[from][to]: the code that shifts to a mode for one character, -1 where none. */
    public static final int[][] SHIFT_TABLE = new int[6][6];

    static {
        for (int[] table : SHIFT_TABLE) {
            Arrays.fill(table, -1);
        }
        SHIFT_TABLE[0][4] = 0;
        SHIFT_TABLE[1][4] = 0;
        SHIFT_TABLE[1][0] = 28;
        SHIFT_TABLE[3][4] = 0;
        SHIFT_TABLE[2][4] = 0;
        SHIFT_TABLE[2][0] = 15;
    }
}
