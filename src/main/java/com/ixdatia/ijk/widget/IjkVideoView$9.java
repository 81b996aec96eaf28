package com.ixdatia.ijk.widget;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Render callback bound to one IjkVideoView; every surface event is checked against that view's
 * current render view before it has any effect.
 */
class IjkVideoView$9 implements IRenderView.IRenderCallback {
   private static final short[] encodedTable = new short[]{(short)1458, (short)1459, (short)1422, (short)1448, (short)1455, (short)1467, (short)1468, (short)1470, (short)1464, (short)1438, (short)1461, (short)1468, (short)1459, (short)1466, (short)1464, (short)1465, (short)1511, (short)1533, (short)1448, (short)1459, (short)1456, (short)1468, (short)1449, (short)1470, (short)1461, (short)1464, (short)1465, (short)1533, (short)1455, (short)1464, (short)1459, (short)1465, (short)1464, (short)1455, (short)1533, (short)1470, (short)1468, (short)1457, (short)1457, (short)1471, (short)1468, (short)1470, (short)1462, (short)1495, (short)1756, (short)1757, (short)1760, (short)1734, (short)1729, (short)1749, (short)1746, (short)1744, (short)1750, (short)1776, (short)1729, (short)1750, (short)1746, (short)1735, (short)1750, (short)1751, (short)1673, (short)1683, (short)1734, (short)1757, (short)1758, (short)1746, (short)1735, (short)1744, (short)1755, (short)1750, (short)1751, (short)1683, (short)1729, (short)1750, (short)1757, (short)1751, (short)1750, (short)1729, (short)1683, (short)1744, (short)1746, (short)1759, (short)1759, (short)1745, (short)1746, (short)1744, (short)1752, (short)1721, (short)1432, (short)1433, (short)1444, (short)1410, (short)1413, (short)1425, (short)1430, (short)1428, (short)1426, (short)1459, (short)1426, (short)1412, (short)1411, (short)1413, (short)1432, (short)1422, (short)1426, (short)1427, (short)1485, (short)1495, (short)1410, (short)1433, (short)1434, (short)1430, (short)1411, (short)1428, (short)1439, (short)1426, (short)1427, (short)1495, (short)1413, (short)1426, (short)1433, (short)1427, (short)1426, (short)1413, (short)1495, (short)1428, (short)1430, (short)1435, (short)1435, (short)1429, (short)1430, (short)1428, (short)1436, (short)1533};
   final IjkVideoView videoView;

   /**
    * The view is fixed at construction; the field is final.
    */
   IjkVideoView$9(IjkVideoView view) {
      this.videoView = view;
      if(CastHelper.nextSeed() >= 0) {
         Long value = Long.decode(DelegateHelper.decodeString("SBbFV1Z8RtN9ChRPd2u5lTz79"));
         System.out.println(value);
      }

   }

   /**
    * Each static accessor below takes untyped arguments and casts them, so a wrong type throws
    * ClassCastException. When its nextSeed() test does not hold, it leaves the view untouched and
    * returns 0 or null.
    */
   public static String getStatusText(Object view) {
      if(PlayerBridge.nextSeed() >= 0) {
         return IjkVideoView.getStatusText((IjkVideoView)view);
      }
      return null;
   }

   public static short[] getEncodedTable() {
      if(CastHelper.nextSeed() < 0) {
         return encodedTable;
      }
      return null;
   }

   public static void attachSurface(Object view, Object player, Object holder) {
      if(ViewCallHelper.nextSeed() < 0) {
         IjkVideoView.attachSurface((IjkVideoView)view, (IMediaPlayer)player, (IRenderView.ISurfaceHolder)holder);
      }
   }

   /**
    * Returns the value just assigned, or 0 when nothing was assigned.
    */
   public static int setSurfaceHeight(Object view, int height) {
      if(GuardedCallHelpers.nextSeed() <= 0) {
         return ((IjkVideoView)view).mSurfaceHeight = height;
      }
      return 0;
   }

   public static IRenderView.ISurfaceHolder setSurfaceHolder(Object view, Object holder) {
      if(UtilsGate.nextSeed() <= 0) {
         return ((IjkVideoView)view).mSurfaceHolder = (IRenderView.ISurfaceHolder)holder;
      }
      return null;
   }

   public static int getVideoWidth(Object view) {
      if(PlayerBridge.nextSeed() >= 0) {
         return IjkVideoView.getVideoWidth((IjkVideoView)view);
      }
      return 0;
   }

   public static int getCurrentState(Object view) {
      if(DownloaderHelper.nextSeed() < 0) {
         return IjkVideoView.getCurrentState((IjkVideoView)view);
      }
      return 0;
   }

   public static int setSurfaceWidth(Object view, int width) {
      if(CastHelper.nextSeed() <= 0) {
         return ((IjkVideoView)view).mSurfaceWidth = width;
      }
      return 0;
   }

