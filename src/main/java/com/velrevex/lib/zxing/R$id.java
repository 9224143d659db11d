/*
 * Resource ids named decode, decode_failed, restart_preview and the like; as compile-time int
 * constants they can serve directly as switch case labels.
 */
package com.velrevex.lib.zxing;

public final class R$id {
  public static final int decode = 2131296472;

  public static final int decode_failed = 2131296473;

  public static final int decode_succeeded = 2131296474;

  public static final int launch_product_query = 2131296739;

  public static final int quit = 2131296883;

  public static final int restart_preview = 2131296900;

  public static final int return_scan_result = 2131296901;

  private R$id() {}
}
