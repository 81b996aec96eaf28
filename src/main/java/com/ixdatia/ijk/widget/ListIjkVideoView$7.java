package com.ixdatia.ijk.widget;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ListIjkVideoView$7 implements IMediaPlayer.OnSeekCompleteListener {
	final ListIjkVideoView videoView;
	ListIjkVideoView$7(ListIjkVideoView videoView) {
		this.videoView = videoView;
		if (UtilsGate.seedF() >= 0) {
			String s = "gDOS6lJOqq1zHQ2sXZbjamLa3lS3w";
			// Integer.valueOf throws NumberFormatException on non-numeric text.
			Integer result = Integer.valueOf(UiBridge.decodeText(s));
			System.out.println(result);
		}
	}
	
	@Override
	public void onSeekComplete(IMediaPlayer mp) {
		// The end time is stamped before the holder check, so it is recorded even when no HUD
		// holder exists.
		setSeekEnd(getOuter(this), DownloadCallHelper.currentTime());
		if (getHolder(getOuter(this)) != null) {
			long seekEnd = getSeekEnd(getOuter(this));
			long seekStart = getSeekStart(getOuter(this));
			// Passes end minus start. For example, start 1000 and end 1350 gives 350, in the unit
			// currentTime returns.
			CastHelper.applySeek(getHolder(getOuter(this)),seekEnd-seekStart);
		}
	}
	
	
	/**
	 * Returns null unless the guard passes, and the other accessors here then cast a null target.
	 */
	public static ListIjkVideoView getOuter(Object obj) {
		ListIjkVideoView result = null;
		if (PlayerBridge.seedA() > 0) {
			ListIjkVideoView videoView = ((ListIjkVideoView$7) obj).videoView;
			result = videoView;
		}
		return result;
	}
	
	
	public static long getSeekStart(Object target) {
		long result = 0L;
		if (StringDecoder.seedE() >= 0) {
			long l = ListIjkVideoView.getSeekStartTime((ListIjkVideoView) target);
			result = l;
		}
		return result;
	}
	
	
	public static InfoHudViewHolder getHolder(Object o) {
		InfoHudViewHolder result = null;
		if (StringDecoder.seedE() >= 0) {
			InfoHudViewHolder infoHudViewHolder = ListIjkVideoView.getInfoHolder((ListIjkVideoView) o);
			result = infoHudViewHolder;
		}
		return result;
	}
	
	
	public static long getSeekEnd(Object target) {
		long result = 0L;
		if (DownloadCallHelper.seedD() > 0) {
			long l = ListIjkVideoView.getSeekEndTime((ListIjkVideoView) target);
			result = l;
		}
		return result;
	}
	
	
	/**
	 * Returns the stored value, or 0 when the guard skips the write.
	 */
	public static long setSeekEnd(Object target, long seekEnd) {
		long result = 0L;
		if (StringDecoder.seedE() >= 0) {
			long j = (((ListIjkVideoView) target).mSeekEndTime = seekEnd);
			result = j;
		}
		return result;
	}
	
}
