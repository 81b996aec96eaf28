/*
 * Relays device snapshot reports, one setting group per method, to a SnapshotCollection created
 * from the current context for each call, and drops them when no context is set. Every method
 * takes a single nullable value and forwards it unchanged. A whole snapshot is therefore sent as a
 * series of separate calls, each with its own collection instance. No order among these calls is
 * required here, and none depends on an earlier one having run.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.commondr.entity.hardwareio.BlueToothDevice
import com.pelraren.userbehavior.collection.snapshot.Account
import com.pelraren.userbehavior.collection.snapshot.AppearanceSetting
import com.pelraren.userbehavior.collection.snapshot.AutoUpdateSetting
import com.pelraren.userbehavior.collection.snapshot.BootMusicSetting
import com.pelraren.userbehavior.collection.snapshot.BrightnessSetting
import com.pelraren.userbehavior.collection.snapshot.DeviceControlSetting
import com.pelraren.userbehavior.collection.snapshot.DeviceNameSetting
import com.pelraren.userbehavior.collection.snapshot.Education
import com.pelraren.userbehavior.collection.snapshot.EqSetting
import com.pelraren.userbehavior.collection.snapshot.FocusSetting
import com.pelraren.userbehavior.collection.snapshot.GraphicsSetting
import com.pelraren.userbehavior.collection.snapshot.HiddenSetting
import com.pelraren.userbehavior.collection.snapshot.ISnapshotCollection
import com.pelraren.userbehavior.collection.snapshot.KeypadToneSetting
import com.pelraren.userbehavior.collection.snapshot.KeystoneCorrectOffsetSetting
import com.pelraren.userbehavior.collection.snapshot.KeystoneCorrectSetting
import com.pelraren.userbehavior.collection.snapshot.Lan
import com.pelraren.userbehavior.collection.snapshot.SnapshotCollection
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
 * DataReporter.snapshot: forwards to a SnapshotCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterSnapshot : ISnapshotCollection {
    /**
     * This is a getter rather than a field. Reading it checks ContextManager.context and, if one
     * is present, wraps it in a new SnapshotCollection. A report sent right after the context is
     * cleared is skipped instead of going to a stale instance.
     */
    private val delegate: SnapshotCollection?
        get() = ContextManager.context?.let { SnapshotCollection(it) }

    /**
     * Null is accepted and forwarded as is; this object does not distinguish an absent value from
     * a present one.
     */
    override fun account(account: Account?) {
        delegate?.account(account)
    }

    /**
     * appAutoUpdate is a Boolean? forwarded as is, so true, false and null reach the delegate as
     * three distinct values.
     */
    override fun appAutoUpdate(appAutoUpdate: Boolean?) {
        delegate?.appAutoUpdate(appAutoUpdate)
    }

    override fun appearanceSetting(appearanceSetting: AppearanceSetting?) {
        delegate?.appearanceSetting(appearanceSetting)
    }

    override fun autoUpdateSetting(autoUpdateSetting: AutoUpdateSetting?) {
        delegate?.autoUpdateSetting(autoUpdateSetting)
    }

    /**
     * The device list is passed by reference, neither copied nor filtered here; both an empty list
     * and null go through.
     */
    override fun bluetoothList(bluetoothList: List<BlueToothDevice>?) {
        delegate?.bluetoothList(bluetoothList)
    }

    override fun bootMusicSetting(bootMusicSetting: BootMusicSetting?) {
        delegate?.bootMusicSetting(bootMusicSetting)
    }

    override fun brightnessSetting(brightnessSetting: BrightnessSetting?) {
        delegate?.brightnessSetting(brightnessSetting)
    }

    override fun deviceControlSetting(deviceControlSetting: DeviceControlSetting?) {
        delegate?.deviceControlSetting(deviceControlSetting)
    }

    override fun deviceNameSetting(deviceNameSetting: DeviceNameSetting?) {
        delegate?.deviceNameSetting(deviceNameSetting)
    }

    override fun education(education: Education?) {
        delegate?.education(education)
    }

    override fun eqSetting(eqSetting: EqSetting?) {
        delegate?.eqSetting(eqSetting)
    }

    override fun eyeCareSetting(eyeCareSetting: EyeCareSetting?) {
        delegate?.eyeCareSetting(eyeCareSetting)
    }

    override fun focusSetting(focusSetting: FocusSetting?) {
        delegate?.focusSetting(focusSetting)
    }

    override fun graphicsSetting(graphicsSetting: GraphicsSetting?) {
        delegate?.graphicsSetting(graphicsSetting)
    }

    override fun hiddenSetting(hiddenSetting: HiddenSetting?) {
        delegate?.hiddenSetting(hiddenSetting)
    }

    override fun keypadToneSetting(keypadToneSetting: KeypadToneSetting?) {
        delegate?.keypadToneSetting(keypadToneSetting)
    }

    /**
     * The offset report and the keystoneCorrectSetting report below are separate calls; sending
     * one does not send the other.
     */
    override fun keystoneCorrectOffsetSetting(keystoneCorrectOffsetSetting: KeystoneCorrectOffsetSetting?) {
        delegate?.keystoneCorrectOffsetSetting(keystoneCorrectOffsetSetting)
    }

    override fun keystoneCorrectSetting(keystoneCorrectSetting: KeystoneCorrectSetting?) {
        delegate?.keystoneCorrectSetting(keystoneCorrectSetting)
    }

    override fun lan(lan: Lan?) {
        delegate?.lan(lan)
    }

    /**
     * Some parameter types are imported from the snapshot collection package and others from the
     * snapshot entity package. The forwarding is the same for both, so a new method only needs the
     * matching import.
     */
    override fun languageSetting(languageSetting: LanguageSetting?) {
        delegate?.languageSetting(languageSetting)
    }

    override fun micModeSetting(micModeSetting: MicModeSetting?) {
        delegate?.micModeSetting(micModeSetting)
    }

    override fun micVolSetting(micVolSetting: MicVolSetting?) {
        delegate?.micVolSetting(micVolSetting)
    }

    override fun miscSetting(miscSetting: MiscSetting?) {
        delegate?.miscSetting(miscSetting)
    }

    override fun navBarSetting(navBarSetting: NavBarSetting?) {
        delegate?.navBarSetting(navBarSetting)
    }

    override fun projectModeSetting(projectModeSetting: ProjectModeSetting?) {
        delegate?.projectModeSetting(projectModeSetting)
    }

    override fun screensaverSetting(screensaverSetting: ScreensaverSetting?) {
        delegate?.screensaverSetting(screensaverSetting)
    }

    override fun signalSourceSetting(signalSourceSetting: SignalSourceSetting?) {
        delegate?.signalSourceSetting(signalSourceSetting)
    }

    /**
     * This soundOutSetting takes one nullable entity. It is distinct from the two-argument method
     * of the same name on DataReporterSetting, and the two forward to different collection
     * classes.
     */
    override fun soundOutSetting(soundOutSetting: SoundOutSetting?) {
        delegate?.soundOutSetting(soundOutSetting)
    }

    override fun thirdDSetting(thirdDSetting: ThirdDSetting?) {
        delegate?.thirdDSetting(thirdDSetting)
    }

    override fun wifi(wifi: Wifi?) {
        delegate?.wifi(wifi)
    }

    override fun zoomRatioSetting(zoomRatioSetting: ZoomRatioSetting?) {
        delegate?.zoomRatioSetting(zoomRatioSetting)
    }

    /**
     * zoomSetting and zoomRatioSetting are separate methods with separate types. Each builds its
     * own collection, so sending both creates two instances.
     */
    override fun zoomSetting(zoomSetting: ZoomSetting?) {
        delegate?.zoomSetting(zoomSetting)
    }
}
