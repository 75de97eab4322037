package enums;

/**
 * The values of an enum that the compiler turned into ints: 1 to count, in declaration order.
 */
public final class IntEnums {
    private IntEnums() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // count 3 gives {1, 2, 3}; count 0 gives an empty array; a negative count throws
            // NegativeArraySizeException.
            values[i] = i + 1;
        }
        return values;
    }
}
