/*
 * Reporting calls for hardware input and output: audio devices, remote presses, TOF depth, device
 * buttons, and network setup from a phone.
 */
package com.pelraren.userbehavior.collection.hardwareio

import com.pelraren.userbehavior.entity.hardware.AudioDevice
import com.pelraren.userbehavior.entity.hardware.RemotePress

interface IHardwareIOCollection {
    fun audioDevice(device: AudioDevice?)
    fun remotePress(press: RemotePress?)
    fun TOF(depth: String?)
    fun deviceButtonPress(buttonName: String?)
    /**
     * This is the only call here with a non-null Boolean parameter.
     */
    fun NetworkingFromPhone(action: String?, wifi_name: String?, ip: String?, is_in_tutorial: Boolean, trigger_tutorial: String?)
}
