package com.custom.constants

/** 自定义常量类 */
object MyConstants {

    /** 是否使用系统跟随尺寸 */
    var isAutoSize = false
}
