/*
 * Wraps the display, picture, 3D, keystone, focus, motion and zoom calls of the gmuiapi managers
 * (mainly DisplayManager, MstPictureManager, GmTvManager, ProjectorFocusManager and
 * MotionDetectionManager) in one singleton of @JvmStatic functions, so Java callers can call them
 * as static methods, and defines the byte and int codes passed to and read from them. Most
 * functions run one manager call inside simpleCatch and turn a null result into a fixed fallback
 * such as false, 0, -1, "" or an all-zero bean, which gives callers a plain value. The list
 * properties turn GmConfigUtils pairs into bean lists, and the game-mode functions pick a manager
 * by API version and device type. The only mutable state is mLastDlpLumensMode, which
 * setEyeProtectionMode writes on an open call and reads on the later close call, so opens and
 * closes need to alternate for the earlier lumens mode to come back.
 */
package com.pelraren.device

import android.content.Context
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.OutputTimingInfo
import com.pelraren.device.bean.PicModeBean
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ThreeDimenBean
import com.pelraren.device.bean.VideoRatioBean
import com.pelraren.device.bean.ZoomStep
import com.pelraren.device.bean.ZoomStepRange
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.MotionDetectionManager
import com.pelraren.gmuiapi.manager.MstPictureManager
import com.pelraren.gmuiapi.manager.ProjectorFocusManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmConfigUtils
import com.pelraren.utils.GmTrapzoidUtils

object GmDisplayManager {

    /**
     * 缩小步长
     */
    const val ZOOM_REDUCE = 0

    /**
     * 没有超出边界
     */
    const val ZOOM_NOT_OVER_STEP = 0

    /**
     * 超出边界
     */
    const val ZOOM_OVER_STEP = -1

    /**
     * 电动左焦
     */
    const val EN_FOCUS_LEFT: Byte = 0

    /**
     * 电动右焦
     */
    const val EN_FOCUS_RIGHT: Byte = 1

    /**
     * 电动停止
     */
    const val EN_FOCUS_STOP: Byte = 2

    /**
     * 电动焦距校准开始
     */
    const val EN_FOCUS_BOOTWIZARD_START: Byte = 3

    /**
     * 电动焦距校准结束
     */
    const val EN_FOCUS_BOOTWIZARD_END: Byte = 4

    /**
     * 电动镜头测试类型
     */
    const val EN_FOCUS_TEST_TYPE: Byte = 5
    /**
     * The focus byte codes jump from 5 to 7 and no name has the value 6, so code that walks the
     * series by value will find a gap.
     */
    const val EN_FOCUS_HW_TEST: Byte = 7

    /**
     * 2点梯型
     */
    const val ENUM_KST_2_2: Byte = 0

    /**
     * 3*3梯型
     */
    const val ENUM_KST_3_3: Byte = 1

    /**
     * 3*5梯型
     */
    const val ENUM_KST_3_5: Byte = 2

    /**
     * 5*3梯型
     */
    const val ENUM_KST_5_3: Byte = 3

    /**
     * 5*5梯型
     */
    const val ENUM_KST_5_5: Byte = 4

    /**
     * 9*9梯型
     */
    const val ENUM_KST_9_9: Byte = 5

    /**
     * 光健模式-电影
     */
    const val EN_LUMENS_MOVIE: Byte = 0

    /**
     * 光健模式-商务
     */
    const val EN_LUMENS_OFFICE: Byte = 1

    /**
     * 光健模式-动态
     */
    const val EN_LUMENS_DYNAMIC: Byte = 2

    /**
     * 光健模式-省电
     */
    const val EN_LUMENS_POWER_SAVING: Byte = 3

    /**
     * 光健模式-户外
     */
    const val EN_LUMENS_BATTERY: Byte = 4

    /**
     * 光健模式-色彩饱和
     */
    const val EN_LUMENS_COLOR: Byte = 5

    /**
     * 光健模式-用户
     */
    const val EN_LUMENS_USER: Byte = 6

    /**
     * 默认图像比例
     */
    const val VIDEO_ARC_DEFAULT = 0

    /**
     * 16:9 图像比例
     */
    const val VIDEO_ARC_16x9 = 1

    /**
     * 4:3 图像比例
     */
    const val VIDEO_ARC_4x3 = 2

    /**
     * auto图像比例
     */
    const val VIDEO_ARC_AUTO = 3

    /**
     * 普通比例
     */
    const val VIDEO_ARC_PANORAMA = 4

    /**
     * 原始比例
     */
    const val VIDEO_ARC_JUSTSCAN = 5

    /**
     * 16：10/2.00图像比例
     */
    const val VIDEO_ARC_ZOOM1 = 6

    /**
     * 2.35:1图像比例
     */
    const val VIDEO_ARC_ZOOM2 = 7

    /**
     * 14:9图像比例
     */
    const val VIDEO_ARC_14x9 = 8

    /**
     * 点对点（1:1）图像比例
     */
    const val VIDEO_ARC_DOTBYDOT = 9

    /**
     * 字幕（包含字幕的扫描）
     */
    const val VIDEO_ARC_SUBTITLE = 10

    /**
     * Movie图像比例
     */
    const val VIDEO_ARC_MOVIE = 11

    /**
     * 自定义比例
     */
    const val VIDEO_ARC_PERSONAL = 12

    /**
     * 4：3 panscan
     */
    const val VIDEO_ARC_4x3_PANSCAN = 13

    /**
     * 4：3 letterbox
     */
    const val VIDEO_ARC_4x3_LETTERBOX = 14

    /**
     * 16：9 pillarbox
     */
    const val VIDEO_ARC_16x9_PILLARBOX = 15

    /**
     * 16：9 panscan
     */
    const val VIDEO_ARC_16x9_PANSCAN = 16

    /**
     * 结合4:3
     */
    const val VIDEO_ARC_4x3_COMBIND = 17

    /**
     * 综合16:9
     */
    const val VIDEO_ARC_16x9_COMBIND = 18

    /**
     * 放大 2
     */
    const val VIDEO_ARC_Zoom_2x = 19

    /**
     * 放大 3
     */
    const val VIDEO_ARC_Zoom_3x = 20

    /**
     * 放大 4
     */
    const val VIDEO_ARC_Zoom_4x = 21

    /**
     * 最大值
     */
    const val VIDEO_ARC_MAX = 64

    /**
     * 定制
     */
    const val VIDEO_ARC_CUSTOMIZE = 32
    /**
     * Same value as the literal -1 that getVideoRatio returns when simpleCatch yields null; that
     * function writes the number rather than this constant, so a change here has to be repeated
     * there.
     */
    const val VIDEO_ARC_ERRCODE = -1

    /**
     * 1080P 240HZ 的帧速率
     */
    const val VIDEO_1080_240HZ = 7

    /**
     * 1080P 120HZ 的帧速率
     */
    const val VIDEO_1080_120HZ = 4

    /**
     * 动态模式
     */
    const val PICTURE_MODE_DYNAMIC = 0

    /**
     * 通用模式
     */
    const val PICTURE_MODE_NORMAL = 1

    /**
     * 柔和模式
     */
    const val PICTURE_MODE_SOFT = 2

    /**
     * 用户模式
     */
    const val PICTURE_MODE_USER = 3

    /**
     * 游戏模式
     */
    const val PICTURE_MODE_GAME = 4

    /**
     * 自动模式
     */
    const val PICTURE_MODE_AUTO = 5

    /**
     * 电脑模式
     */
    const val PICTURE_MODE_PC = 6

    /**
     * 生动模式
     */
    const val PICTURE_MODE_VIVID = 7

    /**
     * 自然模式
     */
    const val PICTURE_MODE_NATURAL = 8

    /**
     * 运动模式
     */
    const val PICTURE_MODE_SPORTS = 9

