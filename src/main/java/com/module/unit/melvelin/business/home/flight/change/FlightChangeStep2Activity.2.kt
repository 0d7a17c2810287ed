package com.module.unit.melvelin.business.home.flight.change

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.RouteNameUtil
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextIconConfig
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR

import app.theme.ComposeColors
import common.ui.HsTitleBar

open class FlightChangeStep2Activity : BasicStatusBarActivity() {
    val changeViewModel: FlightChangeModel by viewModel()

    @Composable
    override fun ViewBinding() {
        super.ViewBinding()

        ScreenContentUI(
            title = stringResource(R.string.FlightShiftRequalification),
            showTips = changeViewModel.showTips,
            showSteps = changeViewModel.canSelectTripFlight,
            segments = changeViewModel.segments,
            trips = changeViewModel.trips,
            routeType = changeViewModel.routeType,
            allSelected = changeViewModel.allSelected,
            onBack = { finish() },
            onPsgClick = changeViewModel::onPsgSelect,
            onNext = {},
            onTripClick = changeViewModel::onTripSelect,
            onTripChecked = changeViewModel::onTripChecked,
            onSubmit = {}
        )
    }
}
