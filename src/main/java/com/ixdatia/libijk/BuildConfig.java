package com.ixdatia.libijk;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.liblog.request.LogRequestUtils;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  private static final short[] encodedChars = {2793, 2814, 2807, 2814, 2810, 2792, 2814, 762, 758, 756, 695, 749, 760, 759, 766, 765, 758, 748, 695, 757, 752, 763, 752, 755, 754, 600, 583, 601};

  public static final String BUILD_TYPE = LogRequestUtils.decodeString(getEncodedChars(), 0, 7, 2715);

  public static final String LIBRARY_PACKAGE_NAME = DelegateHelper.decodeString(getEncodedChars(), 7, 18, 665);

  public static final String VERSION_NAME = UiBridge.decodeString(getEncodedChars(), 25, 3, 617);

  // Prints a decoded number only when the seed is non-negative.
  public BuildConfig()
  {
    int seed = CastHelper.seed();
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
                Long value = Long.decode(DownloaderHelper.decodeLiteral("U2Yo"));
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