    /**
     * AI 模式
     */
    const val PICTURE_MODE_AI = 10
    /**
     * Written as hex but equal to -1; getPictureMode returns this constant when simpleCatch yields
     * null, so callers can compare the result against it.
     */
    const val PICTURE_MODE_ERRCODE = -0x1

    /**
     * Six picture-item codes, 0 through 5, with no error code of their own; getPictureItem does
     * not vary its fallback by item and returns 50 for whichever item is asked when simpleCatch
     * yields null.
     */
    const val PICTURE_BRIGHTNESS = 0
    const val PICTURE_CONTRAST = 1
    const val PICTURE_SATURATION = 2
    const val PICTURE_SHARPNESS = 3
    const val PICTURE_HUE = 4
    const val PICTURE_BACKLIGHT = 5

    // three dimensions input mode
    /**
     * 2D to 3D.
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D = 5

    /**
     * 3D Check board .
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_CHECK_BOARD = 7

    /**
     * 3D Pixel Alternative.
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_PIXEL_ALTERNATIVE = 8

    /**
     * 3D Frame Alternative.
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_ALTERNATIVE = 9

    /**
     * 3D Auto mode .
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_AUTO = 6

    /**
     * 3D Line Alternative .
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_LINE_ALTERNATIVE = 4

    /**
     * 3D 视频帧间插合成 3D 格式 .
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D_SP = 9

    /**
     * 无 3D 格式 .
     *
     * @see .enable3DTo2D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_NONE = 0

    /**
     * Side By Side mode.
     *
     * @see .enable3D
     *
     * @see .enable3DTo2D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_SIDE_BY_SIDE = 1

    /**
     * Top Bottom mode.
     *
     * @see .enable3D
     *
     * @see .enable3DTo2D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_TOP_BOTTOM = 2

    /**
     * Frame Packing mode .
     *
     * @see .enable3D
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_PACKING = 3

    // three dimensions output mode
    /**
     * 无 3D 格式 .
     *
     * @see .enable3DTo2D
     */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_NONE = 0

    /**
     * 3D To 2D Side By Side mode.
     *
     * @see .enable3DTo2D
     */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_SIDE_BY_SIDE = 1

    /**
     * 3D TO 2D Top Bottom mode.
     *
     * @see .enable3DTo2D
     */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_TOP_BOTTOM = 2

    /**
     * This byte series puts "none" at 1, while THREE_DIMENSIONS_DISPLAY_FORMAT_NONE above is 0,
     * and side by side is 2 here but 1 above. Values from the two series cannot be mixed without a
     * mapping.
     */
    const val EN_PELRAREN_3D_NONE: Byte = 1
    const val EN_PELRAREN_3D_FORMAT_SBS: Byte = 2
    const val EN_PELRAREN_3D_FORMAT_TAB: Byte = 3
    const val EN_PELRAREN_3D_FORMAT_FP: Byte = 4
    const val EN_XGIMI_3D_FORMAT_2Dto3D: Byte = 5

    /**
     * Pairs with ZOOM_REDUCE (0) as the two zoom directions, but sits apart from it in the file.
     */
    const val ZOOM_INCREASE = 1

    /**
     * 噪声消除关闭
     */
    const val NR_MODE_OFF = 0

    /**
     * 低噪声消除模式
     */
    const val NR_MODE_LOW = 1

    /**
     * 中噪声消除模式
     */
    const val NR_MODE_MIDDLE = 2

    /**
     * 高噪声消除模式
     */
    const val NR_MODE_HIGH = 3

    /**
     * 自动噪声消除模式
     */
    const val NR_MODE_AUTO = 4

    /**
     * Runs from 0 to 3 and has no auto entry, unlike the NR_MODE_ series, which adds NR_MODE_AUTO
     * at 4.
     */
    const val MPEG_NR_MODE_OFF = 0
    const val MPEG_NR_MODE_LOW = 1
    const val MPEG_NR_MODE_MIDDLE = 2
    const val MPEG_NR_MODE_HIGH = 3

    const val HDMI_120HZ_FRAME_RATE_LIMIT = 9500
    const val HDMI_65HZ_FRAME_RATE_LIMIT = 6500

    /**
     * 0：色温 冷 (高色温)
     */
    const val IMAGE_MODE_COLOR_TEMP_COLD_TYPE = 0

    /**
     * 1：色温 标准 (中色温)
     */
    const val IMAGE_MODE_COLOR_TEMP_STANDARD_TYPE = 1

    /**
     * 2：色温 暖 (低色温)
     */
    const val IMAGE_MODE_COLOR_TEMP_WARM_TYPE = 2

    /**
     * 3：色温 用户
     */
    const val IMAGE_MODE_COLOR_TEMP_USER_TYPE = 3

    /**
     * Five values, 0 to 4, next to the four IMAGE_MODE_COLOR_TEMP_ values, 0 to 3. getColorTemp
     * falls back to 1, which is NATURE in this series and STANDARD in the other.
     */
    const val COLOR_TEMP_COOL = 0
    const val COLOR_TEMP_NATURE = 1
    const val COLOR_TEMP_WARM = 2
    const val COLOR_TEMP_USER1 = 3
    const val COLOR_TEMP_USER2 = 4
    ////////////////mfc mode setting ////////////////

    /**
     * 0:mfc close
     */
    const val MFC_LEVEL_OFF = 0

    /**
     * 1:mfc low
     */
    const val MFC_LEVEL_LOW = 1

    /**
     * 2:mfc mid
     */
    const val MFC_LEVEL_MID = 2

    /**
     * 3:mfc high
     */
    const val MFC_LEVEL_HIGH = 3

    /**
     * Film mode has only two states, off as 0 and on as 1.
     */
    const val FILM_MODE_OFF = 0
    const val FILM_MODE_ON = 1

    /**
     * 中噪声消除模式
     */
    const val IMAGE_MODE_NOISE_REDUCT_MIDDLE_TYPE = 2

    /**
     * 弱噪声消除模式
     */
    const val IMAGE_MODE_NOISE_REDUCT_WEAK_TYPE = 1

    /**
     * 强噪声消除模式
     */
    const val IMAGE_MODE_NOISE_REDUCT_STRONG_TYPE = 3

    /**
     * 自动对焦
     */
    const val AUTO_FOCUSING: Byte = 0x1D

    /**
     * 校准
     */
    const val CALIBRATION: Byte = 0x14

    /**
     * 校准结束
     */
    const val CALIBRATION_END: Byte = 0x19

    /**
     * 校准开始
     */
    const val CALIBRATION_START: Byte = 0x1B

    /**
     * 校准恢复
     */
    const val CALIBRATION_RESUME: Byte = 0x1C

    /**
     * 开机不执行自动对焦
     */
    const val AF_POWERON_AF_OFF: Byte = 0

    /**
     * 开机执行自动对焦
     */
    const val AF_POWERON_AF_ON: Byte = 1

    /**
     * 漏按键触发自动对焦，自动触发
     */
    const val AF_MISSKEY_TRIGGER: Byte = 2

    /**
     * 自动对焦停止
     */
    const val AF_STOP: Byte = 3

    /**
     * 自动对焦UI 已打开
     */
    const val AF_UI_OPEN: Byte = 4

    /**
     * 自动对焦UI 已关闭
     */
    const val AF_UI_CLOSE: Byte = 5

    /**
     * 漏按键将触发向导，自动触发
     */
    const val AF_BOOTWIZARD_TRIGGER: Byte = 6

    /**
     * 接通电源时，自动触发升压
     */
    const val AF_POWERON_TRIGGER: Byte = 7

    /**
     * 短传升压中，自动触发
     */
    const val AF_STR_POWERON_TRIGGER: Byte = 8

