package com.pelraren.userbehavior.entity.app

/**
 * Sent whole as JSON (or in a list); no collector reads a field of these.
 */
class AppChannelEntity
class Backup
class FileceventNewUI
