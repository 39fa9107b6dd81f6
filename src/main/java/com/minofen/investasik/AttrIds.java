package com.minofen.investasik;

/**
 * Sorted resource ids forming one styleable attribute array
 */
public final class AttrIds {
  /**
   * Values stay in ascending order as the comment above says; adding an id means inserting it at
   * its sorted place.
   */
  public static final int[] attrIds = new int[] {
    2130968578,
    2130968579,
    2130968614,
    2130968630,
    2130968665,
    2130968867,
    2130969072,
    2130969476,
    2130969495,
    2130969608,
    2130969610,
    2130969611,
    2130969704,
  };
}