    /**
     * AK返回电机步骤
     */
    const val AF_AK_RETURN_MOTOR_STEP: Byte = 9
    /**
     * The AF_ trigger bytes continue in hex from AF_AK_RETURN_MOTOR_STEP (9) through 0xF (15). The
     * calibration bytes above, 0x14 to 0x1D, are a separate series and do not overlap these.
     */
    const val AF_AK_FAC_ADJUST: Byte = 0xA
    const val AF_AK_AF: Byte = 0xB
    const val AF_AK_AK_MENU_CLOSE: Byte = 0xC
    const val AF_AK_FAC_ADJUST_PARA_MENU_CLOSE: Byte = 0xD
    const val AF_AK_FAC_AK_AF_BEGIN: Byte = 0xE
    const val AF_AK_FAC_AK_AF_END: Byte = 0xF

    /**
     * 自动对焦运行
     */
    const val EN_AF_RUNNING: Byte = 0

    /**
     * 空闲状态，没有自动对焦
     */
    const val EN_IDEL: Byte = 1

    /**
     * Showing is 0 and hidden is 1, which reverses the usual true/false order; check against the
     * names rather than treating the byte as a flag.
     */
    const val UI_SHOWING: Byte = 0
    const val UI_HIDE: Byte = 1

    //逐点模式
    const val GAME_MODE_OPTION_LOW_DELAY = 0

    //逐行模式
    const val GAME_MODE_OPTION_HRR_NORMAL = 1

    //逐行倍速模式
    const val GAME_MODE_OPTION_HRR_TOP_SPEED = 2

    //逐点倍速模式
    const val GAME_MODE_OPTION_TOP_SPEED = 3

    /**
     * Reads the on/off state from DisplayManager; a null from simpleCatch reads as off.
     */
    @JvmStatic
    fun isScreenOn(): Boolean {
        return simpleCatch { DisplayManager.getScreenOnOff() } ?: false
    }

    /**
     * Returns nothing, so a failed call is not reported to the caller.
     */
    @JvmStatic
    fun setScreenOnOff(on: Boolean) {
        simpleCatch {
            DisplayManager.setScreenOnOff(on)
        }
    }

    @JvmStatic
    fun isVideoPlaying(): Boolean {
        return simpleCatch { DisplayManager.isVideoPlaying() } ?: false
    }

    /**
     * Reads a DisplayManager property rather than calling a getter; null reads as false.
     */
    @JvmStatic
    fun isDoubleScreenMode(): Boolean {
        return simpleCatch { DisplayManager.isDoubleScreenMode } ?: false
    }

    /**
     * Despite its name, this registers the listener as DisplayManager's display listener. A null
     * listener is passed through as is, and events arrive through
     * GmDisplayListener.onDisplayEvent.
     */
    @JvmStatic
    fun setLedListener(listener: GmDisplayListener?) {
        simpleCatch {
            DisplayManager.setDisplayListener(listener)
        }
    }

    /**
     * Reads a DisplayManager property, while setContrastEnhance writes through PelrarenManager;
     * null reads as false.
     */
    @JvmStatic
    fun isContrastEnhanceOn(): Boolean {
        return simpleCatch { DisplayManager.isContrastEnhanceOn } ?: false
    }

    /**
     * Takes an Int rather than a Boolean; the value is sent as its decimal text, for example 1
     * becomes "1", and both trailing arguments are null.
     */
    @JvmStatic
    fun setContrastEnhance(value: Int) {
        simpleCatch {
            // Setting goes through pelrarenCommon with the command "ApertureControl" and the value as
            // a decimal string, while isContrastEnhanceOn reads DisplayManager. Both paths must
            // agree on the value.
            PelrarenManager.pelrarenCommon("ApertureControl", value.toString(), null, null)
        }
    }

    @JvmStatic
    fun setVideoAdverEnd() {
        simpleCatch { DisplayManager.setVideoAdverEnd() }
    }

    /**
     * Returns PICTURE_MODE_ERRCODE (-1) when simpleCatch yields null, so -1 is never a real mode
     * to callers.
     */
    @JvmStatic
    fun getPictureMode(): Int {
        return simpleCatch { MstPictureManager.getPictureMode() } ?: PICTURE_MODE_ERRCODE
    }

    @JvmStatic
    fun setPictureMode(mode: Int) {
        simpleCatch {
            MstPictureManager.setPictureMode(mode)
        }
    }

    /**
     * Same as the one-argument overload, but hands MstPictureManager an IErrorCallBack it can
     * report through; the other overload gives the caller no error path.
     */
    @JvmStatic
    fun setPictureMode(mode: Int, callBack: IErrorCallBack?) {
        simpleCatch {
            MstPictureManager.setPictureMode(mode, callBack)
        }
    }

    @JvmStatic
    fun setPictureItem(item: Int, value: Int) {
        simpleCatch {
            MstPictureManager.setPictureItem(item, value)
        }
    }

    /**
     * A null from simpleCatch becomes 50 whatever the item, so 50 cannot be told apart from a real
     * reading of 50.
     */
    @JvmStatic
    fun getPictureItem(item: Int): Int {
        return simpleCatch {
            MstPictureManager.getPictureItem(item)
        } ?: 50
    }

    /**
     * 获取系统设置支持的画面模式
     */
    @JvmStatic
    val pictureModeList: List<PicModeBean>
        get() {
            // The getter builds a fresh list on every read, so callers may change the result
            // without touching any shared state.
            val picModes: MutableList<PicModeBean> = ArrayList()
            simpleCatch {
                val configs = GmConfigUtils.getPictureModes()
                // Each config pair is (id, name), but PicModeBean takes the name first. For
                // example, the pair (3, "User") becomes PicModeBean("User", 3, 0). If
                // getPictureModes returns null, no beans are added.
                configs?.forEach { (picModeId, picModeName) ->
                    val bean = PicModeBean(picModeName, picModeId, 0)
                    picModes.add(bean)
                }
            }
            // Returned even when empty, so callers get an empty list rather than null when there
            // is no config.
            return picModes
        }

    // -128 表示尚未记录打开护眼前的光健模式
    private var mLastDlpLumensMode: Byte = -128

    /**
     * 设置护眼模式,会换掉系统的光健模式
     * 关闭时将光健恢复到打开护眼之前的值
     */
    @JvmStatic
    fun setEyeProtectionMode(open: Boolean) {
        // Example: with lumens mode 2 (dynamic), open=true sets 16 and saves 2, and a later
        // open=false sees 16 and restores 2. A close while the mode is not 16 changes nothing.
        simpleCatch {
            // A null from the manager becomes -128, which is not 16. An open call then saves -128,
            // and the next close falls back to EN_LUMENS_MOVIE.
            val moduleLumens = DisplayManager.getDlpLumensMode()
                ?: (-128).toByte()
            // 16 为护眼对应的光健模式
            if (open) {
                // The guard keeps a second open call from overwriting the saved mode with 16
                // itself.
                if (moduleLumens != 16.toByte()) {
                    DisplayManager.setDlpLumensMode(16.toByte())
                    mLastDlpLumensMode = moduleLumens
                }
            } else {
                // The saved value is not reset after restoring, so a later close without a fresh
                // open, made while the mode is 16 again, restores the same value.
                if (moduleLumens == 16.toByte()) {
                    if (mLastDlpLumensMode != (-128).toByte()) {
                        DisplayManager.setDlpLumensMode(mLastDlpLumensMode)
                    } else {
                        // Used when no earlier mode was recorded, that is, when the saved value is
                        // still -128.
                        DisplayManager.setDlpLumensMode(EN_LUMENS_MOVIE)
                    }
                }
            }
        }
    }

