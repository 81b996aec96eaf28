/*
 * Maps a ManagerName to the singleton that the platform library returns for that module. One
 * generic function does this and casts the result to whatever type the caller asks for.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.api.PelrarenManager
import com.pelraren.clients.GimiProjectorManager
import com.pelraren.gmpf.api.ConfigManager
import com.pelraren.gmpf.api.DisplayManager
import com.pelraren.gmpf.api.GmAudioManager
import com.pelraren.gmpf.api.GmFactoryManager
import com.pelraren.gmpf.api.GmTvManager
import com.pelraren.video.MstPlayManager
import com.pelraren.video.MstThreeDimenManager

/**
 * The platform modules that the managers' handles reach, one for each name.
 */
enum class ManagerName {
    MANAGER_CONFIG, MANAGER_DISPLAY, MANAGER_PROJECTOR, MANAGER_AUDIO, MANAGER_FACTORY, MANAGER_TV,
    MANAGER_MSTPLAY, MANAGER_MSTDIMEN, MANAGER_COMMON, MANAGER_PELRAREN
}

/**
 * The platform's instance of the module that [name] names, as the caller's type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getModuleImpl(name: ManagerName): T = when (name) {
    // The when covers every ManagerName, so it needs no else branch, and adding a constant without
    // a branch fails to compile. The cast to T is not checked here because of erasure, so asking
    // for the wrong T throws ClassCastException only where the caller uses the value.
    ManagerName.MANAGER_CONFIG -> ConfigManager.getInstance()
    ManagerName.MANAGER_DISPLAY -> DisplayManager.getInstance()
    ManagerName.MANAGER_PROJECTOR -> GimiProjectorManager.getInstance()
    ManagerName.MANAGER_AUDIO -> GmAudioManager.getInstance()
    ManagerName.MANAGER_FACTORY -> GmFactoryManager.getInstance()
    ManagerName.MANAGER_TV -> GmTvManager.getInstance()
    ManagerName.MANAGER_MSTPLAY -> MstPlayManager.getInstance()
    ManagerName.MANAGER_MSTDIMEN -> MstThreeDimenManager.getInstance()
    ManagerName.MANAGER_COMMON -> PelrarenCommonManager.getInstance()
    ManagerName.MANAGER_PELRAREN -> PelrarenManager.getInstance()
} as T
