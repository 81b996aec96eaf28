package com.ixdatia.liblog;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestHelper;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  private static final short[] encodedChars = {2579, 2564, 2573, 2564, 2560, 2578, 2564, 2629, 2633, 2635, 2568, 2642, 2631, 2632, 2625, 2626, 2633, 2643, 2568, 2634, 2639, 2628, 2634, 2633, 2625, 1615, 1616, 1614};

  public static final String BUILD_TYPE = DownloaderHelper.decodeString(getEncodedChars(), 0, 7, 2657);

  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodeString(getEncodedChars(), 7, 18, 2598);

  public static final String VERSION_NAME = ViewCallHelper.decodeString(getEncodedChars(), 25, 3, 1662);

  // Prints a decoded number only when the seed is non-negative.
  public BuildConfig()
  {
    int seed = LogRequestHelper.seed();
    int state = 1616;

    while (true)
    {
      state ^= 1633;
      switch (state) {
        case 14:
              state = 1678;
              break;
            case 49:
              if (seed >= 0) {
                state = 1709;
                break;
              }

              state = 1678;
              break;
            case 204:
              {
                Double value = Double.valueOf(ObjectCastHelper.decodeLiteral("2JN7fE9"));
                System.out.println(value);
              }
              return;
            case 239:
              return;
            default:
              break;
      }
    }
  }

  // Returns the encoded table when the seed is negative, otherwise null.
  public static short[] getEncodedChars()
  {
    int seed = UiBridge.seed();
    int state = 1616;
    short[] chars = null;

    while (true)
    {
      state ^= 1633;
      switch (state) {
        case 49:
              if (seed < 0) {
                state = 1709;
                break;
              }

              state = 1678;
              break;
            case 204:
              chars = encodedChars;
              return chars;
            case 239:
              {
                chars = null;
                int innerState = 1740;
                while (true)
                {
                  innerState ^= 1757;
                  switch (innerState) {
                    case 17:
                      innerState = 1771;
                      break;
                    case 54:
                      return chars;
                    default:
                      break;
                  }
                }
              }
            case 14:
              state = 1678;
              break;
            default:
              break;
      }
    }
  }
}
