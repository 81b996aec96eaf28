package com.pelraren.userbehavior.collection.snapshot

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class Account
class AppearanceSetting
class AutoUpdateSetting
class BootMusicSetting
class BrightnessSetting
class DeviceControlSetting
class DeviceNameSetting
class Education
class EqSetting
class FocusSetting
class GraphicsSetting
class HiddenSetting
class KeypadToneSetting
class KeystoneCorrectOffsetSetting
class KeystoneCorrectSetting
class Lan
