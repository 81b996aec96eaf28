/*
 * Turns hardware events (audio device, remote press, depth reading, device button, networking from
 * a phone) into key-value maps and passes each to DataAllocation.report with the stored context
 * and a category constant. Every report is built inside a block handed to RxUtils.io. The two
 * methods that take an event object pass it into the block as its argument, while the others
 * capture their plain parameters. Only NetworkingFromPhone turns its map into JSON before
 * reporting.
 */
package com.pelraren.userbehavior.collection.hardwareio

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory
import com.pelraren.commondr.util.GsonUtil
import com.pelraren.commondr.util.RxUtils
import com.pelraren.userbehavior.entity.hardware.AudioDevice
import com.pelraren.userbehavior.entity.hardware.RemotePress

class HardwareIOCollection(private val context: Context) : IHardwareIOCollection {

    override fun audioDevice(device: AudioDevice?) {
        // The event object is passed into the block as it. RxUtils.io drops a null device, so it
        // sends no report.
        RxUtils.io(device) {
            val map = mutableMapOf(
                Pair("action", it?.action),
                Pair("port", it?.port)
            )
            DataAllocation.report(context, ICategory.HardwareIOCategoryEnum.AudioDevice, map)
        }
    }

    override fun remotePress(press: RemotePress?) {
        // This follows the same pattern as audioDevice: the press object goes into the block, and
        // each of its five fields is read null-safely, so a missing field becomes a null value
        // under its key.
        RxUtils.io(press) {
            val map = mutableMapOf(
                Pair("remote_ver", it?.remote_ver),
                Pair("remote_name", it?.remote_name),
                Pair("button_id", it?.button_id),
                Pair("button_name",it?.button_name),
                Pair("press_type", it?.press_type)
            )
            DataAllocation.report(context, ICategory.HardwareIOCategoryEnum.RemotePress, map)
        }
    }

    override fun TOF(depth: String?) {
        RxUtils.io {
            // The depth argument is stored under the key temp, not depth, so anything reading TOF
            // reports must look up that key.
            val map = mutableMapOf(Pair("temp",depth))
            DataAllocation.report(context, ICategory.HardwareIOCategoryEnum.TOF, map)
        }
    }

    override fun deviceButtonPress(buttonName: String?) {
        RxUtils.io{
            val map = mutableMapOf(Pair("button_name", buttonName))
            DataAllocation.report(context, ICategory.HardwareIOCategoryEnum.DeviceButtonPress, map)
        }
    }

    override fun NetworkingFromPhone(
        action: String?,
        wifi_name: String?,
        ip: String?,
        is_in_tutorial: Boolean,
        trigger_tutorial: String?
    ) {
        RxUtils.io{
            val map = mutableMapOf(
                Pair("action",action),
                Pair("wifi_name",wifi_name),
                Pair("ip",ip),
                Pair("is_in_tutorial",is_in_tutorial),
                Pair("trigger_tutorial",trigger_tutorial)
            )
            // Unlike the other methods, this one uses an ICategory.IOEnum category and gives
            // report a JSON string made by GsonUtil instead of the map itself, so is_in_tutorial
            // goes out as a JSON true or false.
            DataAllocation.report(context, ICategory.IOEnum.NetworkingFromPhone, GsonUtil.toJson(map))
        }

    }
}
