/*
 * The constructor runs an XOR-driven switch: when LogRequestUtils.flowKey() is zero or negative it
 * prints a Double parsed from a decoded string, then returns.
 */
package com.ixdatia.liblog.exposure;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

public class README {

    public README() {
        int i = LogRequestUtils.flowKey();
        int k = 1616;
        while (true) {
            // From 1616 the first XOR gives 49; a non-positive key sets 1709, which XORs to 204,
            // while break sets 1678, which XORs to 239.
            k ^= 0x661;
            switch (k) {
                case 14:
                    break;
                case 204:
                    Double d5 = Double.valueOf(DownloadCallHelper.decode("YRfh2mRNhfdXs6lKyMqoME"));
                    // No break follows, so case 204 falls through into the return of case 239.
                    System.out.println(d5);
                case 239:
                    return;
                case 49:
                    if (i <= 0) {
                        k = 1709;
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            k = 1678;
        }
    }


}
