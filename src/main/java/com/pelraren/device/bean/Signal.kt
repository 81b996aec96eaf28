package com.pelraren.device.bean

/**
 * One signal source of the device: its shown name, its source id and the switch (sw) that selects it.
 */
data class Signal(val name: String?, val source: String?, val sw: String?)
