package com.pelraren.userbehavior.entity.snapshot

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class EyeCareSetting
class LanguageSetting
class MicModeSetting
class MicVolSetting
class MiscSetting
class NavBarSetting
class ProjectModeSetting
class ScreensaverSetting
class SignalSourceSetting
class SoundOutSetting
class ThirdDSetting
class Wifi
class ZoomRatioSetting
class ZoomSetting
