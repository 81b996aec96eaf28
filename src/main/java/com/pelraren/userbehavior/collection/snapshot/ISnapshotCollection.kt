/*
 * Boot snapshot reporting calls, one per setting group, each taking a nullable value. Most take a
 * setting object. appAutoUpdate takes a bare Boolean and bluetoothList takes a list of
 * BlueToothDevice. The setting types come from two places: the empty classes declared in this
 * package, and the classes imported from the snapshot entity package.
 */
package com.pelraren.userbehavior.collection.snapshot

import com.pelraren.commondr.entity.hardwareio.BlueToothDevice
import com.pelraren.userbehavior.entity.snapshot.EyeCareSetting
import com.pelraren.userbehavior.entity.snapshot.LanguageSetting
import com.pelraren.userbehavior.entity.snapshot.MicModeSetting
import com.pelraren.userbehavior.entity.snapshot.MicVolSetting
import com.pelraren.userbehavior.entity.snapshot.MiscSetting
import com.pelraren.userbehavior.entity.snapshot.NavBarSetting
import com.pelraren.userbehavior.entity.snapshot.ProjectModeSetting
import com.pelraren.userbehavior.entity.snapshot.ScreensaverSetting
import com.pelraren.userbehavior.entity.snapshot.SignalSourceSetting
import com.pelraren.userbehavior.entity.snapshot.SoundOutSetting
import com.pelraren.userbehavior.entity.snapshot.ThirdDSetting
import com.pelraren.userbehavior.entity.snapshot.Wifi
import com.pelraren.userbehavior.entity.snapshot.ZoomRatioSetting
import com.pelraren.userbehavior.entity.snapshot.ZoomSetting

interface ISnapshotCollection {
    /**
     * Account and the other types not imported here resolve to the empty classes in this package.
     */
    fun account(account: Account?)
    /**
     * A bare flag, not a setting object; SnapshotCollection wraps it in a map before sending.
     */
    fun appAutoUpdate(appAutoUpdate: Boolean?)
    fun appearanceSetting(appearanceSetting: AppearanceSetting?)
    fun autoUpdateSetting(autoUpdateSetting: AutoUpdateSetting?)
    /**
     * The device type comes from the commondr entity package, not from the snapshot entities.
     */
    fun bluetoothList(bluetoothList: List<BlueToothDevice>?)
    fun bootMusicSetting(bootMusicSetting: BootMusicSetting?)
    fun brightnessSetting(brightnessSetting: BrightnessSetting?)
    fun deviceControlSetting(deviceControlSetting: DeviceControlSetting?)
    fun deviceNameSetting(deviceNameSetting: DeviceNameSetting?)
    fun education(education: Education?)
    fun eqSetting(eqSetting: EqSetting?)
    /**
     * This and the other imported setting types come from the entity package, but the collector
     * treats them exactly like the local empty classes.
     */
    fun eyeCareSetting(eyeCareSetting: EyeCareSetting?)
    fun focusSetting(focusSetting: FocusSetting?)
    fun graphicsSetting(graphicsSetting: GraphicsSetting?)
    fun hiddenSetting(hiddenSetting: HiddenSetting?)
    fun keypadToneSetting(keypadToneSetting: KeypadToneSetting?)
    fun keystoneCorrectOffsetSetting(keystoneCorrectOffsetSetting: KeystoneCorrectOffsetSetting?)
    fun keystoneCorrectSetting(keystoneCorrectSetting: KeystoneCorrectSetting?)
    fun lan(lan: Lan?)
    fun languageSetting(languageSetting: LanguageSetting?)
    fun micModeSetting(micModeSetting: MicModeSetting?)
    fun micVolSetting(micVolSetting: MicVolSetting?)
    /**
     * SnapshotCollection reports this under MoreSetting, not under an entry named after the
     * method.
     */
    fun miscSetting(miscSetting: MiscSetting?)
    fun navBarSetting(navBarSetting: NavBarSetting?)
    fun projectModeSetting(projectModeSetting: ProjectModeSetting?)
    fun screensaverSetting(screensaverSetting: ScreensaverSetting?)
    fun signalSourceSetting(signalSourceSetting: SignalSourceSetting?)
    fun soundOutSetting(soundOutSetting: SoundOutSetting?)
    fun thirdDSetting(thirdDSetting: ThirdDSetting?)
    fun wifi(wifi: Wifi?)
    fun zoomRatioSetting(zoomRatioSetting: ZoomRatioSetting?)
    fun zoomSetting(zoomSetting: ZoomSetting?)
}
