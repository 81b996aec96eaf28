/*
 * Carries a user's identity, profile and membership fields as Strings, plus a VIP flag and a
 * privilege array, for Java serialization. Unlike the other model classes, getters and setters
 * touch the fields directly with no guard. Loading the class runs the static block, which calls
 * initialize(23) once before any instance exists. The constructor may print a decoded number
 * depending on a probe sign. Deserialization does not run this constructor, because Serializable
 * classes skip their own constructors when restored.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.libijk.PlayerBridge;

import java.io.Serializable;

import np.dcc.protect.EntryPoint;

/**
 * The user as the backend sends it: plain fields with their getters and setters.
 */
public class UserInfo
implements Serializable {

	/**
	 * Starts false for new instances and is set only through setVip; unlike the String fields it
	 * is never null.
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
	/**
	 * getPrivilege and setPrivilege pass this array reference through directly, so the caller and
	 * this object share the same array.
	 */
	String[] privilege;

	public String getId() {
		return id;
	}

	public void setMember_type(String member_type) {
		this.member_type = member_type;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSex() {
		return sex;
	}

	public String getRemaindays() {
		return remaindays;
	}

	public String getFen() {
		return fen;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPrivilege(String[] privilege) {
		this.privilege = privilege;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public String getName() {
		return name;
	}

	public String getErrcode() {
		return errcode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDiu() {
		return diu;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getProvince() {
		return province;
	}

	public String getAuthorization() {
		return authorization;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCtime() {
		return ctime;
	}

	public String[] getPrivilege() {
		// Returns the stored array itself, so changes made by the caller show up in this object.
		return privilege;
	}

	public void setRemaindays(String remaindays) {
		this.remaindays = remaindays;
	}

	public String getMember_type() {
		return member_type;
	}

	public void setFen(String fen) {
		this.fen = fen;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setVip(boolean vip) {
		// This setter takes the name setVip, while the getter is isVip.
		this.isVip = vip;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public String getOvertime() {
		return overtime;
	}

	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}

	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}

	public String getToken() {
		return token;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public boolean isVip() {
		return isVip;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public String getOpenid() {
		return openid;
	}

	public void setDiu(String diu) {
		this.diu = diu;
	}

	public String getCity() {
		return city;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry() {
		return country;
	}

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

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
					// A probe of zero or below goes 49, then 1709 ^ 1633 = 204, and prints; a
					// positive value exits through 1678 and 239.
					if (guard <= 0) {
						state = 1709;
						continue;
					}
					break;
				case 204: {
					// Double.valueOf throws NumberFormatException on non-numeric decoded text, so
					// construction would fail on this branch.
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
		// Runs once when the class is initialised; an exception thrown from here surfaces as
		// ExceptionInInitializerError and leaves the class unusable.
		com.ixdatia.datasdk.model.UserInfo.initialize(23);
	}

	// Registers the native methods through the protector only when the guard check passes.
	public static void initialize(int index) {
		// A probe of zero or below reaches case 204 and calls stub; a positive one exits through
		// 239 without calling it.
		int guard = DownloaderHelper.probe();
		int state = 1616;
		while (true) {
			state ^= 1633;
			guarded: {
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
						// After this call, break leaves the switch and reaches the plain return
						// that follows the labelled block.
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
									// The inner chain runs 1740 ^ 1757 = 17, then 1771 ^ 1757 =
									// 54, and returns without calling stub.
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
