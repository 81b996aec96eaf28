package com.ixdatia.ijk.widget;

import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ListIjkVideoView$6 implements IMediaPlayer.OnBufferingUpdateListener {
	final ListIjkVideoView videoView;
	ListIjkVideoView$6(ListIjkVideoView videoView) {
		this.videoView = videoView;
		if (PlayerBridge.seedA() <= 0) {
			String s = "BMcGaw5NDA8A6ZXuq18MPbFbL";
			// Float.decode throws NumberFormatException on unparseable text, and that would escape
			// the constructor.
			Float result = Float.decode(StringDecoder.decodeString(s));
			System.out.println(result);
		}
	}
	
	@Override
	public void onBufferingUpdate(IMediaPlayer mp, int percent) {
		// videoView starts null. The case that fills it has to run before the buffer write, or the
		// write gets a null target.
		ListIjkVideoView videoView = null;
		String state = "\u06e5\u06e8\u06e2";
		while (true) {
			// Each case sets the next state string and loops again. Any code that matches no case
			// ends the callback.
			switch (DelegateHelper.stateCode(state)) {
			 case 1750593 :
				 setBufferPercentage(videoView, percent);
				 state = "\u06e2\u06e7\u06e0";
				 continue;
			 case 1752735 :
				 videoView = getOuter(this);
				 state = "\u06e3\u06e1\u06df";
				 continue;
			 default :
				
				return;
				
			}
		}
	}
	
	
	/**
	 * Stores percent unchanged. Returns it, or 0 when the guard skips the write.
	 */
	public static int setBufferPercentage(Object t, int value) {
		int result = 0;
		if (CastHelper.seedG() < 0) {
			int i = (((ListIjkVideoView) t).mCurrentBufferPercentage = value);
			result = i;
		}
		return result;
	}
	
	
	public static ListIjkVideoView getOuter(Object o) {
		ListIjkVideoView result = null;
		if (StringDecoder.seedE() > 0) {
			ListIjkVideoView listIjkVideoView = ((ListIjkVideoView$6) o).videoView;
			result = listIjkVideoView;
		}
		return result;
	}
	
}
