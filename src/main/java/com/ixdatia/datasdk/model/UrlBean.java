/*
 * Holds a name, url and price as Strings, with plain setters and getters that read through static
 * accessors. Each accessor runs the XOR state machine on the sign of a helper's probe() value and
 * returns the field or null. The constructor and setName may print a decoded value; setName stores
 * the name before doing so.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.liblog.request.LogRequestUtils;

public class UrlBean {

	private String name;
	private String url;
	private String	price;

	// Returns the price only when the guard check passes, otherwise null.
	public static String priceOf(Object object) {
		// A positive probe gives 49, then 204 and the price; zero or below gives 239 and null.
		int guard = DownloadCallHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				String result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						if (guard > 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						// The cast runs only on this branch, so a non-UrlBean argument fails only
						// when the probe is positive.
						result = ((UrlBean) object).price;
						break;
					case 239: {
						result = null;
						int exitState = 1740;
						while (true) {
							exitState ^= 1757;
							switch (exitState) {
								case 17:
									exitState = 1771;
									continue;
								case 54:
									return result;
								default:
									continue;
							}
						}
					}
					default:
						continue;
				}
				return result;
			}
			state = 1678;
		}
	}

	// Returns the url only when the guard check passes, otherwise null.
	public static String urlOf(Object object) {
		int guard = GuardedCallHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				String result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						// Same rule as priceOf but keyed on a different helper, so url and price
						// can come back null independently.
						if (guard > 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UrlBean) object).url;
						break;
					case 239: {
						result = null;
						int exitState = 1740;
						while (true) {
							exitState ^= 1757;
							switch (exitState) {
								case 17:
									exitState = 1771;
									continue;
								case 54:
									return result;
								default:
									continue;
							}
						}
					}
					default:
						continue;
				}
				return result;
			}
			state = 1678;
		}
	}

	// Returns the name only when the guard check passes, otherwise null.
	public static String nameOf(Object object) {
		int guard = LogRequestUtils.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				String result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						// Here zero also counts as passing: any non-negative probe reads the name.
						if (guard >= 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UrlBean) object).name;
						break;
					case 239: {
						result = null;
						int exitState = 1740;
						while (true) {
							exitState ^= 1757;
							switch (exitState) {
								case 17:
									exitState = 1771;
									continue;
								case 54:
									return result;
								default:
									continue;
							}
						}
					}
					default:
						continue;
				}
				return result;
			}
			state = 1678;
		}
	}

	// Prints a decoded value only when the guard check passes.
	public UrlBean() {
		// A non-negative probe prints; a negative one exits through 1678 and 239 without output.
		int guard = CastHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			switch (state) {
				case 14:
					break;
				case 49:
					if (guard >= 0) {
						state = 1709;
						continue;
					}
					break;
				case 204: {
					String decoded = UiBridge.decodeString("5vfp5dkWSw4IlIZN6P");
					System.out.println(decoded);
				}
				// Reached either by fall-through from 204 or from 1678 ^ 1633, so the constructor
				// always returns through this case.
				case 239:
					return;
				default:
					continue;
			}
			state = 1678;
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return UrlBean.urlOf(this);
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return UrlBean.nameOf(this);
	}

	public void setName(String name) {
		// Stored first so the name survives even if parseDouble below throws
		// NumberFormatException.
		this.name = name;
		// Prints a decoded value only when the guard check passes.
		int guard = UtilsGate.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			switch (state) {
				case 14:
					break;
				case 49:
					if (guard >= 0) {
						state = 1709;
						continue;
					}
					break;
				case 204: {
					double d = Double.parseDouble(UiBridge.decodeString("1TbyjtTZ5SdL7IuBfLywzsk85J"));
					System.out.println(d);
				}
				case 239:
					return;
				default:
					continue;
			}
			state = 1678;
		}
	}

	public String getPrice() {
		// Null here may mean either no price was set or the probe was zero or below.
		return UrlBean.priceOf(this);
	}
}
