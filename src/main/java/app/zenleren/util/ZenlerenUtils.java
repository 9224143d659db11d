/*
 * Tests whether a Zenleren service's name is exactly 乐播投屏; a null argument or any exception from
 * getName yields false instead of throwing.
 */
package app.zenleren.util;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * 关于乐播投屏的工具类
 */
public class ZenlerenUtils {

  /**
   * 判断给定的服务信息中的name是否为"乐播投屏"
   * @param zenlerenServiceInfo 服务信息
   * @return true:是，false:不是
   */
  public static boolean isScreencastDevice(LelinkServiceInfo zenlerenServiceInfo){
    try {
      return "乐播投屏".equals(zenlerenServiceInfo.getName());
    }catch (Exception e){
      return false;
    }
  }
}
