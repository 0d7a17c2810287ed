package com.base.app.core.widget.map.entity

/**
 * One map app offered for navigation: its type (1 Gaode, 2 Baidu, 4 Google) and the name shown.
 */
class MapNavigationEntity(val type: Int, val name: String?)