    /**
     * 获取现在是否是护眼模式
     */
    @JvmStatic
    fun isEyeProtectionMode(): Boolean {
        // Reads MstPictureManager, while setEyeProtectionMode works only through DisplayManager's
        // lumens mode, so this result depends on the two managers agreeing.
        return simpleCatch { MstPictureManager.isEyeProtectionMode() } ?: false
    }

    @JvmStatic
    fun isEyeProtectionModeSupported(): Boolean {
        return simpleCatch { MstPictureManager.isEyeProtectionModeSupported() } ?: false
    }

    @JvmStatic
    fun setDlpLumensLevel(level: Byte) {
        simpleCatch {
            DisplayManager.setDlpLumensLevel(level)
        }
    }

    /**
     * Unlike getDlpLumensMode, this passes null on to the caller instead of choosing a fallback.
     */
    @JvmStatic
    fun getDlpLumensLevel(): Byte? {
        return simpleCatch { DisplayManager.getDlpLumensLevel() }
    }

    /**
     * 设置光健模式
     * @param mode
     */
    @JvmStatic
    fun setDlpLumensMode(mode: Byte) {
        simpleCatch {
            DisplayManager.setDlpLumensMode(mode)
        }
    }

    /**
     * A null becomes 0, which equals EN_LUMENS_MOVIE, so a failed read looks like movie mode.
     */
    @JvmStatic
    fun getDlpLumensMode(): Byte {
        return simpleCatch { DisplayManager.getDlpLumensMode() } ?: 0
    }

    /**
     * Calls a different DisplayManager, from the gmpf.api package, through getInstance and without
     * simpleCatch, so any exception from it reaches the caller.
     */
    @JvmStatic
    fun uiAkDisplay(value: Int) {
        com.pelraren.gmpf.api.DisplayManager.getInstance().uiAkDisplay(value)
    }

    @JvmStatic
    fun getDlpLumensComponentRGBLevel(): DlpLumens {
        // Creates an empty DlpLumens, lets the manager fill it inside also, and returns that
        // object. The fallback is DlpLumens(0, 0, 0, 0).
        return simpleCatch { DlpLumens().also { DisplayManager.getDlpLumensComponent_RGB_Level(it) } } ?: DlpLumens(0, 0, 0, 0)
    }

    @JvmStatic
    fun setDlpLumensComponentRGBLevel(dlpLumens: DlpLumens) {
        simpleCatch {
            DisplayManager.setDlpLumensComponent_RGB_Level(dlpLumens)
        }
    }

    /**
     * Hands HdrEnable to simpleCatch instead of a block and reads null as false. getHdrEnable asks
     * GmTvManager directly, so the two can come from different sources.
     */
    @JvmStatic
    fun isHdrOn(): Boolean {
        return simpleCatch(HdrEnable) ?: false
    }

    /**
     * 获取视频比例
     *
     * @return 视频比例
     */
    @JvmStatic
    fun getVideoRatio(): Int {
        // Reads the arc type, while setVideoRatio writes through setZoomMode. A null becomes -1,
        // the value of VIDEO_ARC_ERRCODE.
        return simpleCatch { MstPictureManager.getVideoArcType() } ?: -1
    }

    /**
     * 设置视频比例
     */
    @JvmStatic
    fun setVideoRatio(ratioMode: Int) {
        simpleCatch {
            MstPictureManager.setZoomMode(ratioMode)
        }
    }

    @JvmStatic
    fun isMcuVideoRatioEnabled(): Boolean {
        return simpleCatch { GmConfigUtils.isMcuVideoRatioEnables() } ?: false
    }

    @JvmStatic
    fun isVideoRatioNeeded(): Boolean {
        return simpleCatch { GmConfigUtils.isInUIVideoRatioEnabled() } ?: false
    }

    /**
     * 获取系统支持的视频比例列表
     */
    @JvmStatic
    val videoRatioList: List<VideoRatioBean>
        get() {
            // Same build as pictureModeList: each (id, name) pair from getVideRatios becomes
            // VideoRatioBean(name, id, 0), and a null config gives an empty list.
            val picModes: MutableList<VideoRatioBean> = ArrayList()
            simpleCatch {
                val configs = GmConfigUtils.getVideRatios()
                configs?.forEach { (picModeId, picModeName) ->
                    val bean = VideoRatioBean(picModeName, picModeId, 0)
                    picModes.add(bean)
                }
            }
            return picModes
        }

    @JvmStatic
    fun isNew3dNeeded(): Boolean {
        return simpleCatch { GmConfigUtils.isNew3dNeeded() } ?: false
    }

    @JvmStatic
    fun is3dTo2dFormat(): Boolean {
        return simpleCatch { DisplayManager.is3DTo2DEnabled() } ?: false
    }

    @JvmStatic
    fun get2dTo3dFormat(): Int {
        // The safe-call inside the block turns a null format into null, so both a null format and
        // a null from simpleCatch end up as 0, the value of THREE_DIMENSIONS_DISPLAY_FORMAT_NONE.
        return simpleCatch { DisplayManager.getCurrent3DFormat()?.toInt() } ?: 0
    }

    /**
     * get3dTo 2D 格式的输出方式
     *
     * @return 3D To 输出格式 2D
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_NONE
     *
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_SIDE_BY_SIDE
     *
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_TOP_BOTTOM
     */
    @JvmStatic
    fun get3dTo2dFormat(): Int {
        // A null format from the manager or from simpleCatch becomes
        // THREE_DIMENSIONS_VIDEO_3DTO2D_NONE (0).
        return simpleCatch { DisplayManager.getCurrent3DTo2DFormat()?.toInt() } ?: THREE_DIMENSIONS_VIDEO_3DTO2D_NONE
    }

    /**
     * 从 2D 格式启用 3D 格式.
     *
     * @param renderFormat 定义 3D 格式.
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_AUTO
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_ALTERNATIVE
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_PIXEL_ALTERNATIVE
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_CHECK_BOARD
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D_SP
     */
    @JvmStatic
    fun set2dTo3dFormat(renderFormat: Int): Boolean {
        // Returns the manager's Boolean from enable3D, or false when simpleCatch yields null.
        return simpleCatch {
            DisplayManager.enable3D(renderFormat)
        } ?: false
    }

    /**
     * 从 2D 格式启用 3D 格式.
     *
     * @param renderFormat 定义 3D 格式.
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_AUTO
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_ALTERNATIVE
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_PIXEL_ALTERNATIVE
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_CHECK_BOARD
     *
     * @see .THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D_SP
     * @param callBack  调用结果返回
     */
    @JvmStatic
    fun set2dTo3dFormat(
        renderFormat: Int,
        callBack: IErrorCallBack
    ): Boolean {
        // Same as the one-argument form, but also gives enable3D an error callback; the Boolean
        // result is still returned.
        return simpleCatch {
            DisplayManager.enable3D(renderFormat, callBack)
        } ?: false
    }

    /**
     * 从 3D 格式启用 2D 格式.
     *
     * @param renderFormat renderFormat 定义 3D 格式.
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_NONE
     *
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_SIDE_BY_SIDE
     *
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_TOP_BOTTOM
     */
    @JvmStatic
    fun set3dTo2dFormat(renderFormat: Int): Boolean {
        // The Int is narrowed with toByte, so values outside -128..127 wrap. For example, 258
        // becomes 2, the TOP_BOTTOM code.
        return simpleCatch {
            DisplayManager.enable3DTo2D(renderFormat.toByte())
        } ?: false
    }

    /**
     * 从 3D 格式启用 2D 格式.
     *
     * @param renderFormat renderFormat 定义 3D 格式.
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_NONE
     *
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_SIDE_BY_SIDE
     *
     * @see .THREE_DIMENSIONS_VIDEO_3DTO2D_TOP_BOTTOM
     *
     * @param callBack  调用结果返回
     */
    @JvmStatic
    fun set3dTo2dFormat(
        renderFormat: Int,
        callBack: IErrorCallBack
    ): Boolean {
        // Same narrowing as the one-argument form, with the callback passed alongside the byte.
        return simpleCatch {
            DisplayManager.enable3DTo2D(renderFormat.toByte(), callBack)
        } ?: false
    }

