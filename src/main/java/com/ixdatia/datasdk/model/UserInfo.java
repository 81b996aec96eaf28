package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.libijk.PlayerBridge;

import java.io.Serializable;

import np.dcc.protect.EntryPoint;

/**
 * Every accessor is native, and no Java code here reads or writes these fields except the isVip
 * initializer.
 */
public class UserInfo
implements Serializable {

	/**
	 * isVip starts false in Java; every other field starts null.
	 */
	boolean isVip = false;
	String id;
	String authorization;
	String uid;
	String diu;
	String name;
	String token;
	String sex;
	String unionid;
	String openid;
	String city;
	String province;
	String country;
	String nickname;
	String headimgurl;
	String avatar;
	String ctime;
	String fen;
	String overtime;
	String remaindays;
	String member_type;
	String errcode;
	String errmsg;
	String[] privilege;

	/**
	 * Each native method needs a bound implementation before its first call, otherwise the JVM
	 * throws UnsatisfiedLinkError.
	 */
	public native String getId();

	public native void setMember_type(String member_type);

	public native void setToken(String token);

	public native String getSex();

	public native String getRemaindays();

	public native String getFen();

	public native void setNickname(String nickname);

	public native void setPrivilege(String[] privilege);

	public native String getHeadimgurl();

	public native void setErrcode(String errcode);

	public native String getName();

	public native String getErrcode();

	public native void setId(String id);

	public native String getAvatar();

	public native String getDiu();

	public native void setUid(String uid);

	public native String getProvince();

	public native String getAuthorization();

	public native void setCity(String city);

	public native String getCtime();

	public native String[] getPrivilege();

	public native void setRemaindays(String remaindays);

	public native String getMember_type();

	public native void setFen(String fen);

	public native void setName(String name);

	public native String getUnionid();

	public native void setVip(boolean vip);

	public native void setProvince(String province);

	public native void setErrmsg(String errmsg);

	public native String getOvertime();

	public native void setAuthorization(String authorization);

	public native void setOvertime(String overtime);

	public native String getToken();

	public native void setAvatar(String avatar);

	public native void setHeadimgurl(String headimgurl);

	public native void setUnionid(String unionid);

	public native boolean isVip();

	public native void setSex(String sex);

	public native void setOpenid(String openid);

	public native String getErrmsg();

	public native String getOpenid();

	public native void setDiu(String diu);

	public native String getCity();

	public native void setCtime(String ctime);

	public native void setCountry(String country);

	public native String getCountry();

	public native String getUid();

	public native String getNickname();

	// Prints a decoded value only when the guard check passes.
	public UserInfo() {
		int guard = PlayerBridge.probe();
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
					// Double.valueOf throws NumberFormatException on non-numeric text, which
					// aborts construction.
					Double d = Double.valueOf(GuardedCallHelpers.decodeString("XfewtR"));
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

	static {
		// This runs once during class initialization, before any constructor or native call on the
		// class, so index 23 is handed over first.
		com.ixdatia.datasdk.model.UserInfo.initialize(23);
	}

	// Registers the native methods through the protector only when the guard check passes.
	public static void initialize(int index) {
		int guard = DownloaderHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
				switch (state) {
					case 14:
						break guarded;
					case 49:
						// EntryPoint.stub is reached only when guard <= 0. A positive guard
						// returns through the fallback without calling it.
						if (guard <= 0) {
							state = 1709;
							continue;
						}
						break guarded;
					case 204:
						EntryPoint.stub(index);
						break;
					case 239: {
						int exitState = 1740;
						while (true) {
							exitState ^= 1757;
							switch (exitState) {
								case 17:
									exitState = 1771;
									continue;
								case 54:
									return;
								default:
									continue;
							}
						}
					}
					default:
						continue;
				}
				return;
			}
			state = 1678;
		}
	}
}
