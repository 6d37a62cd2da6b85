package app.playlist;

import K2.A_2;

/** A data class for indexed String. */
public final class IndexedString {

  /** The indexed string. */
  public final String value;

  /** The index of the string. */
  public final int index;

  private static final int FIELD_INDEX = A_2.a;
  /**
   * These are base-36 keys, but 0 and 1 still render as "0" and "1", the same as in decimal.
   */
  public static final String INDEX_ZERO_KEY = Integer.toString(0, 36);
  public static final String INDEX_ONE_KEY = Integer.toString(1, 36);

  public IndexedString(String value, int index) {
    this.value = value;
    this.index = index;
  }

}