    /**
     * 获取系统设置支持的2d&3d转换模式
     */
    @JvmStatic
    val threeDimenList: List<ThreeDimenBean>
        get() {
            // 2D-to-3D entries come first and 3D-to-2D entries follow, the latter built with a
            // fourth argument of true. The constants of both series use 1 and 2, so that flag, not
            // the format number, tells the two kinds apart.
            val dataList: MutableList<ThreeDimenBean> = ArrayList()
            simpleCatch {
                // Widens each config byte to Int for the bean, for example 1 becomes 1; negative
                // bytes keep their sign.
                val dimenFormat = { format: Byte -> format.toInt() }
                val configs2dTo3d = GmConfigUtils.get2dTo3dList()
                configs2dTo3d?.forEach { (format, name) ->
                    val bean = ThreeDimenBean(name, dimenFormat(format), 0)
                    dataList.add(bean)
                }
                val configs3dTo2d = GmConfigUtils.get3dTo2dList()
                configs3dTo2d?.forEach { (format, name) ->
                    val bean = ThreeDimenBean(name, dimenFormat(format), 0, true)
                    dataList.add(bean)
                }
            }
            return dataList
        }

    @JvmStatic
    fun is3dMode(): Boolean {
        // Hands Is3dMode to simpleCatch; a null result reads as not in 3D.
        return simpleCatch(Is3dMode) ?: false
    }

    @JvmStatic
    fun isChanging3D(): Boolean {
        return simpleCatch { DisplayManager.isChanging3D } ?: false
    }

    @JvmStatic
    fun setNoiseReductionMode(mode: Int) {
        simpleCatch {
            MstPictureManager.setNoiseReduction(mode)
        }
    }

    @JvmStatic
    fun getNoiseReductionMode(): Int {
        // A null becomes NR_MODE_HIGH (3), not NR_MODE_OFF.
        return simpleCatch { MstPictureManager.getNoiseReduction() } ?: NR_MODE_HIGH
    }

    @JvmStatic
    fun setColorTemp(colorTemp: Int) {
        simpleCatch {
            MstPictureManager.setColorTemp(colorTemp)
        }
    }

    /** 色温，0：冷 1：标准 2：暖 3：用户 */
    @JvmStatic
    fun getColorTemp(): Int {
        // A null becomes 1, the standard color temperature in the IMAGE_MODE_COLOR_TEMP_ series.
        return simpleCatch { MstPictureManager.getColorTemp() } ?: 1
    }

    @JvmStatic
    fun setWbRedGain(value: Int) {
        simpleCatch {
            MstPictureManager.setWbRedGain(value)
        }
    }

    @JvmStatic
    fun getWbRedGain(): Int {
        // Each of the red, green and blue gain getters falls back to 1 on null.
        return simpleCatch { MstPictureManager.getWbRedGain() } ?: 1
    }

    @JvmStatic
    fun setWbGreenGain(value: Int) {
        simpleCatch {
            MstPictureManager.setWbGreenGain(value)
        }
    }

    @JvmStatic
    fun getWbGreenGain(): Int {
        return simpleCatch { MstPictureManager.getWbGreenGain() } ?: 1
    }

    @JvmStatic
    fun setWbBlueGain(value: Int) {
        simpleCatch {
            MstPictureManager.setWbBlueGain(value)
        }
    }

    @JvmStatic
    fun getWbBlueGain(): Int {
        return simpleCatch { MstPictureManager.getWbBlueGain() } ?: 1
    }

    /**
     * 获取MFC等级
     * @return
     */
    @JvmStatic
    fun getMfcLevel(): Int {
        // A null becomes MFC_LEVEL_OFF (0).
        return simpleCatch { MstPictureManager.getMfcLevel() } ?: MFC_LEVEL_OFF
    }

    /**
     * 设置MFC等级
     * @param value
     */
    @JvmStatic
    fun setMfcLevel(value: Int) {
        simpleCatch {
            MstPictureManager.setMfcLevel(value)
        }
    }

    @JvmStatic
    fun setUcdLevel(level: Int) {
        // Always passes 0 as the first argument to GmTvManager.setUcdLevel; only the level comes
        // from the caller.
        simpleCatch { GmTvManager.setUcdLevel(0, level) }
    }

    @JvmStatic
    fun getUcdLevel(): Int {
        // Reads through UcdLevel rather than GmTvManager directly, and falls back to 0.
        return simpleCatch(UcdLevel) ?: 0
    }

    /**
     * Check whether 4K 3D mode is supported.
     *
     * @return true if supported,false else.
     */
    @JvmStatic
    fun isSupport3DIn4K(): Boolean {
        // Unlike the other Boolean queries, a null here reads as true, so a failed check reports
        // 4K 3D as supported.
        return simpleCatch(IsSupport3DIn4K) ?: true
    }

    @JvmStatic
    fun getHDMIFrameRate(): Int {
        // Hands HdmiFrameRate to simpleCatch; a null result gives 0.
        return simpleCatch(HdmiFrameRate) ?: 0
    }

    /**
     * 设置hdr开关
     * @param enable true为打开， false为关闭
     */
    @JvmStatic
    fun setHdrEnable(enable:Boolean) {
        simpleCatch { GmTvManager.setHdrEnable(enable) }
    }

    /**
     * 获取hdr开关状态
     */
    @JvmStatic
    fun getHdrEnable():Boolean {
        return simpleCatch { GmTvManager.getHdrEnable() } ?: false
    }

    /**
     * 是否支持梯形矫正
     * @return ture 支持 false 不支持
     */
    @JvmStatic
    fun isTrapezoid3DSupported(): Boolean {
        // True only when invoking Trapezoid3DSupportedMode gives a non-null value.
        // getTrapezoid3DSupportedMode hands the same object to simpleCatch, so the two functions
        // agree on whether a mode exists.
        return simpleCatch { Trapezoid3DSupportedMode() != null } ?: false

    }

    /**
     * 获取梯形矫正支持的模式
     * @return 对应梯形矫正中调整类型的value 数值
     */
    @JvmStatic
    fun getTrapezoid3DSupportedMode(defKst : Int): Int {
        // The caller's defKst is returned whenever no mode is available, so the caller chooses the
        // fallback, not this function.
        return simpleCatch(Trapezoid3DSupportedMode) ?: defKst
    }

    /**
     * 是否支持精准梯形矫正
     * @return ture 支持 false 不支持
     */
    @JvmStatic
    fun isAccurateKeyStone(context: Context): Boolean {
        // The only keystone check that needs a Context, which it hands to
        // GmTrapzoidUtils.isTrapzoid.
        return simpleCatch { GmTrapzoidUtils.isTrapzoid(context) } ?: false
    }

    @JvmStatic
    fun isSoftKeyStone(): Boolean {
        return simpleCatch(IsSoftKeyStone) ?: false
    }

    /**
     * reset ichip module
     */
    @JvmStatic
    fun setIChipReset() {
        // The no-argument reset; setIChipRest below calls the one-byte overload of
        // DisplayManager.setIChipReset instead.
        simpleCatch { DisplayManager.setIChipReset() }
    }

    /**
     * Reset ChipType
     *
     * @param resetType ChipType Value.
     */
    @JvmStatic
    fun setIChipRest(resetType: Byte) {
        simpleCatch {
            DisplayManager.setIChipReset(resetType)
        }
    }


