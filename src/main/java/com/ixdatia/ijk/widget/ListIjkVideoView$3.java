package com.ixdatia.ijk.widget;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Completion listener tied to one ListIjkVideoView. It sets both the current and the target state
 * to 5, then hides the controller, then notifies the view's own completion listener.
 */
class ListIjkVideoView$3 implements IMediaPlayer.OnCompletionListener {
	final ListIjkVideoView videoView;
	ListIjkVideoView$3(ListIjkVideoView videoView) {
		this.videoView = videoView;
		// Integer.parseInt throws NumberFormatException on non-numeric text, and that would escape
		// the constructor.
		if (PlayerBridge.seedA() <= 0) {
			String s = "9KiYvoenpj5jEG9GxdIdpeM";
			int result = Integer.parseInt(DelegateHelper.decodeText(s));
			System.out.println(result);
		}
	}
	
	@Override
	public void onCompletion(IMediaPlayer mp) {
		// Both states are written before the listener runs, so a listener that reads the view
		// already sees state 5.
		setCurrentState(getOuter(this), 5);
		setTargetState(getOuter(this), 5);
		// The controller and the listener are optional. A null result skips that step.
		if (getController(getOuter(this)) != null) {
			ViewCallHelper.hide(getController(getOuter(this)));
		}
		if (getListener(getOuter(this)) != null) {
			invokeCompletion(getListener(getOuter(this)), getPlayer(getOuter(this)));
		}
	}
	
	
	/**
	 * Each accessor returns null or 0 unless its guard passes. Callers must treat null as absent.
	 */
	public static IMediaPlayer getPlayer(Object object) {
		IMediaPlayer result = null;
		if (PlayerBridge.seedA() >= 0) {
			IMediaPlayer mediaPlayer = ListIjkVideoView.getMediaPlayer((ListIjkVideoView) object);
			result = mediaPlayer;
		}
		return result;
	}
	
	
	public static IMediaPlayer.OnCompletionListener getListener(Object target) {
		IMediaPlayer.OnCompletionListener result = null;
		if (GuardedCallHelpers.seedB() <= 0) {
			IMediaPlayer.OnCompletionListener onCompletionListener = ListIjkVideoView.getOnCompletionListener((ListIjkVideoView) target);
			result = onCompletionListener;
		}
		return result;
	}
	
	
	public static void invokeCompletion(Object mp, Object target) {
		if (ViewCallHelper.seedC() < 0) {
			((IMediaPlayer.OnCompletionListener) mp).onCompletion((IMediaPlayer) target);
		}
	}
	
	
	/**
	 * Returns the stored value, or 0 when the guard skips the write.
	 */
	public static int setCurrentState(Object target, int tmp) {
		int result = 0;
		if (StringDecoder.seedE() < 0) { } else {
			int i = (((ListIjkVideoView) target).mCurrentState = tmp);
			result = i;
		}
		return result;
	}
	
	
	public static ListIjkVideoView getOuter(Object target) {
		ListIjkVideoView result = null;
		if (DownloadCallHelper.seedD() > 0) {
			ListIjkVideoView listIjkVideoView = ((ListIjkVideoView$3) target).videoView;
			result = listIjkVideoView;
		}
		return result;
	}
	
	
	public static IMediaController getController(Object target) {
		IMediaController result = null;
		if (GuardedCallHelpers.seedB() < 0) {
			IMediaController iMediaController = ListIjkVideoView.getMediaController((ListIjkVideoView) target);
			result = iMediaController;
		}
		return result;
	}
	
	
	public static int setTargetState(Object target, int tmp) {
		int result = 0;
		if (CastHelper.seedG() <= 0) {
			((ListIjkVideoView) target).mTargetState = tmp;
			result = tmp;
		}
		return result;
	}
	
}
