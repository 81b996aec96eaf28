/*
 * Pairs an APK's package name with its version string; both can be changed.
 */
package com.caldedex.channelpay.model

class ApkModel(
    var apkPackageName: String,
    var apkPackageVersion: String
)
