package com.ixdatia.ijk.widget;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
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
 * Prepared-listener bound to one ListIjkVideoView, the owner. The static helpers take Object and
 * cast it to the type they need, so an argument of another type throws ClassCastException. Each
 * helper touches its target only when the value from its own guard() call passes a test, and that
 * test differs from helper to helper. When the test fails, a getter returns null, 0 or 0L and a
 * setter leaves the field as it was.
 */
class ListIjkVideoView$2 implements IMediaPlayer.OnPreparedListener {
   final ListIjkVideoView owner;

   /**
    * The owner is stored before the switch loop runs, so it is already set if anything in the loop
    * throws.
    */
   ListIjkVideoView$2(ListIjkVideoView view) {
      super();
      this.owner = view;
      int guard = GuardedCallHelpers.guard();
      int state = 1616;

      // Each pass XORs state with 1633: 1616 gives 49, 1709 gives 204 and 1678 gives 239. Case 14
      // is never reached from the starting value.
      while(true) {
         state ^= 1633;
         switch(state) {
         case 14:
            break;
         case 49:
            // With a non-negative guard the path runs 49, then 204, then falls into 239 and
            // returns. Any other guard goes 49, then 1678, then 239 and returns without printing.
            if(guard >= 0) {
               state = 1709;
               continue;
            }
            break;
         case 204:
            {
               // This runs only on the non-negative-guard path. An exception from Float.decode
               // would leave the constructor after owner has been set.
               Float decoded = Float.decode(PlayerBridge.decodeString("PHZBZrAOj4fkxkslwybli7YB1i0C"));
               System.out.println(decoded);
            }
         case 239:
            return;
         default:
            continue;
         }

         // 1678 ^ 1633 = 239, which returns.
         state = 1678;
      }
   }

