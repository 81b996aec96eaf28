/*
 * Turns local player events into DataAllocation reports. Each override builds a map from its
 * arguments under fixed snake_case keys and reports it under its own AppEnum category, with no
 * strategy argument. No method checks for null, so a null argument or entity becomes a null value
 * in the map and the event is still reported.
 */
package com.pelraren.userbehavior.collection.app

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.userbehavior.entity.app.ChangePlayerSetting
import com.pelraren.userbehavior.entity.app.PlayerLaunch

class LocalPlayerCollection(private val context: Context) : IAppCollection.ILocalPlayer {


    override fun play(fileType: String?) {
        val map= mutableMapOf("file_type" to fileType)
        DataAllocation.report(context,ICategory.AppEnum.LocalPlayer, map)
    }

    override fun playerCodecError(stream: String?) {
        val map= mutableMapOf("stream" to stream)
        DataAllocation.report(context,ICategory.AppEnum.PlayerCodecError, map)
    }

    override fun changePlayerSetting(changePlayerSetting: ChangePlayerSetting?) {
        // With a null ChangePlayerSetting, the safe calls give all three keys a null value and the
        // event is still reported.
        val map= mutableMapOf("setting_name" to changePlayerSetting?.setting_name,"prev_setting" to changePlayerSetting?.prev_setting,"curr_setting" to changePlayerSetting?.curr_setting)
        DataAllocation.report(context,ICategory.AppEnum.ChangePlayerSetting, map)
    }

    override fun playerLaunch(playerLaunch: PlayerLaunch?) {
        // Nine fields are copied one by one, so a field added to PlayerLaunch is not reported
        // until a key for it is added here.
        val map= mutableMapOf("error_msg" to playerLaunch?.error_msg,
            "file_source" to playerLaunch?.file_source,
            "file_type" to playerLaunch?.file_type,
            "file_extension" to playerLaunch?.file_extension,
            "file_name" to playerLaunch?.file_name,
            "video_codec" to playerLaunch?.video_codec,
            "audio_codec" to playerLaunch?.audio_codec,
            "length" to playerLaunch?.length,
            "session_id" to playerLaunch?.session_id)
        DataAllocation.report(context,ICategory.AppEnum.PlayerLaunch, map)
    }

    override fun playerPlaybackEvent(session_id: String?, action: String?) {
        // Keys are inserted as action then session_id, the reverse of the parameter order.
        val map= mutableMapOf("action" to action,"session_id" to session_id)
        DataAllocation.report(context,ICategory.AppEnum.PlayerPlaybackEvent, map)
    }

    override fun playerSubtitleLoad(sub_file_name: String?) {
        val map= mutableMapOf("sub_file_name" to sub_file_name)
        DataAllocation.report(context,ICategory.AppEnum.PlayerSubtitleLoad, map)
    }

    override fun playerPositionChange(from: String?, to: String?) {
        // from and to are passed through as strings without parsing, so their format is whatever
        // the caller supplies.
        val map= mutableMapOf("from" to from,"to" to to)
        DataAllocation.report(context,ICategory.AppEnum.PlayerPositionChange, map)
    }

    override fun playerSubtitleTimeSync(from: String?, to: String?) {
        val map= mutableMapOf("from" to from,"to" to to)
        DataAllocation.report(context,ICategory.AppEnum.PlayerSubtitleTimeSync, map)
    }
}
