/*
 * Resource ids of the two viewfinder status text strings, held as int constants.
 */
package com.velrevex.lib.zxing;

public final class R$string {
  public static final int viewfinderview_status_text1 = 2131755807;

  public static final int viewfinderview_status_text2 = 2131755808;

  private R$string() {}
}
