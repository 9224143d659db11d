/*
 * Holds the resource id of the raw beep resource as an int constant.
 */
package com.velrevex.lib.zxing;

public final class R$raw {
  public static final int beep = 2131689472;

  private R$raw() {}
}
