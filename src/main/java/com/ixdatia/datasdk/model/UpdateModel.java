/*
 * Holds the same five update fields as UpdateBean, but force is a String, and the class extends
 * BaseModel. Setters write fields directly, and getters read through static accessors that run the
 * same XOR state machine. Each accessor keys on the sign of a different helper's probe() value and
 * returns either the field or null. setUrl, setInfo and the constructor store or initialise first,
 * then may parse and print a decoded number. Parsing can throw NumberFormatException on the
 * printing branch.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

public class UpdateModel extends BaseModel {

	private String version;
	private String info;
	private String url;
	private String size;
	private String force;

	// Returns the size only when the guard check passes, otherwise null.
	public static String sizeOf(Object object) {
		// Unlike UpdateBean, a negative probe leads to the field read here (49, then 1709 ^ 1633 =
		// 204); zero or above reaches 239 and returns null.
		int guard = ViewCallHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				String result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						if (guard < 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						// The cast and field access happen only on this branch, so a null or
						// wrongly typed argument fails only when the probe is negative.
						result = ((UpdateModel) object).size;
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

	// Returns the version only when the guard check passes, otherwise null.
	public static String versionOf(Object object) {
		// Also reads on a negative probe, so version and size share a rule but take their values
		// from different helpers.
		int guard = ObjectCastHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				String result;
				switch (state) {
					case 14:
						break guarded;
					case 49:
						if (guard < 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UpdateModel) object).version;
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
		// Here the condition flips: a positive probe reads info, and zero or below returns null.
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
						if (guard > 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UpdateModel) object).info;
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
		// A non-negative probe reads url; a negative one returns null, the opposite of
		// UpdateBean.urlOf.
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
						result = ((UpdateModel) object).url;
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

	// Returns the force value only when the guard check passes, otherwise null.
	public static String forceOf(Object object) {
		// Returns null rather than 0 on the failing branch because force is a String in this
		// class.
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
						if (guard >= 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						result = ((UpdateModel) object).force;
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

	public String getUrl() {
		// Because the accessor may return null, a url just passed to setUrl is not guaranteed to
		// read back.
		return UpdateModel.urlOf(this);
	}

	public String getSize() {
		return UpdateModel.sizeOf(this);
	}

	public void setForce(String force) {
		this.force = force;
	}

	public void setUrl(String url) {
		// Stored before the guard, so the field is set even if the parse below throws.
		this.url = url;
		// Prints a decoded value only when the guard check passes.
		int guard = LogRequestUtils.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			switch (state) {
				case 14:
					break;
				case 49:
					// A probe of zero or below goes to 204 and prints; a positive one breaks, sets
					// 1678 and exits at 239.
					if (guard <= 0) {
						state = 1709;
						continue;
					}
					break;
				case 204: {
					// Double.valueOf throws NumberFormatException if the decoded text is not
					// numeric; the exception then escapes setUrl after the field was already set.
					Double d = Double.valueOf(StringDecoder.decodeString("aq1RcOqvhFM968YSdQGxR"));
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

	public void setInfo(String info) {
		this.info = info;
		// Prints a decoded value only when the guard check passes.
		int guard = GuardedCallHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			switch (state) {
				case 14:
					break;
				case 49:
					if (guard <= 0) {
						state = 1709;
						continue;
					}
					break;
				case 204: {
					// Long.parseLong accepts only plain decimal digits with an optional sign,
					// unlike Long.decode in UpdateBean, so hex or octal prefixes would throw here.
					long l = Long.parseLong(PlayerBridge.decodeString("OtxndP2nPlzWyEkz5wzskMn"));
					System.out.println(l);
				}
				case 239:
					return;
				default:
					continue;
			}
			state = 1678;
		}
	}

	public String getForce() {
		// Yields null on the failing branch, so callers comparing force must handle null.
		return UpdateModel.forceOf(this);
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getInfo() {
		return UpdateModel.infoOf(this);
	}

	public String getVersion() {
		return UpdateModel.versionOf(this);
	}

	public void setSize(String size) {
		this.size = size;
	}

	// Prints a decoded value only when the guard check passes.
	public UpdateModel() {
		// The implicit BaseModel constructor has already run before this probe is taken.
		int guard = DownloadCallHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			switch (state) {
				case 14:
					break;
				case 49:
					if (guard <= 0) {
						state = 1709;
						continue;
					}
					break;
				case 204: {
					// Float.parseFloat throws NumberFormatException on non-numeric text, which
					// would fail construction after the superclass has been built.
					float f = Float.parseFloat(GuardedCallHelpers.decodeString("1xLQ"));
					System.out.println(f);
				}
				case 239:
					return;
				default:
					continue;
			}
			state = 1678;
		}
	}
}
