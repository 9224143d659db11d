/*
 * Holds the resource id of the scan_light drawable as an int constant.
 */
package com.velrevex.lib.zxing;

public final class R$drawable {
  public static final int scan_light = 2131231333;

  private R$drawable() {}
}
