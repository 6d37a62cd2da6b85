/*
 * Wraps a long key code in a value type whose equality, hashing and text come from that long, and
 * builds a set of constants from CoroutineUtilsKt.keyCode when the class is first loaded. The
 * static initializer runs a fixed series of calls in source order. Only the results whose argument
 * matches a constant's suffix are kept, and every other result is dropped. Instances compare by
 * their long alone, so two KeyCode objects built separately with equal codes are interchangeable
 * as map keys.
 */
package app.keys;

import utils.CoroutineUtilsKt;

public final class KeyCode {

   /**
    * Assigned 0 in the static block and not changed there.
    */
   public static final int STABILITY;

   public static final long CODE_4;

   public static final long CODE_19;

   public static final long CODE_20;

   public static final long CODE_21;

   public static final long CODE_22;

   public static final long CODE_23;

   public static final long CODE_61;

   public static final long CODE_66;

   public static final long CODE_111;

   public static final long CODE_92;

   public static final long CODE_93;

   public static final long CODE_160;

   /**
    * The only state of an instance; equals, hashCode and toString all read it.
    */
   public final long keyCode;

   static {
      STABILITY = 0;
      // The results of these bare keyCode calls are not stored; only the assignments below fill
      // the CODE_ constants.
      CoroutineUtilsKt.keyCode(0);
      CoroutineUtilsKt.keyCode(1);
      CoroutineUtilsKt.keyCode(2);
      CoroutineUtilsKt.keyCode(3);
      // Each CODE_n constant takes the value keyCode returns for n, so CODE_4 holds keyCode(4) and
      // CODE_160 holds keyCode(160).
      long code = CoroutineUtilsKt.keyCode(4);
      CODE_4 = code;
      // Every five-argument call in this block passes plain ints and keeps no result, and none of
      // the constants is assigned from one.
      com.revenuecat.purchases.c_2.w(259, 260, 261, 262, 263);
      com.revenuecat.purchases.c_2.w(280, 281, 282, 283, 5);
      CoroutineUtilsKt.keyCode(6);
      code = CoroutineUtilsKt.keyCode(19);
      CODE_19 = code;
      code = CoroutineUtilsKt.keyCode(20);
      CODE_20 = code;
      code = CoroutineUtilsKt.keyCode(21);
      CODE_21 = code;
      code = CoroutineUtilsKt.keyCode(22);
      CODE_22 = code;
      code = CoroutineUtilsKt.keyCode(23);
      CODE_23 = code;
      com.revenuecat.purchases.c_2.w(268, 269, 270, 271, 24);
      com.revenuecat.purchases.c_2.w(25, 26, 27, 28, 7);
      com.revenuecat.purchases.c_2.w(8, 9, 10, 11, 12);
      com.revenuecat.purchases.c_2.w(13, 14, 15, 16, 81);
      com.revenuecat.purchases.c_2.w(69, 17, 70, 18, 29);
      com.revenuecat.purchases.c_2.w(30, 31, 32, 33, 34);
      com.revenuecat.purchases.c_2.w(35, 36, 37, 38, 39);
      com.revenuecat.purchases.c_2.w(40, 41, 42, 43, 44);
      com.revenuecat.purchases.c_2.w(45, 46, 47, 48, 49);
      com.revenuecat.purchases.c_2.w(50, 51, 52, 53, 54);
      com.revenuecat.purchases.c_2.w(55, 56, 57, 58, 59);
      CoroutineUtilsKt.keyCode(60);
      code = CoroutineUtilsKt.keyCode(61);
      CODE_61 = code;
      CoroutineUtilsKt.keyCode(62);
      CoroutineUtilsKt.keyCode(63);
      CoroutineUtilsKt.keyCode(64);
      CoroutineUtilsKt.keyCode(65);
      code = CoroutineUtilsKt.keyCode(66);
      CODE_66 = code;
      CoroutineUtilsKt.keyCode(67);
      // CODE_111 is read from keyCode(111), not from the 112 call just above it.
      CoroutineUtilsKt.keyCode(112);
      code = CoroutineUtilsKt.keyCode(111);
      CODE_111 = code;
      com.revenuecat.purchases.c_2.w(113, 114, 115, 116, 117);
      com.revenuecat.purchases.c_2.w(118, 119, 120, 121, 122);
      com.revenuecat.purchases.c_2.w(123, 124, 277, 278, 279);
      com.revenuecat.purchases.c_2.w(68, 71, 72, 76, 73);
      com.revenuecat.purchases.c_2.w(74, 75, 77, 78, 79);
      CoroutineUtilsKt.keyCode(80);
      CoroutineUtilsKt.keyCode(82);
      CoroutineUtilsKt.keyCode(83);
      CoroutineUtilsKt.keyCode(84);
      code = CoroutineUtilsKt.keyCode(92);
      CODE_92 = code;
      code = CoroutineUtilsKt.keyCode(93);
      CODE_93 = code;
      com.revenuecat.purchases.c_2.w(94, 95, 96, 97, 98);
      com.revenuecat.purchases.c_2.w(99, 100, 101, 102, 103);
      com.revenuecat.purchases.c_2.w(104, 105, 106, 107, 108);
      com.revenuecat.purchases.c_2.w(109, 110, 188, 189, 190);
      com.revenuecat.purchases.c_2.w(191, 192, 193, 194, 195);
      com.revenuecat.purchases.c_2.w(196, 197, 198, 199, 200);
      com.revenuecat.purchases.c_2.w(201, 202, 203, 125, 131);
      com.revenuecat.purchases.c_2.w(132, 133, 134, 135, 136);
      com.revenuecat.purchases.c_2.w(137, 138, 139, 140, 141);
      com.revenuecat.purchases.c_2.w(142, 143, 144, 145, 146);
      com.revenuecat.purchases.c_2.w(147, 148, 149, 150, 151);
      com.revenuecat.purchases.c_2.w(152, 153, 154, 155, 156);
      CoroutineUtilsKt.keyCode(157);
      CoroutineUtilsKt.keyCode(158);
      CoroutineUtilsKt.keyCode(159);
      code = CoroutineUtilsKt.keyCode(160);
      CODE_160 = code;
      com.revenuecat.purchases.c_2.w(161, 162, 163, 126, 127);
      com.revenuecat.purchases.c_2.w(85, 86, 130, 87, 88);
      com.revenuecat.purchases.c_2.w(89, 90, 128, 222, 129);
      com.revenuecat.purchases.c_2.w(226, 272, 273, 274, 275);
      com.revenuecat.purchases.c_2.w(91, 164, 165, 166, 167);
      com.revenuecat.purchases.c_2.w(168, 169, 170, 171, 172);
      com.revenuecat.purchases.c_2.w(173, 174, 175, 176, 177);
      com.revenuecat.purchases.c_2.w(178, 179, 180, 181, 182);
      com.revenuecat.purchases.c_2.w(183, 184, 185, 186, 187);
      com.revenuecat.purchases.c_2.w(204, 205, 206, 207, 208);
      com.revenuecat.purchases.c_2.w(209, 210, 211, 212, 213);
      com.revenuecat.purchases.c_2.w(214, 215, 216, 217, 218);
      com.revenuecat.purchases.c_2.w(219, 220, 221, 223, 224);
      com.revenuecat.purchases.c_2.w(276, 225, 229, 230, 231);
      com.revenuecat.purchases.c_2.w(232, 233, 234, 235, 236);
      com.revenuecat.purchases.c_2.w(237, 238, 239, 240, 241);
      com.revenuecat.purchases.c_2.w(242, 243, 244, 245, 246);
      com.revenuecat.purchases.c_2.w(247, 248, 249, 250, 251);
      com.revenuecat.purchases.c_2.w(252, 253, 254, 255, 256);
      com.revenuecat.purchases.c_2.w(257, 258, 264, 265, 266);
      com.revenuecat.purchases.c_2.w(267, 284, 285, 286, 287);
      CoroutineUtilsKt.keyCode(288);
   }

   public KeyCode(long keyCode) {
      this.keyCode = keyCode;
   }

   /**
    * Compares raw long codes rather than KeyCode objects, giving the same answer that equals gives
    * for two wrapped values.
    */
   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   @Override
   public final boolean equals(Object other) {
      // instanceof is false for null and for other types, so those cases return false without
      // reading keyCode.
      boolean isKeyCode = other instanceof KeyCode;
      boolean result = false;
      if (isKeyCode) {
         long otherCode = ((KeyCode) other).keyCode;
         if (this.keyCode == otherCode) {
            result = true;
         }
      }
      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes the same long that equals compares, so equal objects always hash alike.
      return Long.hashCode(this.keyCode);
   }

   @Override
   public final String toString() {
      // For example, new KeyCode(66) prints as Key code: 66.
      return "Key code: " + this.keyCode;
   }

}
