/*
 * Holds the resource ids for the zxing package's colors as static final int constants. Because
 * they are compile-time constants, code that uses them has the numbers built in.
 */
package com.velrevex.lib.zxing;

public final class R$color {
  public static final int colorAccent = 2131099704;

  public static final int colorPrimary = 2131099707;

  public static final int colorPrimaryDark = 2131099708;

  public static final int contents_text = 2131099775;

  public static final int encode_view = 2131099828;

  public static final int possible_result_points = 2131099895;

  public static final int result_minor_text = 2131099932;

  public static final int result_points = 2131099933;

  public static final int result_text = 2131099934;

  public static final int result_view = 2131099935;

  public static final int status_text = 2131099942;

  public static final int transparent = 2131099952;

  public static final int viewfinder_laser = 2131099964;

  public static final int viewfinder_mask = 2131099965;

  /**
   * The private constructor stops this holder of constants from being instantiated.
   */
  private R$color() {}
}
