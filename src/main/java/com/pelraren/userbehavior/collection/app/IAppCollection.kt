/*
 * Declares the reporting contracts for app-level events, grouped by feature into nested interfaces
 * that are implemented separately, such as LocalPlayerCollection and MusicPlayerCollection in this
 * package. Most parameters are nullable, so implementations have to handle null values from
 * callers.
 */
package com.pelraren.userbehavior.collection.app

import com.pelraren.commondr.entity.MusicEntity
import com.pelraren.userbehavior.entity.app.ChangePlayerSetting
import com.pelraren.userbehavior.entity.app.FileceventNewUI
import com.pelraren.userbehavior.entity.app.PlayerLaunch

interface IAppCollection {
    interface IResourceManager{

        /**
         *    前端事件触发时机：登录完成、注销及应用重启时，调用接口，获取用户是否存在本地资源的标记，上报后台
         */
        fun fileCEvent(fileceventNewUI: FileceventNewUI?)
    }

    /**
     * Both members are marked deprecated, yet MusicPlayerCollection still implements them: it
     * reports the init arguments as a map and the entity as JSON.
     */
    interface IMusicPlayer {
        @Deprecated("旧打点")
        fun init(mode: String?, priority: Int, type: Int)     //播放器初始化事件
        @Deprecated("旧打点")
        fun cevent(entity: MusicEntity?)            //音乐收集事件
    }

    /**
     * Each method here maps to one AppEnum category in LocalPlayerCollection, which sends the
     * arguments as a map of named fields.
     */
    interface ILocalPlayer {
        /**
         *    前端事件触发时机：打开根据文件类型打开播放器/相册
         */
        fun play(fileType:String?)

        /**
         *    前端事件触发时机：播放内核解码失败时上报事件
         */
        fun playerCodecError(stream:String?)

        /**
         *    前端事件触发时机：设置修改时上报事件，包含修改前和修改后各值
         */
        fun changePlayerSetting(changePlayerSetting: ChangePlayerSetting?)

        /**
         *    前端事件触发时机：使用播放器拉起并开始播放
         */
        fun playerLaunch(playerLaunch: PlayerLaunch?)

        /**
         *    前端事件触发时机：播放状态改变，包括暂停、继续、停止事件
         */
        fun playerPlaybackEvent(session_id:String?,action:String?)

        /**
         *    前端事件触发时机：改变播放进度时上报事件
         */
        fun playerPositionChange(from:String?,to:String?)

        /**
         *    前端事件触发时机：加载字幕文件时上报事件
         */
        fun playerSubtitleLoad(sub_file_name:String?)

        /**
         *    前端事件触发时机：修改字幕时间（修改字幕延时）时上报事件
         */
        fun playerSubtitleTimeSync(from:String?,to:String?)
    }

    /**
     * Unlike the other interfaces, pageName here is non-nullable.
     */
    interface ITVManager {
        fun cevent(pageName: String)    //页面启动时间
    }

    interface IMessageCenter {
        fun cevent(msgId: String?)       //消息点击事件
    }
}
