/*
 * Holds two fixed integer maps, largeTable and smallTable, which the class's static initializer
 * builds once from arrays of Pair objects through MapUtils.mapOf. The initializer also builds a
 * series of other pair maps. It hands each of them, and both kept tables, to reverseMap, which
 * walks the entries and fills a value-to-key LinkedHashMap that it then lets go. Only the two
 * public fields outlast class loading. The class is abstract and has no instance members, so it is
 * used through its static members.
 */
package lookup.tables;

import tuples.Pair;

import collections.MapUtils;
import collections.CollectionUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookupTables {

    /**
     * Built from the 61 pairs in largePairs. It is assigned in the static block before reverseMap
     * reads it, since a static final field must be assigned exactly once there.
     */
    public static final Map<Integer, Integer> largeTable;

    /**
     * Three entries built from the pairs (1,1), (2,2) and (3,3), assigned last in the static
     * block.
     */
    public static final Map<Integer, Integer> smallTable;

    // Builds the value-to-key inverse of the given map; the result is not kept.
    public static final void reverseMap(Map<Integer, Integer> source) {
        // Held as a raw Iterable, so each element comes back as Object and is cast to Map.Entry in
        // the loop.
        Iterable entries = source.entrySet();
        // Sizes the inverse map from the entry set; the 10 is what CollectionUtils is given as its
        // fallback count.
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10));
        // Sets a floor of 16: a computed capacity of, say, 5 is raised to 16, while 20 passes
        // through unchanged.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // LinkedHashMap keeps the inverse in the order entries are met, so iterating it follows
        // the source's entry order.
        Map reversed = new LinkedHashMap(initialCapacity);
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Map.Entry entry = (Map.Entry) element;
            // Both sides are unboxed through Number. A key or value that is not a Number throws
            // ClassCastException, and a null one throws NullPointerException at intValue.
            int key = ((Number) entry.getKey()).intValue();
            int value = ((Number) entry.getValue()).intValue();
            // The put is swapped. If two entries share a value, the later one in iteration order
            // overwrites the earlier, so the inverse can hold fewer entries than the source.
            reversed.put(value, key);
        }
    }

    static {
        // The arrays filled slot by slot below are allocated here with exact lengths. Every slot
        // of each is assigned before the array reaches mapOf, so no null element is passed.
        Pair[] widePairs = new Pair[67];
        Pair[] sevenPairs = new Pair[7];
        Pair[] sixPairs = new Pair[6];
        Pair[] tenPairs = new Pair[10];
        Pair[] fivePairs = new Pair[5];
        Pair[] largePairs = new Pair[61];
        Pair[] firstPairs = new Pair[6];
        firstPairs[0] = new Pair(5, 5);
        firstPairs[1] = new Pair(1, 1);
        firstPairs[2] = new Pair(2, 2);
        firstPairs[3] = new Pair(3, 3);
        firstPairs[4] = new Pair(4, 4);
        firstPairs[5] = new Pair(6, 6);
        // Each map built from a local array is handed to reverseMap and then dropped; only
        // largeTable and smallTable are stored.
        reverseMap(MapUtils.mapOf(firstPairs));
        Pair[] fourPairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4)};
        reverseMap(MapUtils.mapOf(fourPairs));
        // Across these 61 pairs no first number repeats, and the second numbers are 1 through 61,
        // each once, so the pairs are one-to-one in both directions.
        largePairs[0] = new Pair(0, 58);
        largePairs[1] = new Pair(2, 1);
        largePairs[2] = new Pair(4, 2);
        largePairs[3] = new Pair(5, 3);
        largePairs[4] = new Pair(8, 4);
        largePairs[5] = new Pair(9, 5);
        largePairs[6] = new Pair(10, 6);
        largePairs[7] = new Pair(11, 7);
        largePairs[8] = new Pair(13, 8);
        largePairs[9] = new Pair(14, 9);
        largePairs[10] = new Pair(16, 10);
        largePairs[11] = new Pair(25, 60);
        largePairs[12] = new Pair(26, 11);
        largePairs[13] = new Pair(27, 12);
        largePairs[14] = new Pair(28, 13);
        largePairs[15] = new Pair(29, 14);
        largePairs[16] = new Pair(31, 15);
        largePairs[17] = new Pair(32, 16);
        largePairs[18] = new Pair(33, 17);
        largePairs[19] = new Pair(34, 18);
        largePairs[20] = new Pair(35, 19);
        largePairs[21] = new Pair(36, 20);
        largePairs[22] = new Pair(37, 21);
        largePairs[23] = new Pair(38, 22);
        largePairs[24] = new Pair(39, 23);
        largePairs[25] = new Pair(44, 24);
        largePairs[26] = new Pair(46, 25);
        largePairs[27] = new Pair(47, 26);
        largePairs[28] = new Pair(48, 27);
        largePairs[29] = new Pair(50, 28);
        largePairs[30] = new Pair(51, 29);
        largePairs[31] = new Pair(52, 30);
        largePairs[32] = new Pair(53, 31);
        largePairs[33] = new Pair(54, 61);
        largePairs[34] = new Pair(55, 32);
        largePairs[35] = new Pair(56, 33);
        largePairs[36] = new Pair(57, 34);
        largePairs[37] = new Pair(58, 35);
        largePairs[38] = new Pair(59, 36);
        largePairs[39] = new Pair(60, 37);
        largePairs[40] = new Pair(61, 38);
        largePairs[41] = new Pair(62, 39);
        largePairs[42] = new Pair(63, 40);
        largePairs[43] = new Pair(64, 41);
        largePairs[44] = new Pair(65, 42);
        largePairs[45] = new Pair(66, 43);
        largePairs[46] = new Pair(68, 44);
        largePairs[47] = new Pair(69, 59);
        largePairs[48] = new Pair(70, 45);
        largePairs[49] = new Pair(71, 46);
        largePairs[50] = new Pair(72, 47);
        largePairs[51] = new Pair(73, 48);
        largePairs[52] = new Pair(74, 49);
        largePairs[53] = new Pair(75, 50);
        largePairs[54] = new Pair(76, 51);
        largePairs[55] = new Pair(78, 52);
        largePairs[56] = new Pair(79, 53);
        largePairs[57] = new Pair(80, 54);
        largePairs[58] = new Pair(81, 55);
        largePairs[59] = new Pair(82, 56);
        largePairs[60] = new Pair(83, 57);
        largeTable = MapUtils.mapOf(largePairs);
        // This call comes after the assignment, so it reads the finished table. Placed earlier it
        // would not compile, because a blank static final field cannot be read by simple name
        // before it is definitely assigned.
        reverseMap(largeTable);
        // The same four-pair list recurs several times in this block, each time as a new array and
        // a new map.
        Pair[] secondFourPairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4)};
        reverseMap(MapUtils.mapOf(secondFourPairs));
        fivePairs[0] = new Pair(1, 1);
        fivePairs[1] = new Pair(2, 2);
        fivePairs[2] = new Pair(3, 3);
        fivePairs[3] = new Pair(4, 4);
        fivePairs[4] = new Pair(5, 5);
        reverseMap(MapUtils.mapOf(fivePairs));
        Pair[] threePairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3)};
        reverseMap(MapUtils.mapOf(threePairs));
        tenPairs[0] = new Pair(1, 1);
        tenPairs[1] = new Pair(2, 2);
        tenPairs[2] = new Pair(3, 3);
        tenPairs[3] = new Pair(4, 4);
        tenPairs[4] = new Pair(5, 5);
        tenPairs[5] = new Pair(6, 6);
        tenPairs[6] = new Pair(7, 7);
        tenPairs[7] = new Pair(8, 8);
        tenPairs[8] = new Pair(9, 9);
        tenPairs[9] = new Pair(10, 10);
        reverseMap(MapUtils.mapOf(tenPairs));
        Pair[] thirdFourPairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4)};
        reverseMap(MapUtils.mapOf(thirdFourPairs));
        // Unlike the other short lists, this one ends with (0, 0), so zero appears among its
        // numbers.
        Pair[] zeroEndedPairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(0, 0)};
        reverseMap(MapUtils.mapOf(zeroEndedPairs));
        Pair[] secondThreePairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3)};
        reverseMap(MapUtils.mapOf(secondThreePairs));
        Pair[] twoPairs = new Pair[]{new Pair(1, 1), new Pair(2, 2)};
        reverseMap(MapUtils.mapOf(twoPairs));
        sixPairs[0] = new Pair(1, 1);
        sixPairs[1] = new Pair(2, 2);
        sixPairs[2] = new Pair(3, 3);
        sixPairs[3] = new Pair(4, 4);
        sixPairs[4] = new Pair(5, 5);
        sixPairs[5] = new Pair(6, 6);
        reverseMap(MapUtils.mapOf(sixPairs));
        Pair[] fourthFourPairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3), new Pair(4, 4)};
        reverseMap(MapUtils.mapOf(fourthFourPairs));
        sevenPairs[0] = new Pair(1, 1);
        sevenPairs[1] = new Pair(2, 2);
        sevenPairs[2] = new Pair(3, 3);
        sevenPairs[3] = new Pair(4, 4);
        sevenPairs[4] = new Pair(5, 5);
        sevenPairs[5] = new Pair(6, 6);
        sevenPairs[6] = new Pair(7, 7);
        reverseMap(MapUtils.mapOf(sevenPairs));
        // These 67 pairs have first numbers 1 through 67 in order and second numbers that are a
        // rearrangement of 1 through 67, so neither side repeats and reversing them loses no
        // entry.
        widePairs[0] = new Pair(1, 26);
        widePairs[1] = new Pair(2, 27);
        widePairs[2] = new Pair(3, 28);
        widePairs[3] = new Pair(4, 1);
        widePairs[4] = new Pair(5, 29);
        widePairs[5] = new Pair(6, 2);
        widePairs[6] = new Pair(7, 3);
        widePairs[7] = new Pair(8, 4);
        widePairs[8] = new Pair(9, 30);
        widePairs[9] = new Pair(10, 31);
        widePairs[10] = new Pair(11, 32);
        widePairs[11] = new Pair(12, 33);
        widePairs[12] = new Pair(13, 5);
        widePairs[13] = new Pair(14, 6);
        widePairs[14] = new Pair(15, 7);
        widePairs[15] = new Pair(16, 8);
        widePairs[16] = new Pair(17, 34);
        widePairs[17] = new Pair(18, 9);
        widePairs[18] = new Pair(19, 10);
        widePairs[19] = new Pair(20, 11);
        widePairs[20] = new Pair(21, 12);
        widePairs[21] = new Pair(22, 13);
        widePairs[22] = new Pair(23, 35);
        widePairs[23] = new Pair(24, 62);
        widePairs[24] = new Pair(25, 36);
        widePairs[25] = new Pair(26, 37);
        widePairs[26] = new Pair(27, 38);
        widePairs[27] = new Pair(28, 39);
        widePairs[28] = new Pair(29, 40);
        widePairs[29] = new Pair(30, 41);
        widePairs[30] = new Pair(31, 42);
        widePairs[31] = new Pair(32, 43);
        widePairs[32] = new Pair(33, 44);
        widePairs[33] = new Pair(34, 45);
        widePairs[34] = new Pair(35, 46);
        widePairs[35] = new Pair(36, 47);
        widePairs[36] = new Pair(37, 48);
        widePairs[37] = new Pair(38, 64);
        widePairs[38] = new Pair(39, 67);
        widePairs[39] = new Pair(40, 14);
        widePairs[40] = new Pair(41, 49);
        widePairs[41] = new Pair(42, 50);
        widePairs[42] = new Pair(43, 51);
        widePairs[43] = new Pair(44, 66);
        widePairs[44] = new Pair(45, 15);
        widePairs[45] = new Pair(46, 16);
        widePairs[46] = new Pair(47, 17);
        widePairs[47] = new Pair(48, 52);
        widePairs[48] = new Pair(49, 53);
        widePairs[49] = new Pair(50, 54);
        widePairs[50] = new Pair(51, 55);
        widePairs[51] = new Pair(52, 18);
        widePairs[52] = new Pair(53, 19);
        widePairs[53] = new Pair(54, 20);
        widePairs[54] = new Pair(55, 57);
        widePairs[55] = new Pair(56, 58);
        widePairs[56] = new Pair(57, 59);
        widePairs[57] = new Pair(58, 56);
        widePairs[58] = new Pair(59, 60);
        widePairs[59] = new Pair(60, 21);
        widePairs[60] = new Pair(61, 61);
        widePairs[61] = new Pair(62, 22);
        widePairs[62] = new Pair(63, 23);
        widePairs[63] = new Pair(64, 24);
        widePairs[64] = new Pair(65, 63);
        widePairs[65] = new Pair(66, 25);
        widePairs[66] = new Pair(67, 65);
        reverseMap(MapUtils.mapOf(widePairs));
        // smallTable is assigned last; once this block ends, both public fields are set before any
        // outside code can use the class.
        Pair[] smallPairs = new Pair[]{new Pair(1, 1), new Pair(2, 2), new Pair(3, 3)};
        smallTable = MapUtils.mapOf(smallPairs);
        reverseMap(smallTable);
    }
}
