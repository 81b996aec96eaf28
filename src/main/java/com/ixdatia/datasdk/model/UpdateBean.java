/*
 * Holds an update's version, info, url, size and force flag, written by plain setters and read by
 * getters that each delegate to a static accessor. Each accessor runs a small XOR-driven state
 * machine keyed on the sign of an int from a helper's probe() call. On one branch the accessor
 * reads the field; on the other it yields null, or 0 for force, without touching the object. A
 * value set through a setter can therefore read back as null. The constructor and setInfo may also
 * print a decoded value.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;

public class UpdateBean {

	private	String version;
	private	String info;
	private	String url;
	private	String size;
	private	int force;
	
	// Returns the version only when the guard check passes, otherwise null.
	public static String versionOf(Object object) {
		// Only the sign of this value matters; here a positive result leads to the field read and
		// zero or below to null.
		int guard = PlayerBridge.probe();
		int state = 1616;
		while (true) {
			// 1616 ^ 1633 is 49, so the first pass always lands on case 49. Setting 1709 gives
			// 1709 ^ 1633 = 204, the field read. Leaving the block sets 1678, and 1678 ^ 1633 =
			// 239, the null exit.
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
						// The cast happens only on this path, so a null argument throws
						// NullPointerException and a non-UpdateBean throws ClassCastException
						// here, while the 239 path accepts any object.
						result = ((UpdateBean) object).version;
						break;
					case 239: {
						result = null;
						int exitState = 1740;
						// A second XOR chain: 1740 ^ 1757 = 17, then 1771 ^ 1757 = 54, which
						// returns the null result on the second pass.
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
		// Unlike versionOf, a probe value of zero or below leads to the field read here, and a
		// positive one to null.
		int guard = GuardedCallHelpers.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				String result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						if (guard <= 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UpdateBean) object).url;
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

	// Returns the info only when the guard check passes, otherwise null.
	public static String infoOf(Object object) {
		int guard = DelegateHelper.probe();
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
						result = ((UpdateBean) object).info;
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

	// Returns the force flag only when the guard check passes, otherwise 0.
	public static int forceOf(Object object) {
		// A non-negative probe reads the field; a negative one reaches case 239 and returns 0,
		// which a caller cannot tell apart from a stored force of 0.
		int guard = DownloadCallHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				int result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						if (guard >= 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UpdateBean) object).force;
						break;
					case 239: {
						result = 0;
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

	// Returns the size only when the guard check passes, otherwise null.
	public static String sizeOf(Object object) {
		// A non-negative probe reads size; a negative one returns null through case 239.
		int guard = StringDecoder.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				String result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						if (guard >= 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UpdateBean) object).size;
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
	public UpdateBean() {
		// Same entry trace as the accessors: case 49 first, then 204 when the probe is
		// non-negative, or 239 by way of 1678 otherwise.
		int guard = GuardedCallHelpers.probe();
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
					// Long.decode throws NumberFormatException if the decoded text is not a valid
					// number, which would abort construction.
					Long l = Long.decode(DownloadCallHelper.decodeString("CbsQ7"));
					System.out.println(l);
				}
				// Case 204 has no break and falls into this return, which is the only way out of
				// the constructor's loop.
				case 239:
					return;
				default:
					continue;
			}
			state = 1678;
		}
	}

	public void setSize(String size) {
		this.size = size;
	}

	public int getForce() {
		// The result depends on the probe sign, not only on what setForce stored.
		return UpdateBean.forceOf(this);
	}

	public void setInfo(String info) {
		// The field is stored before the guarded block, so the assignment holds whichever branch
		// the probe picks.
		this.info = info;
		// Prints a decoded value only when the guard check passes.
		int guard = CastHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			switch (state) {
				case 14:
					break;
				case 49:
					// Unlike the constructor, a non-negative probe here prints a decoded string,
					// with no number parsing.
					if (guard >= 0) {
						state = 1709;
						continue;
					}
					break;
				case 204: {
					String decoded = GuardedCallHelpers.decodeString("9dXblPUyiAoATGWT");
					System.out.println(decoded);
				}
				case 239:
					return;
				default:
					continue;
			}
			state = 1678;
		}
	}

	public String getUrl() {
		// The same as reading the field only when urlOf's probe is zero or below; otherwise null.
		return UpdateBean.urlOf(this);
	}

	public void setForce(int force) {
		this.force = force;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return UpdateBean.versionOf(this);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getInfo() {
		return UpdateBean.infoOf(this);
	}

	public String getSize() {
		return UpdateBean.sizeOf(this);
	}
}