    /**
     * 设置支持AK和自动对焦部分设置
     *
     * @param enableAcc TOF或者ACC的enable flag
     */
    @JvmStatic
    fun setAccTriggerAK(enableAcc: Boolean) {
        // Writes the flag through MotionDetectionManager; getAccTriggerAK reads it back and falls
        // back to false.
        simpleCatch {
            MotionDetectionManager.setAccTriggerAK(enableAcc)
        }
    }

    /**
     * 获取是否支持AK和自动对焦部分设置
     *
     * @return 返回(boolean)值：true:支持; false:不支持
     */
    @JvmStatic
    fun getAccTriggerAK(): Boolean {
        return simpleCatch { MotionDetectionManager.getAccTriggerAK() } ?: false
    }

    @JvmStatic
    fun getPowerOnAKFlag(): Boolean {
        // Reads the flag from GmFactoryManager, the same manager savePowerOnAKFlag writes to.
        return simpleCatch { GmFactoryManager.getPowerOnAKFlag() } ?: false
    }

    /**
     * 保存开机是否打开自动梯形矫正
     *
     * @param onOff true打开,false关闭
     */
    @JvmStatic
    fun savePowerOnAKFlag(onOff: Boolean) {
        simpleCatch {
            GmFactoryManager.savePowerOnAKFlag(onOff)
        }
    }

    /**
     * 设置Motion Detection Listener
     *
     * @param listener GmMotionDetectionListener
     * @return 总是返回 true
     */
    @JvmStatic
    fun setMotionDetectionListener(listener: GmMotionDetectionListener?): Boolean {
        // A null listener makes the !! throw inside the block. The returned true is fixed and does
        // not reflect whether registration worked.
        simpleCatch { MotionDetectionManager.setMotionDetectionListener(listener!!) }
        return true
    }

    /**
     * 获得当前的梯型矫正值
     */
    @JvmStatic
    fun getCorrectKeystone(
        keyStoneFullCoordinates: KeyStoneFullCoordinates,
        errorListener: IErrorCallBack?
    ) {
        // Returns nothing, so any keystone values reach the caller only through the coordinates
        // object it passed in.
        simpleCatch { DisplayManager.getCorrectKeystone(keyStoneFullCoordinates, errorListener) }
    }

