/*
 * Every override goes through report, which serializes its value with GsonUtil and passes the JSON
 * string to DataAllocation under one BootSnapshotCategoryEnum entry, with no strategy argument.
 * Calls that take objects pass their argument straight through. The two calls that do not take
 * objects first wrap their argument in a one-entry map, so the JSON is an object with a named key
 * rather than a bare value. The collector holds only the context and keeps no state between calls,
 * so groups can be reported in any order.
 */
package com.pelraren.userbehavior.collection.snapshot

import android.content.Context
import com.pelraren.commondr.allocation.DataAllocation
import com.pelraren.commondr.category.ICategory.BootSnapshotCategoryEnum
import com.pelraren.commondr.entity.hardwareio.BlueToothDevice
import com.pelraren.commondr.util.GsonUtil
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

/**
 * One report a setting group under its BootSnapshotCategoryEnum entry (miscSetting under
 * MoreSetting): the value whole as JSON, a bare flag or list under its key. A null value is dropped.
 */
class SnapshotCollection(private val context: Context) : ISnapshotCollection {
    /**
     * The enum entry matches the method name here and in every other call except miscSetting. A
     * new group follows the same pattern: one enum entry and one call to report.
     */
    override fun account(account: Account?) = report(BootSnapshotCategoryEnum.Account, account)

    /**
     * The wrapping happens inside let, so a null flag reaches report as null and is dropped,
     * rather than becoming a map that holds null.
     */
    override fun appAutoUpdate(appAutoUpdate: Boolean?) =
        report(BootSnapshotCategoryEnum.AppAutoUpdate, appAutoUpdate?.let { mapOf("app_auto_update" to it) })

    override fun appearanceSetting(appearanceSetting: AppearanceSetting?) =
        report(BootSnapshotCategoryEnum.AppearanceSetting, appearanceSetting)

    override fun autoUpdateSetting(autoUpdateSetting: AutoUpdateSetting?) =
        report(BootSnapshotCategoryEnum.AutoUpdateSetting, autoUpdateSetting)

    /**
     * An empty list is not null, so it is still sent as a map whose bluetooth_list entry is empty.
     * Only a null list is dropped.
     */
    override fun bluetoothList(bluetoothList: List<BlueToothDevice>?) =
        report(BootSnapshotCategoryEnum.BluetoothList, bluetoothList?.let { mapOf("bluetooth_list" to it) })

    override fun bootMusicSetting(bootMusicSetting: BootMusicSetting?) =
        report(BootSnapshotCategoryEnum.BootMusicSetting, bootMusicSetting)

    override fun brightnessSetting(brightnessSetting: BrightnessSetting?) =
        report(BootSnapshotCategoryEnum.BrightnessSetting, brightnessSetting)

    override fun deviceControlSetting(deviceControlSetting: DeviceControlSetting?) =
        report(BootSnapshotCategoryEnum.DeviceControlSetting, deviceControlSetting)

    override fun deviceNameSetting(deviceNameSetting: DeviceNameSetting?) =
        report(BootSnapshotCategoryEnum.DeviceNameSetting, deviceNameSetting)

    override fun education(education: Education?) = report(BootSnapshotCategoryEnum.Education, education)

    override fun eqSetting(eqSetting: EqSetting?) = report(BootSnapshotCategoryEnum.EqSetting, eqSetting)

    /**
     * EyeCareSetting comes from the entity package, while Account-style types are the local empty
     * classes; report handles both the same way.
     */
    override fun eyeCareSetting(eyeCareSetting: EyeCareSetting?) =
        report(BootSnapshotCategoryEnum.EyeCareSetting, eyeCareSetting)

    override fun focusSetting(focusSetting: FocusSetting?) =
        report(BootSnapshotCategoryEnum.FocusSetting, focusSetting)

    override fun graphicsSetting(graphicsSetting: GraphicsSetting?) =
        report(BootSnapshotCategoryEnum.GraphicsSetting, graphicsSetting)

