package com.ixdatia.datasdk;

import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.request.LogRequestUtils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;
  public static final String HOST_TYPE;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME;

  public static final boolean LOG_DEBUG = false;

  private static final short[] encodedShorts;

  // The encoded table must be filled before the string fields are decoded from it.
  static {
    encodedShorts = new short[]{(short) 1903, (short) 1912, (short) 1905, (short) 1912, (short) 1916, (short) 1902, (short) 1912, (short) 2314, (short) 1626, (short) 1622, (short) 1620, (short) 1559, (short) 1613, (short) 1624, (short) 1623, (short) 1630, (short) 1629, (short) 1622, (short) 1612, (short) 1559, (short) 1629, (short) 1624, (short) 1613, (short) 1624, (short) 1610, (short) 1629, (short) 1618, (short) 1399, (short) 1384, (short) 1398};
    BUILD_TYPE = DelegateHelper.decodeShorts(getEncodedShorts(), 0, 7, 1821);
    HOST_TYPE = PlayerBridge.decodeShorts(getEncodedShorts(), 7, 1, 2362);
    LIBRARY_PACKAGE_NAME = GuardedCallHelper.decodeShorts(getEncodedShorts(), 8, 19, 1593);
    VERSION_NAME = LogRequestUtils.decodeShorts(getEncodedShorts(), 27, 3, 1350);
  }

public BuildConfig() {
	int gate = LogRequestUtils.gateLevel();
	if (gate <= 0) {
		float value = Float.parseFloat(StringDecoder.decode("TckhCIsXBQ4ShjO5oVvNZocMfem8G"));
		System.out.println(value);
	}
}

// The table is only handed out while the gate value is not positive.
public static short[] getEncodedShorts(){
int z=ObjectCastHelper.gateSign();
return z<=0?encodedShorts:null;
}
}
