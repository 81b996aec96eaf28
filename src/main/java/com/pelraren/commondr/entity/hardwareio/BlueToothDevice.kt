package com.pelraren.commondr.entity.hardwareio

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class BlueToothDevice