    /**
     * 获得当前的梯型矫正值
     */
    @JvmStatic
    fun getCorrectKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        simpleCatch { DisplayManager.getCorrectKeystone(keyStoneFullCoordinates) }
    }

    @JvmStatic
    fun getCorrectKeystone(keyStoneCoordinates: KeyStoneCoordinates) {
        // Same as the other getCorrectKeystone overloads, but for the smaller KeyStoneCoordinates
        // type and without an error callback.
        simpleCatch { DisplayManager.getCorrectKeystone(keyStoneCoordinates) }
    }

    /**
     * 修正梯形
     */
    @JvmStatic
    fun correctKeystone(
        stCoordinates: KeyStoneCoordinates?,
        errorListener: IErrorCallBack
    ) {
        // The only correctKeystone overload whose coordinates parameter may be null; the null is
        // handed on to DisplayManager unchanged.
        simpleCatch {
            DisplayManager.correctKeystone(stCoordinates, errorListener)
        }
    }

    /**
     * 修正梯形
     */
    @JvmStatic
    fun correctKeystone(
        keyStoneFullCoordinates: KeyStoneFullCoordinates,
        errorListener: IErrorCallBack
    ) {
        simpleCatch {
            DisplayManager.correctKeystone(keyStoneFullCoordinates, errorListener)
        }
    }

    /**
     * 修正梯形
     */
    @JvmStatic
    fun correctKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        simpleCatch { DisplayManager.correctKeystone(keyStoneFullCoordinates) }
    }

    /**
     * 修正梯形
     */
    @JvmStatic
    fun correctKeystone(keyStoneCoordinates: KeyStoneCoordinates) {
        simpleCatch { DisplayManager.correctKeystone(keyStoneCoordinates) }
    }

    @JvmStatic
    fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates): Boolean {
        // A null from simpleCatch reads as false, the same answer as coordinates that fail the
        // check.
        return simpleCatch { DisplayManager.checkTrapezoidCoordinate(keyStoneFullCoordinates) }
            ?: false
    }

    @JvmStatic
    fun userCalibration() {
        simpleCatch { DisplayManager.userCalibration() }
    }


    @JvmStatic
    fun autoKst(): Byte {
        // A null from simpleCatch becomes 0 as a byte.
        return simpleCatch { ProjectorFocusManager.autoKst() } ?: 0.toByte()
    }
    @JvmStatic
    fun newAutoKst(criticalValue: Int): Byte {
        // Same as autoKst, but passes the caller's criticalValue to
        // ProjectorFocusManager.newAutoKst.
        return simpleCatch { ProjectorFocusManager.newAutoKst(criticalValue) } ?: 0.toByte()
    }
    @JvmStatic
    fun setKstMode2FourPoint() {
        simpleCatch { DisplayManager.setKstMode2FourPoint() }
    }
    @JvmStatic
    fun temporarySwitchTrigger(deviceType: Int, onOff: Boolean): Boolean {
        // Returns the manager's Boolean, or false on null.
        return simpleCatch {
            MotionDetectionManager.temporarySwitchTrigger(deviceType, onOff)
        } ?: false
    }

    /**
     * 获得当前的梯型矫正值
     */
    @JvmStatic
    fun getKstValue(errorListener: IErrorCallBack?): KeyStoneFullCoordinatesOffset? {
        // Passes a null result on to the caller, like the no-argument overload below.
        return simpleCatch {
            DisplayManager.getKstValue(errorListener)
        }
    }

    /**
     * 获得当前梯型矫正值
     */
    @JvmStatic
    fun getKstValue(): KeyStoneFullCoordinatesOffset? {
        return simpleCatch { DisplayManager.getKstValue() }
    }

    /**
     * 通过服务或者接口平移梯型矫正
     *
     * @param direction 移动方向
     * bit0 bit1 bit2 bit3表示4个方向
     * @param one_key 执行模式,0 执行移动命令,1仅仅检测是否不用剪裁
     *
     * @return 0 成功  -1失败
     */
    @JvmStatic
    fun translationKst(direction: Int, one_key: Boolean): Int {
        // A null becomes -1, which the doc above lists as the failure code.
        return simpleCatch { DisplayManager.translationKst(direction, one_key) } ?: -1
    }

    /**
     * 通过服务或者接口平移梯型矫正（补充精细tof方案）
     *
     * @param mDirection mDirection=0或者1时不需要判断是否越界，直接移动；
     * mDirection=2时需要判断是否越界，不越界可以移动，越界则不移动。
     * @param one_key 执行模式,0 执行移动命令,1仅仅检测是否不用剪裁
     * @param mStepMax 平移步数
     */
    @JvmStatic
    fun translationKstEx(mDirection: Int, one_key: Boolean, mStepMax: Float): Int {
        // A null result comes back as 0 here, whereas translationKst turns it into -1.
        return simpleCatch { DisplayManager.translationKstEx(mDirection, one_key, mStepMax) } ?: 0
    }

    /**
     * 在矫正之后，倾斜菜单点退出的校准
     *
     */
    @JvmStatic
    fun kstUserCalibrate(direction: Int) {
        // The empty parentheses before the trailing lambda make this the same call as simpleCatch
        // { }.
        simpleCatch(){
            ProjectorFocusManager.kstUserCalibrate(direction)
        }
    }

    @JvmStatic
    fun isGameKeystoneSupport(): Boolean {
        // The "?: return false" leaves the function with false, the same result as "?: false" used
        // elsewhere.
        return simpleCatch(IsGameKeystoneSupport) ?: return false
    }

    @JvmStatic
    fun cannotKeystoneUnderGameMode(): Boolean {
        return simpleCatch(CannotKeystoneUnderGameMode) ?: return false
    }

    @JvmStatic
    fun isInputSourceHdmi(): Boolean {
        return simpleCatch { DisplayManager.isInputSourceHdmi() } ?: return false
    }

    @JvmStatic
    fun setHumanDetectOnOff(switchState: Boolean) {
        // Writes the switch through DisplayManager; getHumanDetectOnOff reads it back and treats
        // null as off.
        simpleCatch {
            DisplayManager.setHumanDetectOnOff(switchState)
        }
    }

    @JvmStatic
    fun getHumanDetectOnOff(): Boolean {
        return simpleCatch { DisplayManager.getHumanDetectOnOff() } ?: return false
    }

    @JvmStatic
    fun setScreenResolution(resolution: ScreenResolution?,errorListener: IErrorCallBack) {
        // The callback overload returns nothing; the other overload returns the manager's Int, or
        // -1 on null.
        simpleCatch {
            DisplayManager.setScreenResolution(resolution, errorListener)
        }
    }

    @JvmStatic
    fun setScreenResolution(resolution: ScreenResolution?): Int {
        return simpleCatch {
            DisplayManager.setScreenResolution(resolution)
        } ?: -1
    }

    @JvmStatic
    fun getScreenResolution(): ScreenResolution {
        // A null becomes ScreenResolution(0, 0, 0).
        return simpleCatch { DisplayManager.getScreenResolution() } ?: return ScreenResolution(0, 0 ,0)
    }

    @JvmStatic
    fun autoFocus() {
        // Passes ProjectorFocusManager's own AF_MISSKEY_TRIGGER, not the AF_MISSKEY_TRIGGER byte
        // declared in this object.
        simpleCatch { ProjectorFocusManager.autoFocus(ProjectorFocusManager.AF_MISSKEY_TRIGGER) }
    }

    @JvmStatic
    fun autoFocus(mode: Byte) {
        // The caller picks the trigger byte, such as one of the AF_ codes above.
        simpleCatch {
            ProjectorFocusManager.autoFocus(mode)
        }
    }

    @JvmStatic
    fun autoFocusReset() {
        simpleCatch { DisplayManager.autoFocusReset() }
    }

    @JvmStatic
    fun setProjectorPutMode(mode: Byte) {
        simpleCatch {
            DisplayManager.setProjectorPutMode(mode)
        }
    }

    @JvmStatic
    fun getProjectorPutMode(): Byte {
        // A null becomes 0.
        return simpleCatch { DisplayManager.getProjectorPutMode() } ?: 0
    }

    @JvmStatic
    fun generateLogoByTrapezoid(logo: Int): Int {
        // Returns the manager's Int, or 0 on null.
        return simpleCatch {
            DisplayManager.generateLogoByTrapezoid(logo)
        } ?: 0
    }

    @JvmStatic
    fun getScreenZoomfactor(): String {
        // Returns the factor as text, with "0" on null, while setScreenZoomfactor takes a Byte, so
        // callers convert between the two forms.
        return simpleCatch { DisplayManager.getScreenZoomfactor() } ?: "0"
    }

    @JvmStatic
    fun getLowConfigureKeystoneValue(): Int {
        // Hands LowConfigureKeystoneValue to simpleCatch and falls back to -1; the setter below
        // calls DisplayManager directly.
        return simpleCatch(LowConfigureKeystoneValue) ?: -1
    }

    @JvmStatic
    fun setLowConfigureKeyStoneValue(value: Int) {
        simpleCatch {
            DisplayManager.setLowConfigureKeyStoneValue(value)
        }
    }

    @JvmStatic
    fun isHighFrameRateOn(): Boolean {
        return simpleCatch { DisplayManager.isHighFrameRateOn() } ?: false
    }

    @JvmStatic
    fun setOutputTiming(mode: Int): Boolean {
        // Returns the manager's Boolean, or false on null; getOutputTiming falls back to 0.
        return simpleCatch {
            DisplayManager.setOutputTiming(mode)
        } ?: false
    }

    @JvmStatic
    fun getOutputTiming(): Int {
        return simpleCatch { DisplayManager.getOutputTiming() } ?: 0
    }

    @JvmStatic
    fun setOverLapOnOff(onOff: Boolean) {
        simpleCatch {
            DisplayManager.setOverLapOnOff(onOff)
        }
    }

    /**
     * 设置游戏模式选项
     */
    @JvmStatic
    fun setGameModeOption(flag: Int): Boolean {
        // The version gate comes first. A non-GMPF2 device needs API 344 or above and a GMPF2
        // device needs 341 or above. For example, at 342 a non-GMPF2 device returns false without
        // any manager call, while a GMPF2 device goes on.
        if (ApiCheck.getApiVersionNum() < 344 && !GmDeviceInfo.isGMPF2()) {
            return false
        } else if (ApiCheck.getApiVersionNum() < 341 && GmDeviceInfo.isGMPF2()){
            return false
        }
        // GMPF2 devices go through GmTvManager and other devices through DisplayManager; both
        // treat null as false.
        return if(GmDeviceInfo.isGMPF2()){
            simpleCatch {
                GmTvManager.setGameModeOption(flag)
            } ?: false
        } else {
            simpleCatch {
                DisplayManager.setGameModeOption(flag)
            } ?: false
        }
    }

    /**
     * 获取游戏模式选项
     */
    @JvmStatic
    fun getGameModeOption(): Int {
        // Same gate as setGameModeOption. A gated device returns 0, the value of
        // GAME_MODE_OPTION_LOW_DELAY, so it reads as low-delay mode.
        if (ApiCheck.getApiVersionNum() < 344 && !GmDeviceInfo.isGMPF2()) {
            return 0
        } else if (ApiCheck.getApiVersionNum() < 341 && GmDeviceInfo.isGMPF2()){
            return 0
        }
        return if(GmDeviceInfo.isGMPF2()){
            simpleCatch { GmTvManager.getGameModeOption() } ?: 0
        } else {
            simpleCatch { DisplayManager.getGameModeOption() } ?: 0
        }
    }

    @JvmStatic
    fun isAuthMode(): Boolean {
        return simpleCatch { DisplayManager.isAuthMode() } ?: false
    }

    @JvmStatic
    fun setALOnOff(onOff: Boolean) {
        simpleCatch {
            DisplayManager.setALOnOff(onOff)
        }
    }

    @JvmStatic
    fun getALOnOff(): Boolean {
        return simpleCatch { DisplayManager.getALOnOff() } ?: false
    }

    @JvmStatic
    fun externDisplay(cmd: String?, filter: String?, value: String?, reserved: String?): String {
        // Passes all four nullable strings through unchanged and returns "" on null.
        return simpleCatch {
            DisplayManager.externDisplay(cmd, filter, value, reserved)
        } ?: ""
    }

    @JvmStatic
    fun setProtectEye(onOff: Boolean) {
        // A separate switch from setEyeProtectionMode, which swaps lumens modes, and from
        // isEyeProtectionMode, which reads MstPictureManager.
        simpleCatch {
            DisplayManager.setProtectEye(onOff)
        }
    }

    @JvmStatic
    fun getProtectEye(): Boolean {
        return simpleCatch { DisplayManager.getProtectEye() } ?: false
    }

    @JvmStatic
    fun setEyeOnOrOff(onOff: Boolean) {
        // Despite the names, this pair writes and reads DisplayManager's sensitivity setting.
        simpleCatch {
            DisplayManager.setSensitivity(onOff)
        }
    }

    @JvmStatic
    fun getEyeOnOrOff(): Boolean {
        return simpleCatch { DisplayManager.getSensitivity() } ?: false
    }

    @JvmStatic
    fun getPictureRatioType(): Int {
        // Hands PictureRatioType to simpleCatch and falls back to 5; the setter goes through
        // MstPictureManager.
        return simpleCatch(PictureRatioType) ?: 5
    }

    @JvmStatic
    fun setPictureRatioType(mode: Int) {
        simpleCatch {
            MstPictureManager.setPictureRatioType(mode)
        }
    }

    @JvmStatic
    fun setScreenZoomfactor(value: Byte) {
        simpleCatch {
            DisplayManager.setScreenZoomfactor(value)
        }
    }

    @JvmStatic
    fun getOutputTimingInfo(outPutTiming: OutputTimingInfo) {
        // Returns nothing, so timing details reach the caller only through the outPutTiming
        // object.
        simpleCatch {
            DisplayManager.getOutputTimingInfo(outPutTiming)
        }
    }

    @JvmStatic
    fun resetPictureMode(picMode: Int?, resetMode: Boolean?) {
        // Both arguments may be null and are passed to MstPictureManager as given.
        simpleCatch {
            MstPictureManager.resetPictureMode(picMode, resetMode)
        }
    }

    @JvmStatic
    fun zoomControl(dir: Int, isZoomControl: Int): Int {
        // Returns the manager's Int, or -1 on null.
        return simpleCatch {
            DisplayManager.zoomControl(dir, isZoomControl)
        } ?: -1
    }

    @JvmStatic
    fun setProjectorFocusListener(listener: GMProjectorFocusListener?
    ) {
        simpleCatch {
            // A wrapper is registered even when listener is null; it then answers false to each
            // event. The wrapper captures the listener given now, so switching to another listener
            // means calling this again.
            ProjectorFocusManager.setProjectorFocusListener(object : GMProjectorFocusListener {
                override fun onProjectorFocusEvent(eventType: Int, message: String?): Boolean {
                    return listener?.onProjectorFocusEvent(eventType, message) ?: false
                }
            })
        }
    }

    @JvmStatic
    fun fastTrapezoidCorrect(data: Int): Boolean {
        return simpleCatch {
            DisplayManager.fastTrapezoidCorrect(data)
        } ?: return false
    }

    @JvmStatic
    fun isUserTOFCalibration(): Boolean {
        // A null reads as true, and isUserAKCalibration below does the same.
        return simpleCatch { ProjectorFocusManager.isUserTOFCalibration } ?: return true
    }

    @JvmStatic
    fun isUserAKCalibration(): Boolean {
        return simpleCatch { MotionDetectionManager.isUserMotionCalibration() } ?: return true
    }

    @JvmStatic
    fun setHdmiColorRange(range: Byte): Boolean {
        // Returns the manager's Boolean, or false on null; getHdmiColorRange falls back to byte 0.
        return simpleCatch {GmTvManager.setHdmiColorRange(range)} ?: return false
    }

    @JvmStatic
    fun getHdmiColorRange(): Byte{
        return simpleCatch { GmTvManager.getHdmiColorRange() } ?: return 0.toByte()
    }

    @JvmStatic
    fun setKstAdjustType(type: Int,support: Boolean): Boolean {
        // Returns the manager's Boolean, or false on null; getKstAdjustType falls back to 0.
        return simpleCatch {
            DisplayManager.setKstAdjustType(type, support)
        } ?: false
    }

    @JvmStatic
    fun getKstAdjustType(): Int {
        return simpleCatch { DisplayManager.getKstAdjustType() } ?: 0
    }

    @JvmStatic
    fun isHDMI120Hz(): Boolean {
        return simpleCatch { GmTvManager.isHDMI120Hz() } ?: return false
    }

    @JvmStatic
    fun setSwitchModeTriggerAK(enable: Boolean): Boolean {
        // Returns the manager's Boolean, or false on null; the getter below also reads null as
        // false.
        return simpleCatch {
            MotionDetectionManager.setSwitchModeTriggerAK(enable)
        } ?: return false
    }

    @JvmStatic
    fun getSwitchModeTriggerAK(): Boolean {
        return simpleCatch { MotionDetectionManager.getSwitchModeTriggerAK() } ?: return false
    }

    @JvmStatic
    fun autoFocusForBootWizard() {
        simpleCatch { ProjectorFocusManager.autoFocusForBootWizard() }
    }

    @JvmStatic
    fun zoomStart(zoomMode: Int): Int {
        // zoomStart and zoomFinish both return -1 on null, the same value as ZOOM_OVER_STEP.
        return simpleCatch {
            DisplayManager.zoomStart(zoomMode)
        } ?: -1
    }

    @JvmStatic
    fun zoomFinish(zoomStep: Int): Int {
        return simpleCatch {
            DisplayManager.zoomFinish(zoomStep)
        } ?: -1
    }

    @JvmStatic
    fun getZoomStepRange(): ZoomStepRange {
        // A null becomes a range with all four fields 0.
        return simpleCatch { DisplayManager.getZoomStepRange() } ?: return ZoomStepRange(0, 0, 0, 0)
    }

    @JvmStatic
    fun getCurrentZoomStep(): ZoomStep {
        // A null becomes ZoomStep(0, 0).
        return simpleCatch { DisplayManager.getCurrentZoomStep() } ?: return ZoomStep(0, 0)
    }

    @JvmStatic
    fun setOpticalZoomStep(zoomStep: Int): Int {
        // Optical and digital steps go to separate manager calls, and both return -1 on null.
        return simpleCatch {
            DisplayManager.setOpticalZoomStep(zoomStep)
        } ?: return -1
    }

    @JvmStatic
    fun setDigitalZoomStep(zoomStep: Int): Int {
        return simpleCatch {
            DisplayManager.setDigitalZoomStep(zoomStep)
        } ?: -1
    }

    @JvmStatic
    fun switchDispColorSpace(colorspace: Int): Int {
        // Returns the manager's Int, or 0 on null; getDispColorSpace below takes a source and
        // subsource index and also falls back to 0.
        return simpleCatch {
            DisplayManager.switchDispColorSpace(colorspace)
        } ?: 0
    }

    @JvmStatic
    fun getDispColorSpace(sourceIndex: Int, subSourceIndex: Int): Int {
        return simpleCatch {
            DisplayManager.getDispColorSpace(sourceIndex, subSourceIndex)
        } ?: 0
    }

    private const val TAG = "GmDisplayManager"
    /**
     * 显示相关消息事件监听器
     */
    interface GmDisplayListener {
        /**
         * The event code is a nullable Int here, while the motion listener below takes a non-null
         * Int.
         */
        fun onDisplayEvent(i: Int?, message: String?): Boolean
    }

    /**
     * Receives events once setMotionDetectionListener has registered it with
     * MotionDetectionManager.
     */
    interface GmMotionDetectionListener {
        fun onMotionDetectionEvent(i: Int, message: String?): Boolean
    }

    /**
     * 电动镜头相关消息监听
     */
    fun interface GMProjectorFocusListener {

        /**
         * Declared as a fun interface, so Kotlin callers can pass a lambda; the Boolean result is
         * what the wrapper built in setProjectorFocusListener returns.
         */
        fun onProjectorFocusEvent(eventType: Int, message: String?): Boolean

        companion object {
            /**
             * Event codes run from 0 to 6, and only the two overstep events have a message string
             * defined next to them.
             */
            const val EVENT_MF_BACK_OVERSTEP = 0

            const val E_FOCUS_BACK_OVERSTEP = "electromotion focus back overstep"

            const val EVENT_MF_FRONT_OVERSTEP = 1

            const val E_FOCUS_FRONT_OVERSTEP = "electromotion focus front overstep"

            const val EVENT_CAMEAR_HW_ERR = 2

            const val EVENT_AF_END = 3

            const val EVENT_AF_MENU_OPEN = 4

            const val EVENT_AF_MENU_CLOSE = 5

            const val EVENT_MF_HW_TEST = 6
        }

    }
}
