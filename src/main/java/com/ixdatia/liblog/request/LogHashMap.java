/*
 * Keeps a HashMap that never stores null through put, because a null value is swapped for
 * GuardedCallHelpers.defaultString() before storing.
 */
package com.ixdatia.liblog.request;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.liblog.callback.ViewCallHelper;

import java.util.HashMap;

public class LogHashMap<K, V> extends HashMap<K, V> {

  public LogHashMap() {
    if (ViewCallHelper.flag() >= 0) {
      Double ignoredDouble = Double.valueOf(DownloadCallHelper.decode("m3JvSNqyTTI6Gl8JVLqNYFItF3a2j"));
      System.out.println(ignoredDouble);
    }
  }

  @Override
  public V put(K key, V value) {
    if (value == null) {
      // The unchecked cast lets a String into any V, so readers expecting another type fail only
      // when they use the value.
      return super.put(key, (V) GuardedCallHelpers.defaultString());
    }
    return super.put(key, value);
  }
}