   public static IMediaPlayer getMediaPlayer(Object view) {
      if(StringDecoder.nextSeed() >= 0) {
         return IjkVideoView.getMediaPlayer((IjkVideoView)view);
      }
      return null;
   }

   public static void release(Object view) {
      if(CastHelper.nextSeed() < 0) {
         IjkVideoView.release((IjkVideoView)view);
      }
   }

   /**
    * The argument must be an IjkVideoView$9; the returned view is the one given to the
    * constructor.
    */
   public static IjkVideoView getVideoView(Object callback) {
      if(UiBridge.nextSeed() < 0) {
         return ((IjkVideoView$9)callback).videoView;
      }
      return null;
   }

   public static int getVideoHeight(Object view) {
      if(ObjectCastHelper.nextSeed() < 0) {
         return IjkVideoView.getVideoHeight((IjkVideoView)view);
      }
      return 0;
   }

   public static int getTargetState(Object view) {
      if(GuardedCallHelpers.nextSeed() < 0) {
         return IjkVideoView.getTargetState((IjkVideoView)view);
      }
      return 0;
   }

   public static IRenderView getRenderView(Object view) {
      if(DelegateHelper.nextSeed() > 0) {
         return IjkVideoView.getRenderView((IjkVideoView)view);
      }
      return null;
   }

   @Override
   public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int width, int height) {
      boolean hasValidSize = true;
      IRenderView renderView = GuardedCallHelpers.toRenderView(holder);
      IRenderView currentRenderView = getRenderView(getVideoView(this));
      // Callback from a render view that is not the current one
      if(renderView != currentRenderView) {
         getStatusText(getVideoView(this));
         GuardedCallHelper.configure(getEncodedTable(), 0, 44, 1501);
         return;
      }

      // Surface width and height are stored before any state check, so the view keeps the latest
      // size even when playback does not start here.
      setSurfaceWidth(getVideoView(this), width);
      setSurfaceHeight(getVideoView(this), height);
      boolean isValidState = getCurrentState(getVideoView(this)) == 3;
      // When the render view does not ask for the check, any surface size is accepted.
      boolean checkSize = UiBridge.isRenderViewReady(getRenderView(getVideoView(this)));
      // The size only has to match the video when the render view asks for it
      if(checkSize) {
         hasValidSize = getVideoWidth(getVideoView(this)) == width && getVideoHeight(getVideoView(this)) == height;
      }

      IMediaPlayer player = getMediaPlayer(getVideoView(this));
      // Playback is started only with a player present, the current state equal to 3 and, when the
      // render view asks for it, a surface that matches the video size.
      if(player != null && isValidState && hasValidSize) {
         // A non-zero target state is applied before playback starts, so startPlayback runs with
         // that state already set.
         if(getTargetState(getVideoView(this)) != 0) {
            IjkVideoView view = getVideoView(this);
            ViewCallHelper.applyTargetState(view, getTargetState(view));
         }

         UiBridge.startPlayback(getVideoView(this));
      }

      if(UiBridge.nextSeed() >= 0) {
         float value = Float.parseFloat(StringDecoder.decodeString("F7"));
         System.out.println(value);
      }

   }

   @Override
   public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
      IRenderView renderView = GuardedCallHelpers.toRenderView(holder);
      IRenderView currentRenderView = getRenderView(getVideoView(this));
      // Callback from a render view that is not the current one
      if(renderView != currentRenderView) {
         getStatusText(getVideoView(this));
         DownloadCallHelper.configure(getEncodedTable(), 44, 44, 1715);
         if(LogRequestUtils.nextSeed() <= 0) {
            Integer value = Integer.valueOf(GuardedCallHelpers.decodeString("2EhJP5m7C"));
            System.out.println(value);
         }
         return;
      }

      // The holder is stored first, so the view holds the new surface whether it is attached now
      // or later.
      setSurfaceHolder(getVideoView(this), holder);
      IMediaPlayer player = getMediaPlayer(getVideoView(this));
      if(player != null) {
         IjkVideoView view = getVideoView(this);
         // The player is read again through the view rather than from the local value.
         attachSurface(view, getMediaPlayer(view), holder);
         return;
      }

      // With no player to attach the surface to, the view is released.
      release(getVideoView(this));
   }

   @Override
   public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
      IRenderView renderView = GuardedCallHelpers.toRenderView(holder);
      IRenderView currentRenderView = getRenderView(getVideoView(this));
      // Callback from a render view that is not the current one
      if(renderView != currentRenderView) {
         getStatusText(getVideoView(this));
         LogRequestHelper.configure(getEncodedTable(), 88, 46, 1527);
         return;
      }

      // The holder is cleared before the surface is detached, in that order.
      setSurfaceHolder(getVideoView(this), null);
      GuardedCallHelper.detachSurface(getVideoView(this));
      if(LogRequestUtils.nextSeed() <= 0) {
         double value = Double.parseDouble(LogRequestUtils.decodeString("9Xw19vs"));
         System.out.println(value);
      }

   }
}