   /**
    * Returns the owner's render view only when UtilsGate.guard() is negative, and null otherwise.
    * The state walk is 1616 to 49, then either 1709 to 204 (read) or 1678 to 239 (default). Every
    * getter and setter below follows this same walk, and only the guard test and the value read
    * change.
    */
   public static IRenderView getRenderView(Object target) {
      int guard = UtilsGate.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            IRenderView result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readRenderView((ListIjkVideoView)target);
               break;
            case 239:
               {
                  // On the default path the target is never cast, so a null or mismatched target
                  // does not throw here.
                  result = null;
                  int exitState = 1740;

                  // The exit loop runs 1740 ^ 1757 = 17, is reset to 1771, then 1771 ^ 1757 = 54
                  // and returns the default.
                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the viewport width only when UtilsGate.guard() is zero or negative, and returns 0
    * otherwise.
    */
   public static int getViewportWidth(Object target) {
      int guard = UtilsGate.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard <= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readViewportWidth((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the info HUD holder only when DelegateHelper.guard() is positive, and returns null
    * otherwise. onPrepared reports a duration only when this returns non-null.
    */
   public static InfoHudViewHolder getInfoHudViewHolder(Object target) {
      int guard = DelegateHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            InfoHudViewHolder result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard > 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readInfoHudViewHolder((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = null;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the surface height only when UiBridge.guard() is negative, and returns 0 otherwise.
    */
   public static int getSurfaceHeight(Object target) {
      int guard = UiBridge.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readSurfaceHeight((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Writes mPrepareEndTime and returns the written value only when PlayerBridge.guard() is
    * non-negative. Otherwise the field keeps its old value and 0L is returned, so callers cannot
    * tell a skipped write from a write of 0.
    */
   public static long setPrepareEndTime(Object target, long value) {
      int guard = PlayerBridge.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            long result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard >= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               // A null target throws NullPointerException on this field write.
               result = ((ListIjkVideoView)target).mPrepareEndTime = value;
               break;
            case 239:
               {
                  result = 0L;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the video X value only when UtilsGate.guard() is negative, and returns 0 otherwise.
    */
   public static int getVideoX(Object target) {
      int guard = UtilsGate.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readVideoX((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads through readVideoSarNum only when LogRequestUtils.guard() is non-negative, and returns
    * 0 otherwise.
    */
   public static int getVideoSarNum(Object target) {
      int guard = LogRequestUtils.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard >= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readVideoSarNum((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Returns the owner field only when UiBridge.guard() is negative. Otherwise it returns null,
    * and onPrepared passes that null on to every owner-based helper.
    */
   public static ListIjkVideoView getOwnerView(Object target) {
      int guard = UiBridge.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            ListIjkVideoView result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               // The target must be an instance of this listener class, and a null target throws
               // NullPointerException.
               result = ((ListIjkVideoView$2)target).owner;
               break;
            case 239:
               {
                  result = null;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Asks the player for its video width only when ViewCallHelper.guard() is zero or negative, and
    * returns 0 otherwise.
    */
   public static int readVideoWidth(Object target) {
      int guard = ViewCallHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard <= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ((IMediaPlayer)target).getVideoWidth();
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the owner's media player only when DelegateHelper.guard() is positive, and returns null
    * otherwise.
    */
   public static IMediaPlayer getMediaPlayer(Object target) {
      int guard = DelegateHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            IMediaPlayer result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard > 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readMediaPlayer((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = null;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Writes mVideoWidth only when UtilsGate.guard() is negative, and returns 0 with the field
    * unchanged otherwise.
    */
   public static int setVideoWidth(Object target, int value) {
      int guard = UtilsGate.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ((ListIjkVideoView)target).mVideoWidth = value;
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the target state only when DelegateHelper.guard() is non-negative, and returns 0
    * otherwise. A skipped read therefore looks the same as target state 0 to onPrepared.
    */
   public static int getTargetState(Object target) {
      int guard = DelegateHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard >= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readTargetState((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the current state only when DelegateHelper.guard() is positive, and returns 0
    * otherwise. In that case the checks in onPrepared for the value 3 fail.
    */
   public static int getCurrentState(Object target) {
      int guard = DelegateHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard > 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readCurrentState((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the media controller only when DownloadCallHelper.guard() is positive, and returns null
    * otherwise, which skips every controller call in onPrepared.
    */
   public static IMediaController getMediaController(Object target) {
      int guard = DownloadCallHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            IMediaController result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard > 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readMediaController((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = null;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Forwards onPrepared to the listener only when ObjectCastHelper.guard() is negative. Both
    * branches meet at the tail: the call path goes 49 to 1709 to 204, and the skip path goes 1678
    * to 239, then 1864 ^ 1881 = 17, reset to 48674, then 48674 ^ 1881 = 47483, which breaks out.
    */
   public static void dispatchPrepared(Object listener, Object player) {
      int guard = ObjectCastHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            afterDispatch: switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               ((IMediaPlayer.OnPreparedListener)listener).onPrepared((IMediaPlayer)player);
               break;
            case 239:
               {
                  int skipState = 1864;

                  while(true) {
                     skipState ^= 1881;
                     switch(skipState) {
                     case 17:
                        skipState = 48674;
                        continue;
                     case 47483:
                        break afterDispatch;
                     default:
                        continue;
                     }
                  }
               }
            default:
               continue;
            }

            // The tail runs after both the dispatch and the skip. A zero or negative
            // DelegateHelper.guard() goes 17 to 1833 to 500 and prints before returning. Any other
            // value goes 17 to 1802 to 471 and returns directly.
            int tailGuard = DelegateHelper.guard();
            int exitState = 1740;

            while(true) {
               exitState ^= 1757;
               switch(exitState) {
               case 17:
                  if(tailGuard <= 0) {
                     exitState = 1833;
                     continue;
                  }
                  break;
               case 54:
                  break;
               case 500:
                  {
                     // This is reached only when tailGuard is zero or negative. An exception from
                     // Integer.parseInt would escape after the listener has already run.
                     int parsed = Integer.parseInt(DownloaderHelper.decodeString("UqWrkcPnM7"));
                     System.out.println(parsed);
                  }
               case 471:
                  return;
               default:
                  continue;
               }

               exitState = 1802;
            }
         }

         state = 1678;
      }
   }

   /**
    * Reads the prepare start time only when UiBridge.guard() is negative, and returns 0L
    * otherwise.
    */
   public static long getPrepareStartTime(Object target) {
      int guard = UiBridge.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            long result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readPrepareStartTime((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0L;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the owner's onPrepared listener only when GuardedCallHelpers.guard() is negative, and
    * returns null otherwise.
    */
   public static IMediaPlayer.OnPreparedListener getOnPreparedListener(Object target) {
      int guard = GuardedCallHelpers.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            IMediaPlayer.OnPreparedListener result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readOnPreparedListener((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = null;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the video Y value only when ViewCallHelper.guard() is zero or negative, and returns 0
    * otherwise. onPrepared treats 0 as a reason to skip all render-view sizing.
    */
   public static int getVideoY(Object target) {
      int guard = ViewCallHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard <= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readVideoY((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Writes mCurrentState only when CastHelper.guard() is positive. Otherwise it returns 0 and the
    * state keeps its old value.
    */
   public static int setCurrentState(Object target, int value) {
      int guard = CastHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard <= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ((ListIjkVideoView)target).mCurrentState = value;
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Despite the shared naming, this asks the player argument, not the owner, for its height. It
    * does so only when ViewCallHelper.guard() is zero or negative, and returns 0 otherwise.
    */
   public static int getVideoHeight(Object target) {
      int guard = ViewCallHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard <= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ((IMediaPlayer)target).getVideoHeight();
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the view height only when PlayerBridge.guard() is positive, and returns 0 otherwise. A
    * 0 here sends onPrepared to the fallback start check.
    */
   public static int getViewHeight(Object target) {
      int guard = PlayerBridge.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard > 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readViewHeight((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Writes mVideoHeight only when DelegateHelper.guard() is non-negative, and returns 0
    * otherwise.
    */
   public static int setVideoHeight(Object target, int value) {
      int guard = DelegateHelper.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            int result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard >= 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ((ListIjkVideoView)target).mVideoHeight = value;
               break;
            case 239:
               {
                  result = 0;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * Reads the seek position only when GuardedCallHelpers.guard() is negative, and returns 0L
    * otherwise.
    */
   public static long getSeekPosition(Object target) {
      int guard = GuardedCallHelpers.guard();
      int state = 1616;

      while(true) {
         state ^= 1633;
         fallback: {
            long result;
            switch(state) {
            case 14:
               break fallback;
            case 49:
               if(guard < 0) {
                  state = 1709;
                  continue;
               }
               break fallback;
            case 204:
               result = ListIjkVideoView.readSeekPosition((ListIjkVideoView)target);
               break;
            case 239:
               {
                  result = 0L;
                  int exitState = 1740;

                  while(true) {
                     exitState ^= 1757;
                     switch(exitState) {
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

   /**
    * The order is fixed: stamp the end time, report, set state 2, notify the listener, enable the
    * controller, copy sizes, apply the target state, then size the render view and start or show
    * controls. Every exit is a return somewhere inside the nested loops.
    */
   @Override
   public void onPrepared(IMediaPlayer player) {
      // The end time is stamped before any other work, so the listener and the later steps run
      // after it is recorded.
      setPrepareEndTime(getOwnerView(this), DownloadCallHelper.currentTime());
      InfoHudViewHolder holder = getInfoHudViewHolder(getOwnerView(this));
      int state = 1616;

      while(true) {
         state ^= 1633;
         switch(state) {
         case 14:
            break;
         case 49:
            // The duration is reported only with a non-null holder. A null holder breaks to the
            // loop tail, which reaches 239 directly.
            if(holder != null) {
               state = 1709;
               continue;
            }
            break;
         case 204:
            // The +3L and -3L cancel, even if the long arithmetic wraps, so this is start time
            // minus seek position. For example, start 5000 and seek 1200 report 3800.
            PlayerBridge.reportPrepareDuration(getInfoHudViewHolder(getOwnerView(this)), 3L + getPrepareStartTime(getOwnerView(this)) - 3L - getSeekPosition(getOwnerView(this)));
         // Both paths land here, so state 2 and listener dispatch happen whether or not a report
         // was made.
         case 239:
            {
               // Stored before the external listener runs, so the listener sees current state 2
               // whenever setCurrentState's guard allowed the write.
               setCurrentState(getOwnerView(this), 2);
               IMediaPlayer.OnPreparedListener listener = getOnPreparedListener(getOwnerView(this));
               int listenerState = 1740;

               // The walk goes 1740 ^ 1757 = 17. A non-null listener goes to 1833 ^ 1757 = 500 and
               // dispatches. A null one goes to 1802 ^ 1757 = 471 and skips.
               while(true) {
                  listenerState ^= 1757;
                  switch(listenerState) {
                  case 17:
                     if(listener != null) {
                        listenerState = 1833;
                        continue;
                     }
                     break;
                  case 54:
                     break;
                  case 500:
                     // The listener receives the owner's media player, not the player argument
                     // passed to this method, so the two can differ.
                     dispatchPrepared(getOnPreparedListener(getOwnerView(this)), getMediaPlayer(getOwnerView(this)));
                  case 471:
                     {
                        IMediaController controller = getMediaController(getOwnerView(this));
                        int controllerState = 1864;

                        // The walk goes 1864 ^ 1881 = 17. A non-null controller goes to 48736 ^
                        // 1881 = 47417 and enables it. A null one goes to 48705 ^ 1881 = 47384 and
                        // skips.
                        while(true) {
                           controllerState ^= 1881;
                           switch(controllerState) {
                           case 17:
                              if(controller != null) {
                                 controllerState = 48736;
                                 continue;
                              }
                              break;
                           case 47417:
                              DelegateHelper.setControllerEnabled(getMediaController(getOwnerView(this)), true);
                           case 47384:
                              {
                                 // Both sizes come from the player argument and are stored on the
                                 // owner before any layout step reads them.
                                 setVideoWidth(getOwnerView(this), readVideoWidth(player));
                                 setVideoHeight(getOwnerView(this), getVideoHeight(player));
                                 // Target state is read once, here. The later test for 0 uses this
                                 // captured value, even if applyTargetState changes the view.
                                 int targetState = getTargetState(getOwnerView(this));
                                 int targetStep = 48767;

                                 // The walk goes 48767 ^ 48784 = 239. A nonzero target state goes
                                 // to 48860 ^ 48784 = 76 and is applied. A zero one goes to 48829
                                 // ^ 48784 = 45.
                                 while(true) {
                                    targetStep ^= 48784;
                                    switch(targetStep) {
                                    case 14:
                                       break;
                                    case 76:
                                       CastHelper.applyTargetState(getOwnerView(this), targetState);
                                    case 45:
                                       {
                                          int viewHeight = getViewHeight(getOwnerView(this));
                                          int widthStep = 48891;

                                          // The walk goes 48891 ^ 48908 = 503. A nonzero height
                                          // goes to 49635 ^ 48908 = 32495. A zero height goes to
                                          // 48953 ^ 48908 = 53, which leaves the switch for the
                                          // fallback start check.
                                          while(true) {
                                             widthStep ^= 48908;
                                             stateCheck: {
                                                startCheck: switch(widthStep) {
                                                case 22:
                                                   break stateCheck;
                                                case 53:
                                                   break;
                                                case 503:
                                                   if(viewHeight != 0) {
                                                      widthStep = 49635;
                                                      continue;
                                                   }
                                                   break stateCheck;
                                                case 32495:
                                                   {
                                                      int videoY = getVideoY(getOwnerView(this));
                                                      int heightStep = 49666;

                                                      while(true) {
                                                         heightStep ^= 49683;
                                                         switch(heightStep) {
                                                         case 17:
                                                            // A zero video Y goes to 49728 ^ 49683 = 83, which
                                                            // also leaves for the fallback start check. Sizing
                                                            // needs both values nonzero.
                                                            if(videoY != 0) {
                                                               heightStep = 49759;
                                                               continue;
                                                            }
                                                            break;
                                                         case 50:
                                                            break;
                                                         case 76:
                                                            {
                                                               IRenderView renderView = getRenderView(getOwnerView(this));
                                                               int renderStep = 49790;

                                                               // The walk goes 49790 ^ 49807 = 241. A null render
                                                               // view goes to 51 and returns without starting
                                                               // playback or showing controls, even when the state
                                                               // is 3.
                                                               while(true) {
                                                                  renderStep ^= 49807;
                                                                  switch(renderStep) {
                                                                  case 18:
                                                                     break;
                                                                  case 51:
                                                                     return;
                                                                  case 84:
                                                                     {
                                                                        // The render view is sized from the same two values
                                                                        // just checked to be nonzero, then given the video X
                                                                        // and viewport width.
                                                                        ViewCallHelper.setRenderSize(getRenderView(getOwnerView(this)), getViewHeight(getOwnerView(this)), getVideoY(getOwnerView(this)));
                                                                        LogRequestHelper.applyRenderRatio(getRenderView(getOwnerView(this)), getVideoX(getOwnerView(this)), getViewportWidth(getOwnerView(this)));
                                                                        boolean needsResize = UiBridge.needsResize(getRenderView(getOwnerView(this)));
                                                                        int resizeStep = 49914;

                                                                        while(true) {
                                                                           resizeStep ^= 49931;
                                                                           resizeCheck: {
                                                                              playCheck: switch(resizeStep) {
                                                                              case 497:
                                                                                 // When no resize is needed, the walk goes 50627 ^
                                                                                 // 49931 = 1736 and goes straight to the play check.
                                                                                 // When one is needed, it goes 50658 ^ 49931 = 1769
                                                                                 // and the match checks run first.
                                                                                 if(needsResize) {
                                                                                    resizeStep = 50658;
                                                                                    continue;
                                                                                 }
                                                                                 break resizeCheck;
                                                                              case 1711:
                                                                                 break resizeCheck;
                                                                              case 1736:
                                                                                 break;
                                                                              case 1769:
                                                                                 {
                                                                                    // the surface must already match the video size
                                                                                    int videoSarNum = getVideoSarNum(getOwnerView(this));
                                                                                    int currentViewHeight = getViewHeight(getOwnerView(this));
                                                                                    int matchStep = 50689;

                                                                                    while(true) {
                                                                                       matchStep ^= 50706;
                                                                                       switch(matchStep) {
                                                                                       case 19:
                                                                                          // If these two values differ, the walk goes 50751 ^
                                                                                          // 50706 = 45 and returns. Nothing starts until a
                                                                                          // later callback finds them equal.
                                                                                          if(videoSarNum == currentViewHeight) {
                                                                                             matchStep = 50782;
                                                                                             continue;
                                                                                          }
                                                                                          break;
                                                                                       case 45:
                                                                                          return;
                                                                                       case 50:
                                                                                          break;
                                                                                       case 76:
                                                                                          {
                                                                                             int surfaceHeight = getSurfaceHeight(getOwnerView(this));
                                                                                             int currentVideoY = getVideoY(getOwnerView(this));
                                                                                             int surfaceStep = 50813;

                                                                                             while(true) {
                                                                                                surfaceStep ^= 50830;
                                                                                                switch(surfaceStep) {
                                                                                                case 18:
                                                                                                   break;
                                                                                                case 53:
                                                                                                   return;
                                                                                                case 243:
                                                                                                   // Only equal values go 51557 ^ 50830 = 4075 on to
                                                                                                   // the play check. Unequal values go 50875 ^ 50830 =
                                                                                                   // 53 and return.
                                                                                                   if(surfaceHeight == currentVideoY) {
                                                                                                      surfaceStep = 51557;
                                                                                                      continue;
                                                                                                   }
                                                                                                   break;
                                                                                                case 4075:
                                                                                                   break playCheck;
                                                                                                default:
                                                                                                   continue;
                                                                                                }

                                                                                                surfaceStep = 50875;
                                                                                             }
                                                                                          }
                                                                                       default:
                                                                                          continue;
                                                                                       }

                                                                                       matchStep = 50751;
                                                                                    }
                                                                                 }
                                                                              default:
                                                                                 continue;
                                                                              }

                                                                              int currentState = getCurrentState(getOwnerView(this));
                                                                              int playStep = 51588;

                                                                              while(true) {
                                                                                 playStep ^= 51605;
                                                                                 switch(playStep) {
                                                                                 case 17:
                                                                                    // Current state 3 goes 51681 ^ 51605 = 116, which
                                                                                    // starts playback. Any other value goes 51650 ^
                                                                                    // 51605 = 87 and only shows controls when the player
                                                                                    // is not already playing.
                                                                                    if(currentState == 3) {
                                                                                       playStep = 51681;
                                                                                       continue;
                                                                                    }
                                                                                    break;
                                                                                 case 54:
                                                                                    break;
                                                                                 case 87:
                                                                                    {
                                                                                       boolean playing = PlayerBridge.isPlaying(getOwnerView(this));
                                                                                       int pauseStep = 52611;

                                                                                       while(true) {
                                                                                          pauseStep ^= 52628;
                                                                                          switch(pauseStep) {
                                                                                          case 23:
                                                                                             // If the player is already playing, the walk goes
                                                                                             // 52673 ^ 52628 = 85 and returns with no controller
                                                                                             // change.
                                                                                             if(!playing) {
                                                                                                pauseStep = 52704;
                                                                                                continue;
                                                                                             }
                                                                                             break;
                                                                                          case 54:
                                                                                             break;
                                                                                          case 85:
                                                                                             return;
                                                                                          case 116:
                                                                                             {
                                                                                                int seekStep = 52735;

                                                                                                while(true) {
                                                                                                   seekStep ^= 52752;
                                                                                                   seekCheck: {
                                                                                                      showCheck: switch(seekStep) {
                                                                                                      case 14:
                                                                                                         break seekCheck;
                                                                                                      case 45:
                                                                                                         break;
                                                                                                      case 1007:
                                                                                                         // A nonzero target state goes 52797 ^ 52752 = 45 and
                                                                                                         // shows the controller. A zero target state shows it
                                                                                                         // only when the position is positive.
                                                                                                         if(targetState == 0) {
                                                                                                            seekStep = 53479;
                                                                                                            continue;
                                                                                                         }
                                                                                                         break seekCheck;
                                                                                                      case 7927:
                                                                                                         {
                                                                                                            int position = StringDecoder.currentPosition(getOwnerView(this));
                                                                                                            int positionStep = 53510;

                                                                                                            while(true) {
                                                                                                               positionStep ^= 53527;
                                                                                                               switch(positionStep) {
                                                                                                               case 17:
                                                                                                                  // A position of 0 or below goes 53572 ^ 53527 = 83
                                                                                                                  // and returns without showing anything.
                                                                                                                  if(position > 0) {
                                                                                                                     positionStep = 53603;
                                                                                                                     continue;
                                                                                                                  }
                                                                                                                  break;
                                                                                                               case 50:
                                                                                                                  break;
                                                                                                               case 83:
                                                                                                                  return;
                                                                                                               case 116:
                                                                                                                  break showCheck;
                                                                                                               default:
                                                                                                                  continue;
                                                                                                               }

                                                                                                               positionStep = 53572;
                                                                                                            }
                                                                                                         }
                                                                                                      default:
                                                                                                         continue;
                                                                                                      }

                                                                                                      IMediaController pausedController = getMediaController(getOwnerView(this));
                                                                                                      int showStep = 53634;

                                                                                                      while(true) {
                                                                                                         showStep ^= 53651;
                                                                                                         switch(showStep) {
                                                                                                         case 17:
                                                                                                            // A null controller goes 53696 ^ 53651 = 83 and
                                                                                                            // returns. Every path through here ends the method.
                                                                                                            if(pausedController != null) {
                                                                                                               showStep = 53727;
                                                                                                               continue;
                                                                                                            }
                                                                                                            break;
                                                                                                         case 50:
                                                                                                            break;
                                                                                                         case 76:
                                                                                                            {
                                                                                                               // Shown with 0 as its second argument. This call
                                                                                                               // differs from the one-argument show used after a
                                                                                                               // start.
                                                                                                               StringDecoder.showController(getMediaController(getOwnerView(this)), 0);
                                                                                                               int exitStep = 53758;

                                                                                                               while(true) {
                                                                                                                  exitStep ^= 53775;
                                                                                                                  switch(exitStep) {
                                                                                                                  case 1009:
                                                                                                                     exitStep = 54440;
                                                                                                                     continue;
                                                                                                                  case 1703:
                                                                                                                     return;
                                                                                                                  default:
                                                                                                                     continue;
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         case 83:
                                                                                                            return;
                                                                                                         default:
                                                                                                            continue;
                                                                                                         }

                                                                                                         showStep = 53696;
                                                                                                      }
                                                                                                   }

                                                                                                   seekStep = 52797;
                                                                                                }
                                                                                             }
                                                                                          default:
                                                                                             continue;
                                                                                          }

                                                                                          pauseStep = 52673;
                                                                                       }
                                                                                    }
                                                                                 case 116:
                                                                                    {
                                                                                       // Playback starts before the controller is looked
                                                                                       // up. A null controller still leaves playback
                                                                                       // started, then returns via 51774 ^ 51729 = 47.
                                                                                       UiBridge.startPlayback(getOwnerView(this));
                                                                                       IMediaController playingController = getMediaController(getOwnerView(this));
                                                                                       int startStep = 51712;

                                                                                       while(true) {
                                                                                          startStep ^= 51729;
                                                                                          switch(startStep) {
                                                                                          case 14:
                                                                                             break;
                                                                                          case 17:
                                                                                             if(playingController != null) {
                                                                                                startStep = 51805;
                                                                                                continue;
                                                                                             }
                                                                                             break;
                                                                                          case 47:
                                                                                             return;
                                                                                          case 76:
                                                                                             {
                                                                                                ObjectCastHelper.showController(getMediaController(getOwnerView(this)));
                                                                                                int exitStep = 51836;

                                                                                                while(true) {
                                                                                                   exitStep ^= 51853;
                                                                                                   switch(exitStep) {
                                                                                                   case 241:
                                                                                                      exitStep = 52518;
                                                                                                      continue;
                                                                                                   case 1963:
                                                                                                      return;
                                                                                                   default:
                                                                                                      continue;
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          default:
                                                                                             continue;
                                                                                          }

                                                                                          startStep = 51774;
                                                                                       }
                                                                                    }
                                                                                 default:
                                                                                    continue;
                                                                                 }

                                                                                 playStep = 51650;
                                                                              }
                                                                           }

                                                                           resizeStep = 50627;
                                                                        }
                                                                     }
                                                                  case 241:
                                                                     if(renderView != null) {
                                                                        renderStep = 49883;
                                                                        continue;
                                                                     }
                                                                     break;
                                                                  default:
                                                                     continue;
                                                                  }

                                                                  renderStep = 49852;
                                                               }
                                                            }
                                                         case 83:
                                                            break startCheck;
                                                         default:
                                                            continue;
                                                         }

                                                         heightStep = 49728;
                                                      }
                                                   }
                                                default:
                                                   continue;
                                                }

                                                int pendingState = getCurrentState(getOwnerView(this));
                                                int fallbackStep = 54533;

                                                while(true) {
                                                   fallbackStep ^= 54550;
                                                   switch(fallbackStep) {
                                                   case 19:
                                                      // This fallback is reached when view height or video
                                                      // Y is 0. It starts playback only for current state
                                                      // 3: 54626 ^ 54550 = 116. Any other state goes 54595
                                                      // ^ 54550 = 85 and returns with no controller call.
                                                      if(pendingState == 3) {
                                                         fallbackStep = 54626;
                                                         continue;
                                                      }
                                                      break;
                                                   case 50:
                                                      break;
                                                   case 85:
                                                      return;
                                                   case 116:
                                                      UiBridge.startPlayback(getOwnerView(this));
                                                      return;
                                                   default:
                                                      continue;
                                                   }

                                                   fallbackStep = 54595;
                                                }
                                             }

                                             widthStep = 48953;
                                          }
                                       }
                                    case 239:
                                       if(targetState != 0) {
                                          targetStep = 48860;
                                          continue;
                                       }
                                       break;
                                    default:
                                       continue;
                                    }

                                    targetStep = 48829;
                                 }
                              }
                           case 47483:
                              break;
                           default:
                              continue;
                           }

                           controllerState = 48705;
                        }
                     }
                  default:
                     continue;
                  }

                  listenerState = 1802;
               }
            }
         default:
            continue;
         }

         // This is reached when the HUD holder is null. 1678 ^ 1633 = 239 skips the report and
         // goes on to the state-2 step.
         state = 1678;
      }
   }
}
