package com.lib.app.core.tool

import android.content.Intent

/**
 * The extension forms that callers import from this package (getInt, getBoolean, getString,
 * getStringWithDefault, getSerializableExtra, getObject on an Intent, toJson3 on any value); each hands on to IntentExtras or
 * JsonUtil.
 */
fun Intent?.getInt(key: String, defaultValue: Int): Int = IntentExtras.getInt(this, key, defaultValue)

fun Intent?.getBoolean(key: String, defaultValue: Boolean): Boolean = IntentExtras.getBoolean(this, key, defaultValue)

fun Intent?.getString(key: String): String = IntentExtras.getString(this, key)

fun Intent?.getStringWithDefault(key: String, defaultValue: String): String =
    IntentExtras.getStringWithDefault(this, key, defaultValue)

fun <T> Intent?.getSerializableExtra(key: String, defaultValue: T): T = IntentExtras.getSerializable(this, key, defaultValue)

fun <T> Intent?.getObject(key: String, cls: Class<T>, defaultValue: T): T = IntentExtras.getObject(this, key, cls, defaultValue)

fun Any?.toJson3(): String = JsonUtil.toJson3(this)

fun Any?.toJson(): String = JsonUtil.toJson3(this)
