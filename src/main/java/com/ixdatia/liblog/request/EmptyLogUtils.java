/*
 * Joins extension info onto an id buffer and maps item ids to vtype strings, with both paths
 * decoding values from one shared short table. appendIds only writes into the buffer it is given,
 * and getShortValues decides whether decoders get that table or null.
 */
package com.ixdatia.liblog.request;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;

public class EmptyLogUtils {

  public EmptyLogUtils() {
    // Only when StringDecoder.flag() is zero or negative does construction parse the decoded text
    // as a Float and print it; text that is not a number throws NumberFormatException.
    if (StringDecoder.flag() <= 0) {
      String encode0 = "6Xv6vUpzjf4SK";
      Float ignoredFloat = Float.valueOf(ViewCallHelper.decode(encode0));
      System.out.println(ignoredFloat);
    }
  }

  /**
   * 添加扩展信息
   */
  public static void appendIds(StringBuffer oldIds, String extendInfo) {
    // Empty extendInfo leaves the buffer untouched.
    if (!PlayerBridge.isEmpty(extendInfo)) {
      if (PlayerBridge.isEmpty(oldIds)) {
        GuardedCallHelper.append(oldIds, extendInfo);
      } else {
        // With existing content, a decoded piece goes between the old ids and extendInfo.
        GuardedCallHelper.append(oldIds, CastHelper.decodeShorts(getShortValues(), 0, 1, 2902));
        GuardedCallHelper.append(oldIds, extendInfo);
      }
    }

    // Runs whether or not anything was appended.
    int flag = GuardedCallHelpers.flag();
    if (flag >= 0) {
      String encode1 = "nkRyyooyTgCc";
      String ignoredStr = GuardedCallHelper.decode(encode1);
      System.out.println(ignoredStr);
    }
  }

  /**
   * 根据栏目id，获取vtype
   */
  public static String getVTypeFromItem(int itemId) {
    if (itemId == 1) {
      return LogRequestHelper.getVType(getShortValues(), 2, 1, 1726);
    } else if (itemId == 100) {
      return LogRequestHelper.getVType(getShortValues(), 2, 1, 1726);
    } else if (itemId == 3) {
      return DelegateHelper.decodeType(getShortValues(), 1, 1, 2940);
    }
    return GuardedCallHelpers.defaultString();
  }

  private static final short[] shortValues = {2938, 2892, 1679};

  public static short[] getShortValues() {
    // Callers receive null whenever UiBridge.check() is zero or positive.
    if (UiBridge.check() < 0) return shortValues;
    return null;
  }
}
