package com.pelraren.commondr.debug

/**
 * Listener that DataAllocation holds for the debug mode; nothing in the program sets one.
 */
interface IDebugListener