    override fun hiddenSetting(hiddenSetting: HiddenSetting?) =
        report(BootSnapshotCategoryEnum.HiddenSetting, hiddenSetting)

    override fun keypadToneSetting(keypadToneSetting: KeypadToneSetting?) =
        report(BootSnapshotCategoryEnum.KeypadToneSetting, keypadToneSetting)

    override fun keystoneCorrectOffsetSetting(keystoneCorrectOffsetSetting: KeystoneCorrectOffsetSetting?) =
        report(BootSnapshotCategoryEnum.KeystoneCorrectOffsetSetting, keystoneCorrectOffsetSetting)

    override fun keystoneCorrectSetting(keystoneCorrectSetting: KeystoneCorrectSetting?) =
        report(BootSnapshotCategoryEnum.KeystoneCorrectSetting, keystoneCorrectSetting)

    /**
     * Lan is the empty class declared in this package.
     */
    override fun lan(lan: Lan?) = report(BootSnapshotCategoryEnum.Lan, lan)

    override fun languageSetting(languageSetting: LanguageSetting?) =
        report(BootSnapshotCategoryEnum.LanguageSetting, languageSetting)

    override fun micModeSetting(micModeSetting: MicModeSetting?) =
        report(BootSnapshotCategoryEnum.MicModeSetting, micModeSetting)

    override fun micVolSetting(micVolSetting: MicVolSetting?) =
        report(BootSnapshotCategoryEnum.MicVolSetting, micVolSetting)

    /**
     * This is the only call whose enum entry differs from its method name.
     */
    override fun miscSetting(miscSetting: MiscSetting?) =
        report(BootSnapshotCategoryEnum.MoreSetting, miscSetting)

    override fun navBarSetting(navBarSetting: NavBarSetting?) =
        report(BootSnapshotCategoryEnum.NavBarSetting, navBarSetting)

    override fun projectModeSetting(projectModeSetting: ProjectModeSetting?) =
        report(BootSnapshotCategoryEnum.ProjectModeSetting, projectModeSetting)

    override fun screensaverSetting(screensaverSetting: ScreensaverSetting?) =
        report(BootSnapshotCategoryEnum.ScreensaverSetting, screensaverSetting)

    override fun signalSourceSetting(signalSourceSetting: SignalSourceSetting?) =
        report(BootSnapshotCategoryEnum.SignalSourceSetting, signalSourceSetting)

    override fun soundOutSetting(soundOutSetting: SoundOutSetting?) =
        report(BootSnapshotCategoryEnum.SoundOutSetting, soundOutSetting)

    override fun thirdDSetting(thirdDSetting: ThirdDSetting?) =
        report(BootSnapshotCategoryEnum.ThirdDSetting, thirdDSetting)

    /**
     * Wifi here is the snapshot entity class imported above.
     */
    override fun wifi(wifi: Wifi?) = report(BootSnapshotCategoryEnum.Wifi, wifi)

    override fun zoomRatioSetting(zoomRatioSetting: ZoomRatioSetting?) =
        report(BootSnapshotCategoryEnum.ZoomRatioSetting, zoomRatioSetting)

    /**
     * Zoom and zoom ratio are separate groups with separate entries and separate reports.
     */
    override fun zoomSetting(zoomSetting: ZoomSetting?) =
        report(BootSnapshotCategoryEnum.ZoomSetting, zoomSetting)

    /**
     * Takes Any? so one helper works for setting objects, wrapped flags and wrapped lists; the
     * category decides which entry the JSON goes under.
     */
    private fun report(category: BootSnapshotCategoryEnum, value: Any?) {
        // Checked before serializing, so nothing is converted or sent for a null value. A value
        // that is present but empty is still sent.
        value ?: return
        // No strategy argument is passed, unlike the Batch reports in the music and scene
        // collectors.
        DataAllocation.report(context, category, GsonUtil.toJson(value))
    }
}
