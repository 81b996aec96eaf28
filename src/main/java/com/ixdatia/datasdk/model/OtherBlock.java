/*
 * Holds one content block's descriptive fields, their video lists and its width and height, and
 * builds a text description of them. Every read goes through a static accessor that takes an
 * Object, casts it to OtherBlock and returns the field only when a helper's seed() value passes
 * that accessor's comparison; otherwise it returns null or 0. The instance getters and toString()
 * both read through these accessors, so what they return depends on those helpers. The setters
 * write the fields directly with no such check. toString() walks a loop of switch states that mix
 * decoded labels from encodedChars with the accessor results.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import java.util.List;

public class OtherBlock {
	// Encoded character table used to build the toString() labels.
	private static final short[] encodedChars = {651, 688, 684, 673, 694, 646, 680, 683, 679, 687, 703, 685, 672, 761, 739,
			2406, 2410, 2340, 2347, 2343, 2351, 2423, 2413, 873, 869, 821, 812, 806, 888, 866, 1447, 1451, 1535, 1514,
			1513, 1492, 1506, 1519, 1462, 1452, 960, 972, 920, 917, 924, 905, 977, 971, 3174, 3178, 3108, 3135, 3111,
			3191, 3181, 2747, 2743, 2788, 2787, 2798, 2791, 2802, 2730, 2736, 1207, 1211, 1263, 1274, 1257, 1276, 1278,
			1263, 1220, 1263, 1250, 1259, 1278, 1190, 1212, 2650, 2646, 2561, 2591, 2578, 2562, 2590, 2635, 2569, 2565,
			2637, 2624, 2636, 2626, 2637, 2641, 2584, 707, 719, 641, 666, 642, 653, 650, 669, 722, 1415, 1419, 1501,
			1474, 1487, 1486, 1476, 1496, 1430, 2467, 2479, 2559, 2531, 2542, 2550, 2531, 2534, 2556, 2555, 2482};
	/**
	 * None of the fields carry annotations, and they are package-private. Inside this class, every
	 * read goes through the ...Of accessors below.
	 */
	String f_module;
	int height;
	String id;
	String is_show_more;
	String name;
	String num;
	int number;
	String pic;
	List<VideoInfo> playlist;
	String stype;
	String tab_id;
	String target_type;
	String type;
	List<VideoInfo> videos;
	int width;

	/**
	 * Prints a number only when GuardedCallHelpers.seed() is zero or more. Integer.decode throws
	 * NumberFormatException if the decoded text is not a valid integer, and in that case
	 * construction fails.
	 */
	public OtherBlock() {
		if (GuardedCallHelpers.seed() >= 0) {
			Integer decoded = Integer.decode(CastHelper.decodeString("O5ADQry2NUCUX3qSudGIdq053Nh"));
			System.out.println(decoded);
		}
	}

	/**
	 * Returns the shared array itself, not a copy, and only when UtilsGate.seedG() is negative;
	 * otherwise it returns null. Callers in toString() pass whatever this returns straight to
	 * decodeChars.
	 */
	public static short[] charTable() {
		return UtilsGate.seedG() < 0 ? encodedChars : null;
	}

	/**
	 * Each accessor follows the same pattern: a seed() comparison picks either the cast field or
	 * null. The cast runs only on the field branch, so a non-OtherBlock argument throws
	 * ClassCastException and a null argument throws NullPointerException only when the comparison
	 * passes.
	 */
	public static String f_moduleOf(Object obj) {
		return UiBridge.seed() <= 0 ? ((OtherBlock) obj).f_module : null;
	}

	public static String nameOf(Object obj) {
		return GuardedCallHelpers.seed() < 0 ? ((OtherBlock) obj).name : null;
	}

	public static String numOf(Object obj) {
		return ViewCallHelper.seed() < 0 ? ((OtherBlock) obj).num : null;
	}

	public static String stypeOf(Object obj) {
		return ViewCallHelper.seed() <= 0 ? ((OtherBlock) obj).stype : null;
	}

	public static String typeOf(Object obj) {
		return PlayerBridge.seed() > 0 ? ((OtherBlock) obj).type : null;
	}

	/**
	 * Each int accessor follows the same pattern as the String ones but falls back to 0. A caller
	 * cannot tell that 0 from a stored width of 0.
	 */
	public static int widthOf(Object obj) {
		return DelegateHelper.seed() > 0 ? ((OtherBlock) obj).width : 0;
	}

	public static int heightOf(Object obj) {
		return GuardedCallHelper.seed() >= 0 ? ((OtherBlock) obj).height : 0;
	}

	public static String idOf(Object obj) {
		return ObjectCastHelper.seed() < 0 ? ((OtherBlock) obj).id : null;
	}

	public static String picOf(Object obj) {
		return ViewCallHelper.seed() < 0 ? ((OtherBlock) obj).pic : null;
	}

	public static String is_show_moreOf(Object obj) {
		return ObjectCastHelper.seed() <= 0 ? ((OtherBlock) obj).is_show_more : null;
	}

	public static int numberOf(Object obj) {
		return DownloaderHelper.seed() < 0 ? ((OtherBlock) obj).number : 0;
	}

	public static String tab_idOf(Object obj) {
		return DownloadCallHelper.seed() >= 0 ? ((OtherBlock) obj).tab_id : null;
	}

	public static String target_typeOf(Object obj) {
		return ObjectCastHelper.seed() < 0 ? ((OtherBlock) obj).target_type : null;
	}

	public static List<VideoInfo> playlistOf(Object obj) {
		return DownloaderHelper.seed() <= 0 ? ((OtherBlock) obj).playlist : null;
	}

	public static List<VideoInfo> videosOf(Object obj) {
		return UtilsGate.seedG() < 0 ? ((OtherBlock) obj).videos : null;
	}

	/**
	 * Every getter delegates to its static accessor, so the same seed() check applies to each read
	 * through the getter.
	 */
	public String getF_module() {
		return f_moduleOf(this);
	}

	public String getName() {
		return nameOf(this);
	}

	public String getNum() {
		return numOf(this);
	}

	public String getStype() {
		return stypeOf(this);
	}

	/**
	 * The field is a String but this returns an int. typeOf may hand a null to parseType, and any
	 * exception from either call gives -1.
	 */
	public int getType() {
		try {
			String t = typeOf(this);
			return LogRequestHelper.parseType(t);
		} catch (Exception e) {
			// type is not numeric; fall back to -1
		}
		return -1;
	}

	public int getWidth() {
		return widthOf(this);
	}

	public int getHeight() {
		return heightOf(this);
	}

	public String getId() {
		return idOf(this);
	}

	public String getPic() {
		return picOf(this);
	}

	public String getIs_show_more() {
		return is_show_moreOf(this);
	}

	public int getNumber() {
		return numberOf(this);
	}

	public String getTab_id() {
		return tab_idOf(this);
	}

	public String getTarget_type() {
		return target_typeOf(this);
	}

	public List<VideoInfo> getPlayList() {
		return playlistOf(this);
	}

	public List<VideoInfo> getVideos() {
		return videosOf(this);
	}

	/**
	 * Setters store the argument as given, with no check and no copy. A value written here can
	 * still read back as null or 0 when its accessor's check fails.
	 */
	public void setF_module(String f_module) {
		this.f_module = f_module;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setStype(String stype) {
		this.stype = stype;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setIs_show_more(String is_show_more) {
		this.is_show_more = is_show_more;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setTab_id(String tab_id) {
		this.tab_id = tab_id;
	}

	public void setTarget_type(String target_type) {
		this.target_type = target_type;
	}

	public void setPlayList(List<VideoInfo> playlist) {
		this.playlist = playlist;
	}

	public void setVideos(List<VideoInfo> videos) {
		this.videos = videos;
	}

	@Override
	public String toString() {
		// Carries an int read in one state, such as number, height or width, until that state or
		// the next one appends it.
		int value = 0;
		// Initial state key; DelegateHelper.switchKey turns each state string into the case number
		// used below.
		String state = "\u06e0\u06e3\u06e6";
		// Starts null; it is set only in case 1747779, so that case must run before any state that
		// appends to it.
		StringBuilder b = null;
		short[] str = null;
		String s_s = null;

		// Each state appends one part of the description and selects the next state.
		while(true)
		{
				// Each case appends its part and assigns the next state string; the loop exits
				// only through case 1755431.
				switch(DelegateHelper.switchKey(state))
				{
					case 1752460:
		 			{
						str = 	charTable();
						// Each decodeChars call takes the table and three numbers, and the first
						// two numbers tile all 125 table entries. Each pair's sum is the next
						// pair's start: 0,15 reaches 15, then 15,8 reaches 23, then 23,7 and so
						// on, with 114,11 ending at 125.
						s_s = 	LogRequestHelper.decodeChars(str, 87,9, 2597);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06e2\u06e3\u06e2";
					}
					break;
					case 1755369:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = idOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06e1\u06df\u06e4";
					}
					break;
					case 1751681:
		 			{
						// Appends a quote after the field just written, then loads the label for
						// the next field into s_s, to be appended by the following state.
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	DownloaderHelper.decodeChars(str, 64,15, 1179);
						state = "\u06e6\u06e5\u06e5";
					}
					break;
					case 1748613:
		 			{
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	GuardedCallHelpers.decodeChars(str, 30,10, 1419);
						state = "\u06e2\u06e5\u06e4";
					}
					break;
					case 1746935:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = typeOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06e6\u06e8\u06e3";
					}
					break;
					case 1748614:
		 			{
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	GuardedCallHelper.decodeChars(str, 15,8, 2378);
						state = "\u06df\u06df\u06e6";
					}
					break;
					case 1753697:
		 			{
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	ViewCallHelper.decodeChars(str, 48,7, 3146);
						state = "\u06e1\u06e2\u06e4";
					}
					break;
					case 1749571:
		 			{
						LogRequestUtils.appendString(b, s_s);
						GuardedCallHelper.appendList(b, videosOf(this));
						state = "\u06e7\u06e4\u06e3";
					}
					break;
					case 1755466:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = picOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06e1\u06df\u06e3";
					}
					break;
					case 1748707:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = numOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06df\u06e0\u06e7";
					}
					break;
					case 1747808:
		 			{
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	CastHelper.decodeChars(str, 40,8, 1004);
						state = "\u06df\u06e7\u06df";
					}
					break;
					case 1746850:
		 			{
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	DelegateHelper.decodeChars(str, 79,8, 2678);
						state = "\u06e6\u06e6";
					}
					break;
					case 1753606:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = target_typeOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06df\u06e4\u06e7";
					}
					break;
					case 1747779:
					{
						// Creates the builder and loads the first label from entries 0 to 14. Like
						// every label, it is appended by a later state, not here.
						b = new StringBuilder();
						str = 	charTable();
						s_s = 	CastHelper.decodeChars(str, 0,15, 708);
						state = "\u06e8\u06e0\u06e1";
			 		}
					break;
					case 1746726:
		 			{
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	ObjectCastHelper.decodeChars(str, 55,9, 2711);
						state = "\u06e0\u06e2\u06e0";
					}
					break;
					case 1746849:
		 			{
						PlayerBridge.appendChar(b, '\'');
						str = 	charTable();
						s_s = 	DelegateHelper.decodeChars(str, 23,7, 837);
						state = "\u06e8\u06e3\u06e5";
					}
					break;
					case 1747742:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = stypeOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06e4\u06e5\u06e2";
					}
					break;
					case 1746847:
		 			{
						GuardedCallHelper.appendInt(b, value);
						str = 	charTable();
						s_s = 	UiBridge.decodeChars(str, 105,9, 1451);
						state = "\u06e2\u06df\u06e0";
					}
					break;
					case 1747654:
		 			{
						// The playlist goes in last, and the closing brace marks the end of the
						// text before the state moves on toward the return.
						GuardedCallHelper.appendList(b, playlistOf(this));
						PlayerBridge.appendChar(b, '}');
						state = "\u06e8\u06e2\u06e1";
					}
					break;
					case 1754534:
		 			{
						str = 	charTable();
						s_s = 	DelegateHelper.decodeChars(str, 114,11, 2447);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06e0\u06df\u06e5";
					}
					break;
					case 1746718:
		 			{
						// Uses str as left by an earlier state rather than calling charTable()
						// again. This relies on a state that loaded the table, such as 1749697,
						// running just before.
						s_s = 	CastHelper.decodeChars(str, 96,9, 751);
						LogRequestUtils.appendString(b, s_s);
						// The number is read here, but case 1746847 appends it, which is why value
						// outlives this case.
						value = numberOf(this);
						state = "\u06df\u06e4\u06e4";
					}
					break;
					case 1749697:
		 			{
						// The height is appended at once, and str is loaded so that the next state
						// can decode its label without calling charTable().
						value = heightOf(this);
						GuardedCallHelper.appendInt(b, value);
						str = 	charTable();
						state = "\u06df\u06e0\u06df";
					}
					break;
					case 1746694:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = nameOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06df\u06e4\u06e6";
					}
					break;
					case 1749761:
		 			{
						LogRequestUtils.appendString(b, s_s);
						s_s = tab_idOf(this);
						LogRequestUtils.appendString(b, s_s);
						state = "\u06e0\u06e4\u06e4";
					}
					break;
					// Any key that matches no case lands here, which appends the pending label
					// followed by the width.
					default:
			 		{
						LogRequestUtils.appendString(b, s_s);
	 					value = widthOf(this);
						GuardedCallHelper.appendInt(b, value);
						state = "\u06e5\u06df\u06e6";
					}
					break;
					case 1755431:
		 			{
	 					// Returns the builder's text. This is the loop's only exit, reached after
	 					// the playlist and the closing brace are appended.
	 					return LogRequestUtils.toStringOf(b);
					}
			}
		}
	}

}
