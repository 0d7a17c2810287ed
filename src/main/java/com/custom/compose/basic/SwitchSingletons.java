package com.custom.compose.basic;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * HsSwitch 相关的可复用 Composable 片段单例。
 */
public final class SwitchSingletons {

    /** 单例实例。 */
    public static final SwitchSingletons instance = new SwitchSingletons();

    /**
     * 开关图标的占位内容。
     *
     * 通过 Composable lambda 包装一块图标尺寸的空白区域。
     */
    public static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(
            1129987848,
            false,
            (Function2<Composer, Integer, Unit>) (composer, changed) ->
                    switchIconContent(composer, changed)
    );

    /** 返回开关图标的可缓存占位内容。 */
    public final Function2 getIconLambda() {
        return iconLambda;
    }

    /** 开关图标占位内容的内部 Composable 体。 */
    public static final Unit switchIconContent(Composer $composer, int $changed) {
        // The body runs unless the low two changed bits equal 2; otherwise the whole group is
        // skipped.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1129987848, $changed, -1, "com.custom" +
                        ".compose.basic.ComposableSingletons$HsSwitchKt.lambda$1129987848" +
                        ".<anonymous> (HsSwitch.kt:37)");
            }
            Modifier modifier = Modifier.Companion;
            SwitchDefaults defaults = SwitchDefaults.INSTANCE;
            // The box takes the Material 3 default switch icon size, so it reserves the icon's
            // space and draws nothing.
            float defaultIconSize = defaults.getIconSize_D9Ej5fM();

            int parentId = 0;
            BoxKt.Box(SizeKt.size_3ABfNKs(modifier, defaultIconSize), $composer, parentId);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
