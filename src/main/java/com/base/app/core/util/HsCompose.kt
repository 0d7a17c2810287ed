/*
 * Turns a route kind and segment index into localized labels for Compose screens.
 */
package com.base.app.core.util

import androidx.compose.runtime.Composable
import com.base.app.core.R
import com.custom.util.ResCompose

object HsCompose {
    /**
     * 航段名称
     * @param [isOneWay] 单双程
     */
    @Composable
    fun getRouteName(kind: Int, index: Int = 0, isOneWay : Boolean = true): String{
        // Kind 0 gives one-way text or an empty string, and kind 1 gives going for index 1 and
        // return otherwise. Any other kind formats the index into NoXSegment_x.
        return when(kind){
            0-> if (isOneWay) ResCompose.str(R.string.OneWay) else ""
            1-> ResCompose.str(if (index == 1) R.string.Going else R.string.Return)
            else-> ResCompose.strIntX(R.string.NoXSegment_x,index)
        }
    }

    /**
     * 航段顺序
     */
    @Composable
    fun getRouteTag(kind: Int, index: Int): String {
        return if (kind==1){ ResCompose.subColon(ResCompose.str(if (index == 1) R.string.Going else R.string.Return))
        }else if (kind==2){ "$index."
        }else{ "" }
    }
}
