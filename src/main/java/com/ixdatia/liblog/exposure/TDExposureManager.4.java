package com.ixdatia.liblog.exposure;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;
import java.util.List;

/**
 * Manages exposure refreshes for a RecyclerView. The only state held directly here is the
 * page-cache flag, which the attach listener reads and clears.
 */
public class TDExposureManager {
    /**
     * While this is true, the next qualifying child attach clears it and skips both the logging
     * and the refresh for that one attach.
     */
    private boolean mIsPageCache = false;

    /**
     * Checked only when the child at adapter position 0 attaches. Returning true from onIntercept
     * cancels the delayed refresh and also the rebind of the item list for that attach.
     */
    public interface OnRefreshInterceptor {
        boolean onIntercept();
    }

    /**
     * Each call builds a new listener bound to this manager. Registering the result twice makes
     * every attach run the refresh logic twice.
     */
    private RecyclerView.OnChildAttachStateChangeListener getAttachedListener() {
        // Watches children attached to the bound RecyclerView and drives exposure refreshes.
        class AttachListener implements RecyclerView.OnChildAttachStateChangeListener {
            /**
             * Holds 29 entries, and the attach handler passes the literal length 29 to
             * decodeChars. Changing the entry count without changing that argument decodes the
             * wrong range.
             */
            private static final short[] encodedData = {1781, 1780, 1753, 1778, 1779, 1782, 1790, 1740, 1779, 1791, 1773, 1755, 1774, 1774, 1787, 1785, 1778, 1791, 1790, 1742, 1781, 1741, 1779, 1780, 1790, 1781, 1773, 1696, 1722};
            /**
             * The owning manager. getManager and RefreshTask.getOwner read it back, so it must be
             * set before any callback runs.
             */
            final TDExposureManager outer;

            {
                // Assigned first in the initializer, before the guard loop runs, so outer is set
                // however the loop exits.
                outer = TDExposureManager.this;
                int guard = GuardedCallHelper.guardValue();
                // Each state loop XORs the state with a constant to pick the next case. Here 1616
                // ^ 0x661 = 49 runs the guard test, 1709 ^ 0x661 = 204 runs the guarded step, and
                // 1678 ^ 0x661 = 239 leaves the loop.
                int state = 1616;
                l1: while (true) {
                    state ^= 0x661;
                    switch (state) {
                        case 14:
                            break;
                        case 49:
                            // With a guard of zero or below the loop goes to 204, which parses and
                            // prints a value. Any other guard goes to 1678 and then to 239, which
                            // ends construction without that step.
                            if (guard <= 0) {
                                state = 1709;
                                continue;
                            }
                            break;
                        case 204:
                            // Double.parseDouble throws NumberFormatException on text that is not
                            // a number. That exception would escape the initializer and abort
                            // creating the listener.
                            double parseDouble = Double.parseDouble(LogRequestHelper.decode("oLuW7TLm"));
                            System.out.println(parseDouble);
                        // Case 204 has no break, so after printing it falls into 239 and leaves
                        // the loop.
                        case 239:
                            break l1;
                        default:
                            continue;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns findRecyclerView(o) only while DelegateHelper's guard value is zero or
             * above, and null otherwise. When the guard lets the call through, o must be a
             * TDExposureManager or the cast throws.
             */
            public static RecyclerView getRecyclerView(Object o) {
                int guard = DelegateHelper.guardValue();
                int state = 1616;
                while (true) {
                    // The first step is always 1616 ^ 0x661 = 49. The guard test then leads to 204
                    // (the real lookup) or to 239 (null).
                    state ^= 0x661;
                    l2:
                    {
                        RecyclerView view;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard >= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                view = findRecyclerView((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    // Fallback path: 1740 ^ 0x6dd = 17 moves on to 1771, and 1771
                                    // ^ 0x6dd = 54 returns the default set just above. The same
                                    // two-step exit recurs in every accessor below.
                                    view = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return view;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return view;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns the encodedData array itself, not a copy, only while ViewCallHelper's guard
             * is zero or below; otherwise it returns null. Writing into the returned array changes
             * every later decode.
             */
            public static short[] getEncodedShorts() {
                int guard = ViewCallHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        short[] shorts;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard <= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                shorts = encodedData;
                                break;
                            case 239:
                                {
                                    shorts = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return shorts;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return shorts;
                    }
                    state = 1678;
                }
            }

            /**
             * Writes mIsPageCache and returns the written value only while UiBridge's guard is
             * zero or below. Otherwise it returns false and leaves the field unchanged.
             */
            public static boolean setPageCache(Object o, boolean z) {
                int guard = UiBridge.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        boolean z1;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard <= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                // The chained assignment makes z1 equal to z, so the caller gets
                                // back the value it asked to store.
                                z1 = ((TDExposureManager) o).mIsPageCache = z;
                                break;
                            case 239:
                                {
                                    z1 = false;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return z1;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return z1;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns decodeKey() only while DownloaderHelper's guard is below zero, and null
             * otherwise.
             */
            public static String prepareKey() {
                int guard = DownloaderHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        String s;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                s = decodeKey();
                                break;
                            case 239:
                                {
                                    s = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return s;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return s;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns the listener's outer manager only while StringDecoder's guard is zero or
             * above, and null otherwise. When the guard lets the call through, o must be an
             * AttachListener or the cast throws.
             */
            public static TDExposureManager getManager(Object o) {
                int guard = StringDecoder.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        TDExposureManager manager;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard >= 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                manager = ((AttachListener) o).outer;
                                break;
                            case 239:
                                {
                                    manager = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return manager;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return manager;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns isPageCache(o) only while StringDecoder's guard is strictly above zero. At
             * zero or below it returns false, so the page-cache branch in the attach handler is
             * not taken.
             */
            public static boolean isPageCacheEnabled(Object o) {
                int guard = StringDecoder.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        boolean z;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard > 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                z = isPageCache((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    z = false;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return z;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return z;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns findAdapter(o) only while DownloaderHelper's guard is below zero. Otherwise
             * it returns null, and the attach handler stops at its adapter null check.
             */
            public static TDExposureAdapter getAdapter(Object o) {
                int guard = DownloaderHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        TDExposureAdapter adapter;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                adapter = findAdapter((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    adapter = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return adapter;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return adapter;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns the manager's refresh interceptor only while GuardedCallHelpers' guard is
             * below zero. A null result means the refresh is posted without consulting any
             * interceptor.
             */
            public static OnRefreshInterceptor getInterceptor(Object o) {
                int guard = GuardedCallHelpers.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        OnRefreshInterceptor interceptor;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                interceptor = getRefreshInterceptor((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    interceptor = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return interceptor;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return interceptor;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns isRefreshable(o) only while DownloaderHelper's guard is below zero. A false
             * result makes the attach handler return before doing anything else.
             */
            public static boolean shouldRefresh(Object o) {
                int guard = DownloaderHelper.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        boolean z;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                z = isRefreshable((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    z = false;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return z;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return z;
                    }
                    state = 1678;
                }
            }

            /**
             * Returns the manager's item list only while UiBridge's guard is below zero, and null
             * otherwise.
             */
            public static List getItems(Object o) {
                int guard = UiBridge.guardValue();
                int state = 1616;
                while (true) {
                    state ^= 0x661;
                    l2:
                    {
                        List list;
                        switch (state) {
                            case 14:
                                break l2;
                            case 49:
                                if (guard < 0) {
                                    state = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                list = getItemList((TDExposureManager) o);
                                break;
                            case 239:
                                {
                                    list = null;
                                    int state2 = 1740;
                                    while (true) {
                                        state2 ^= 0x6dd;
                                        switch (state2) {
                                            case 17:
                                                state2 = 1771;
                                                continue;
                                            case 54:
                                                return list;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                        return list;
                    }
                    state = 1678;
                }
            }

            /**
             * Runs in this order: refreshable check, RecyclerView and adapter checks, adapter
             * pages check, page-cache skip, position log, then a position-0 refresh decision.
             * Every path that gets as far as the position check rebinds the item list from the
             * adapter pages, except the one where the interceptor returns true.
             */
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // If this is false, the path 49 → 204 leads straight to the return at the bottom,
                // and nothing is logged or bound.
                boolean z = shouldRefresh(getManager(this));
                int i = 1616;
                while (true) {
                    i ^= 0x661;
                    l2:
                    {
                        l3:
                        switch (i) {
                            case 14:
                                break l2;
                            case 49:
                                if (!z) {
                                    i = 1709;
                                    continue;
                                }
                                break l2;
                            case 204:
                                break;
                            case 239:
                                {
                                    // A null RecyclerView takes 1802 ^ 0x6dd = 471, which leaves
                                    // the handler. Non-null takes 1833 ^ 0x6dd = 500 to the
                                    // adapter check.
                                    RecyclerView view1 = getRecyclerView(getManager(this));
                                    int i1 = 1740;
                                    while (true) {
                                        i1 ^= 0x6dd;
                                        switch (i1) {
                                            case 17:
                                                if (view1 != null) {
                                                    i1 = 1833;
                                                    continue;
                                                }
                                                break;
                                            case 54:
                                                break;
                                            case 471:
                                                break l3;
                                            case 500:
                                                {
                                                    // A null adapter takes 48705 ^ 0x759 = 47384 and
                                                    // leaves. Non-null takes 48736 ^ 0x759 = 47417 to
                                                    // the pages check.
                                                    TDExposureAdapter adapter = getAdapter(getManager(this));
                                                    int i2 = 1864;
                                                    while (true) {
                                                        i2 ^= 0x759;
                                                        switch (i2) {
                                                            case 17:
                                                                if (adapter != null) {
                                                                    i2 = 48736;
                                                                    continue;
                                                                }
                                                                break;
                                                            case 47384:
                                                                break l3;
                                                            case 47417:
                                                                {
                                                                    // If hasItems reports true for the adapter's pages,
                                                                    // the handler stops via case 76. Only a false result
                                                                    // continues to the page-cache check.
                                                                    boolean z1 = LogRequestUtils.hasItems(GuardedCallHelper.getPages(getAdapter(getManager(this))));
                                                                    int i3 = 48767;
                                                                    while (true) {
                                                                        i3 ^= 0xbe90;
                                                                        switch (i3) {
                                                                            case 14:
                                                                                break;
                                                                            case 45:
                                                                                {
                                                                                    // With the flag set this attach is consumed by the
                                                                                    // flag (case 76). Otherwise it goes on to logging
                                                                                    // and binding (case 83).
                                                                                    boolean z2 = isPageCacheEnabled(getManager(this));
                                                                                    int i4 = 49666;
                                                                                    while (true) {
                                                                                        i4 ^= 0xc213;
                                                                                        switch (i4) {
                                                                                            case 17:
                                                                                                if (z2) {
                                                                                                    i4 = 49759;
                                                                                                    continue;
                                                                                                }
                                                                                                break;
                                                                                            case 50:
                                                                                                break;
                                                                                            case 76:
                                                                                                {
                                                                                                    // Resets the flag before leaving, so the skip covers
                                                                                                    // only this attach unless something sets the flag
                                                                                                    // again. The write is subject to setPageCache's own
                                                                                                    // guard.
                                                                                                    setPageCache(getManager(this), false);
                                                                                                    int i5 = DownloadCallHelper.guardValue();
                                                                                                    int i6 = 49790;
                                                                                                    while (true) {
                                                                                                        i6 ^= 0xc28f;
                                                                                                        switch (i6) {
                                                                                                            case 18:
                                                                                                                break;
                                                                                                            case 51:
                                                                                                                break l3;
                                                                                                            case 84:
                                                                                                                {
                                                                                                                    // Reached only when DownloadCallHelper's guard is
                                                                                                                    // zero or below. Integer.parseInt throws
                                                                                                                    // NumberFormatException on non-integer text, and
                                                                                                                    // that exception would escape this callback.
                                                                                                                    int parseInt = Integer.parseInt(ObjectCastHelper.decode("Bfig8UXXzdGdviTXR9A"));
                                                                                                                    System.out.println(parseInt);
                                                                                                                    break l3;
                                                                                                                }
                                                                                                            case 241:
                                                                                                                if (i5 <= 0) {
                                                                                                                    i6 = 49883;
                                                                                                                    continue;
                                                                                                                }
                                                                                                                break;
                                                                                                            default:
                                                                                                                continue;
                                                                                                        }
                                                                                                        i6 = 49852;
                                                                                                    }
                                                                                                }
                                                                                            case 83:
                                                                                                {
                                                                                                    prepareKey();
                                                                                                    // Builds one log line from the 29 decoded characters
                                                                                                    // followed by the attached view's adapter position,
                                                                                                    // then hands it to flush.
                                                                                                    StringBuilder builder = new StringBuilder();
                                                                                                    // The 0 and 29 select the whole 29-entry encodedData
                                                                                                    // array. If getEncodedShorts returns null, the guard
                                                                                                    // blocked it.
                                                                                                    LogRequestUtils.append(builder, PlayerBridge.decodeChars(getEncodedShorts(), 0, 29, 1690));
                                                                                                    GuardedCallHelper.appendTo(builder, PlayerBridge.getPosition(CastHelper.getLayoutManager(getRecyclerView(getManager(this))), view));
                                                                                                    LogRequestUtils.flush(builder);
                                                                                                    // The position is looked up again from the layout
                                                                                                    // manager. Only position 0 reaches the refresh
                                                                                                    // decision; any other position skips straight to the
                                                                                                    // rebind.
                                                                                                    int i5 = PlayerBridge.getPosition(CastHelper.getLayoutManager(getRecyclerView(getManager(this))), view);
                                                                                                    int i6 = 49914;
                                                                                                    while (true) {
                                                                                                        i6 ^= 0xc30b;
                                                                                                        l15:
                                                                                                        {
                                                                                                            l16:
                                                                                                            switch (i6) {
                                                                                                                case 497:
                                                                                                                    // A non-zero position breaks out of l15, then takes
                                                                                                                    // 50627 ^ 0xc30b = 1736, which leads to the clear
                                                                                                                    // and bind below. No refresh is posted.
                                                                                                                    if (i5 == 0) {
                                                                                                                        i6 = 50658;
                                                                                                                        continue;
                                                                                                                    }
                                                                                                                    break l15;
                                                                                                                case 1711:
                                                                                                                    break l15;
                                                                                                                case 1736:
                                                                                                                    break;
                                                                                                                case 1769:
                                                                                                                    {
                                                                                                                        // When hasItems(items) is true, the handler goes
                                                                                                                        // directly to the interceptor. When it is false, the
                                                                                                                        // first item is compared with the first page first.
                                                                                                                        boolean z3 = LogRequestUtils.hasItems(getItems(getManager(this)));
                                                                                                                        int i7 = 50689;
                                                                                                                        while (true) {
                                                                                                                            i7 ^= 0xc612;
                                                                                                                            l18:
                                                                                                                            {
                                                                                                                                l19:
                                                                                                                                switch (i7) {
                                                                                                                                    case 19:
                                                                                                                                        // A false z3 jumps to 50782 ^ 0xc612 = 76, the
                                                                                                                                        // comparison. A true z3 falls through via 45 to the
                                                                                                                                        // interceptor.
                                                                                                                                        if (!z3) {
                                                                                                                                            i7 = 50782;
                                                                                                                                            continue;
                                                                                                                                        }
                                                                                                                                        break l18;
                                                                                                                                    case 45:
                                                                                                                                        break;
                                                                                                                                    case 50:
                                                                                                                                        break l18;
                                                                                                                                    case 76:
                                                                                                                                        {
                                                                                                                                            // Compares element 0 of the items with element 0 of
                                                                                                                                            // the adapter pages. Equal means only a rebind with
                                                                                                                                            // no refresh (break l16); unequal goes on to the
                                                                                                                                            // interceptor (break l19).
                                                                                                                                            boolean z4 = GuardedCallHelper.compare(
                                                                                                                                                    (TDExposureInterface)
                                                                                                                                                            GuardedCallHelpers.getItem(getItems(getManager(this)), 0),
                                                                                                                                                    GuardedCallHelpers.getItem(GuardedCallHelper.getPages(getAdapter(getManager(this))), 0));
                                                                                                                                            int i8 = 50813;
                                                                                                                                            while (true) {
                                                                                                                                                i8 ^= 0xc68e;
                                                                                                                                                switch (i8) {
                                                                                                                                                    case 18:
                                                                                                                                                        break;
                                                                                                                                                    case 53:
                                                                                                                                                        break l16;
                                                                                                                                                    case 243:
                                                                                                                                                        if (!z4) {
                                                                                                                                                            i8 = 51557;
                                                                                                                                                            continue;
                                                                                                                                                        }
                                                                                                                                                        break;
                                                                                                                                                    case 4075:
                                                                                                                                                        break l19;
                                                                                                                                                    default:
                                                                                                                                                        continue;
                                                                                                                                                }
                                                                                                                                                i8 = 50875;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    default:
                                                                                                                                        continue;
                                                                                                                                }
                                                                                                                                // A null interceptor skips straight to posting the
                                                                                                                                // refresh (87 breaks out of l24). Non-null goes to
                                                                                                                                // 116 to ask it.
                                                                                                                                OnRefreshInterceptor interceptor = getInterceptor(getManager(this));
                                                                                                                                int i8 = 51588;
                                                                                                                                while (true) {
                                                                                                                                    i8 ^= 0xc995;
                                                                                                                                    l23:
                                                                                                                                    {
                                                                                                                                        l24:
                                                                                                                                        switch (i8) {
                                                                                                                                            case 17:
                                                                                                                                                if (interceptor != null) {
                                                                                                                                                    i8 = 51681;
                                                                                                                                                    continue;
                                                                                                                                                }
                                                                                                                                                break l23;
                                                                                                                                            case 54:
                                                                                                                                                break l23;
                                                                                                                                            case 87:
                                                                                                                                                break;
                                                                                                                                            case 116:
                                                                                                                                                {
                                                                                                                                                    // A true result jumps to 76 and leaves the whole
                                                                                                                                                    // handler, so neither the refresh nor the
                                                                                                                                                    // clear-and-bind happens for this attach.
                                                                                                                                                    boolean z4 = DownloadCallHelper.intercept(getInterceptor(getManager(this)));
                                                                                                                                                    int i9 = 51712;
                                                                                                                                                    while (true) {
                                                                                                                                                        i9 ^= 0xca11;
                                                                                                                                                        switch (i9) {
                                                                                                                                                            case 14:
                                                                                                                                                                break;
                                                                                                                                                            case 17:
                                                                                                                                                                if (z4) {
                                                                                                                                                                    i9 = 51805;
                                                                                                                                                                    continue;
                                                                                                                                                                }
                                                                                                                                                                break;
                                                                                                                                                            case 47:
                                                                                                                                                                break l24;
                                                                                                                                                            case 76:
                                                                                                                                                                break l3;
                                                                                                                                                            default:
                                                                                                                                                                continue;
                                                                                                                                                        }
                                                                                                                                                        i9 = 51774;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            default:
                                                                                                                                                continue;
                                                                                                                                        }
                                                                                                                                        // Deferred refresh posted to the RecyclerView.
                                                                                                                                        class RefreshTask implements Runnable {
                                                                                                                                            final AttachListener listener;

                                                                                                                                            {
                                                                                                                                                // Captures the enclosing listener before the guard
                                                                                                                                                // loop runs, the same way AttachListener captures
                                                                                                                                                // outer.
                                                                                                                                                listener = AttachListener.this;
                                                                                                                                                int i10 = LogRequestUtils.guardValue();
                                                                                                                                                int i11 = 1616;
                                                                                                                                                l1:
                                                                                                                                                while (true) {
                                                                                                                                                    i11 ^= 0x661;
                                                                                                                                                    switch (i11) {
                                                                                                                                                        case 14:
                                                                                                                                                            break;
                                                                                                                                                        case 49:
                                                                                                                                                            // At a guard of zero or below the task decodes and
                                                                                                                                                            // prints an integer before falling into 239.
                                                                                                                                                            // Integer.decode throws NumberFormatException on bad
                                                                                                                                                            // text, which would abort creating the task.
                                                                                                                                                            if (i10 <= 0) {
                                                                                                                                                                i11 = 1709;
                                                                                                                                                                continue;
                                                                                                                                                            }
                                                                                                                                                            break;
                                                                                                                                                        case 204: {
                                                                                                                                                            Integer integer = Integer.decode(UtilsGate.decode("U6lo47wnhy4gLmIHTw"));
                                                                                                                                                            System.out.println(integer);
                                                                                                                                                        }
                                                                                                                                                        case 239:
                                                                                                                                                            break l1;
                                                                                                                                                        default:
                                                                                                                                                            continue;
                                                                                                                                                    }
                                                                                                                                                    i11 = 1678;
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                            /**
                                                                                                                                             * Returns the listener's outer manager only while
                                                                                                                                             * UiBridge's guard is below zero, and null
                                                                                                                                             * otherwise. A null result is then what gets passed
                                                                                                                                             * to refresh.
                                                                                                                                             */
                                                                                                                                            public static TDExposureManager getOwner(Object o) {
                                                                                                                                                int i = UiBridge.guardValue();
                                                                                                                                                int i1 = 1616;
                                                                                                                                                while (true) {
                                                                                                                                                    i1 ^= 0x661;
                                                                                                                                                    l2:
                                                                                                                                                    {
                                                                                                                                                        TDExposureManager manager;
                                                                                                                                                        switch (i1) {
                                                                                                                                                            case 14:
                                                                                                                                                                break l2;
                                                                                                                                                            case 49:
                                                                                                                                                                if (i < 0) {
                                                                                                                                                                    i1 = 1709;
                                                                                                                                                                    continue;
                                                                                                                                                                }
                                                                                                                                                                break l2;
                                                                                                                                                            case 204:
                                                                                                                                                                manager = ((AttachListener) o).outer;
                                                                                                                                                                break;
                                                                                                                                                            case 239: {
                                                                                                                                                                manager = null;
                                                                                                                                                                int i2 = 1740;
                                                                                                                                                                while (true) {
                                                                                                                                                                    i2 ^= 0x6dd;
                                                                                                                                                                    switch (i2) {
                                                                                                                                                                        case 17:
                                                                                                                                                                            i2 = 1771;
                                                                                                                                                                            continue;
                                                                                                                                                                        case 54:
                                                                                                                                                                            return manager;
                                                                                                                                                                        default:
                                                                                                                                                                            continue;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            default:
                                                                                                                                                                continue;
                                                                                                                                                        }
                                                                                                                                                        return manager;
                                                                                                                                                    }
                                                                                                                                                    i1 = 1678;
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                            /**
                                                                                                                                             * Returns the task's captured listener only while
                                                                                                                                             * DownloaderHelper's guard is below zero, and null
                                                                                                                                             * otherwise.
                                                                                                                                             */
                                                                                                                                            public static AttachListener getListener(Object o) {
                                                                                                                                                int i = DownloaderHelper.guardValue();
                                                                                                                                                int i1 = 1616;
                                                                                                                                                while (true) {
                                                                                                                                                    i1 ^= 0x661;
                                                                                                                                                    l2:
                                                                                                                                                    {
                                                                                                                                                        AttachListener listener;
                                                                                                                                                        switch (i1) {
                                                                                                                                                            case 14:
                                                                                                                                                                break l2;
                                                                                                                                                            case 49:
                                                                                                                                                                if (i < 0) {
                                                                                                                                                                    i1 = 1709;
                                                                                                                                                                    continue;
                                                                                                                                                                }
                                                                                                                                                                break l2;
                                                                                                                                                            case 204:
                                                                                                                                                                listener = ((RefreshTask) o).listener;
                                                                                                                                                                break;
                                                                                                                                                            case 239: {
                                                                                                                                                                listener = null;
                                                                                                                                                                int i2 = 1740;
                                                                                                                                                                while (true) {
                                                                                                                                                                    i2 ^= 0x6dd;
                                                                                                                                                                    switch (i2) {
                                                                                                                                                                        case 17:
                                                                                                                                                                            i2 = 1771;
                                                                                                                                                                            continue;
                                                                                                                                                                        case 54:
                                                                                                                                                                            return listener;
                                                                                                                                                                        default:
                                                                                                                                                                            continue;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            default:
                                                                                                                                                                continue;
                                                                                                                                                        }
                                                                                                                                                        return listener;
                                                                                                                                                    }
                                                                                                                                                    i1 = 1678;
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                            /**
                                                                                                                                             * Resolves task → listener → manager at run time,
                                                                                                                                             * 200 ms after posting, and refreshes that manager.
                                                                                                                                             */
                                                                                                                                            @Override
                                                                                                                                            public void run() {
                                                                                                                                                CastHelper.refresh(getOwner(getListener(this)));
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Posts the refresh with a 200 ms delay instead of
                                                                                                                                        // refreshing inline. The clear and bind below still
                                                                                                                                        // run in this same call.
                                                                                                                                        DelegateHelper.postDelayed(getRecyclerView(getManager(this)), new RefreshTask(), 200L);
                                                                                                                                        break l16;
                                                                                                                                    }
                                                                                                                                    i8 = 51650;
                                                                                                                                }
                                                                                                                            }
                                                                                                                            i7 = 50751;
                                                                                                                        }
                                                                                                                    }
                                                                                                                default:
                                                                                                                    continue;
                                                                                                            }
                                                                                                            // The list is cleared before bindPages, so it is
                                                                                                            // emptied before the adapter pages are bound into
                                                                                                            // it.
                                                                                                            DownloadCallHelper.clear(getItems(getManager(this)));
                                                                                                            CastHelper.bindPages(getItems(getManager(this)), GuardedCallHelper.getPages(getAdapter(getManager(this))));
                                                                                                            break l3;
                                                                                                        }
                                                                                                        i6 = 50627;
                                                                                                    }
                                                                                                }
                                                                                            default:
                                                                                                continue;
                                                                                        }
                                                                                        i4 = 49728;
                                                                                    }
                                                                                }
                                                                            // Reached when hasItems reported true for the
                                                                            // adapter pages. The path 48891 ^ 0xbf0c = 503, then
                                                                            // 48922 ^ 0xbf0c = 22, leaves the handler.
                                                                            case 76:
                                                                                {
                                                                                    int i4 = 48891;
                                                                                    while (true) {
                                                                                        i4 ^= 0xbf0c;
                                                                                        switch (i4) {
                                                                                            case 22:
                                                                                                break l3;
                                                                                            case 503:
                                                                                                i4 = 48922;
                                                                                                continue;
                                                                                            default:
                                                                                                continue;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            case 239:
                                                                                // A true z1 goes to 48860 ^ 0xbe90 = 76 and stops. A
                                                                                // false z1 goes to 48829 ^ 0xbe90 = 45, the
                                                                                // page-cache check.
                                                                                if (z1) {
                                                                                    i3 = 48860;
                                                                                    continue;
                                                                                }
                                                                                break;
                                                                            default:
                                                                                continue;
                                                                        }
                                                                        i3 = 48829;
                                                                    }
                                                                }
                                                            case 47483:
                                                                break;
                                                            default:
                                                                continue;
                                                        }
                                                        i2 = 48705;
                                                    }
                                                }
                                            default:
                                                continue;
                                        }
                                        i1 = 1802;
                                    }
                                }
                            default:
                                continue;
                        }
                        return;
                    }
                    i = 1678;
                }
            }

            /**
             * Detaching a child does not reset any exposure state. Only attaches drive logging,
             * binding and refreshes.
             */
            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        }
        // The listener keeps a reference to this manager for as long as it stays registered.
        return new AttachListener();
    }
}
