/*
 * Runs the third step of a flight refund request: the user picks a refund type and the request
 * continues to the booking screen. initData sends the QueryRefundBean received from step 2 to the
 * presenter. getRefundTypeInitSuccess fills the type list, the two description lists and the
 * preselected default, then flips typesLoaded so the screen leaves its loading state. Selection
 * taps only accept types with isCanChecked, and the OK button calls submitRefund, which writes the
 * chosen type onto the same bean and opens the next screen through PersonRouter.
 */
package com.module.person.melvelin.business.home.flight.refund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoEntity
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoResult
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.mvp.presenter.flight.refund.FlightRefundStep3Presenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundStep3Contract
import app.order.navigation.PersonRouter

/**
 * 机票退票申请流程 P 场景 - 第3步：退票类型选择（Compose 版）
 */
class FlightRefundStep3PActy : BaseMvpComposeActy<FlightRefundStep3Presenter>(), FlightRefundStep3Contract.View {

    /**
     * Decoded lazily from the JSON that step 2 puts under queryRefundInfo, with an empty
     * QueryRefundBean as the default argument; submitRefund writes onto this instance.
     */
    private val queryRefund: QueryRefundBean by lazy {
        IntentExtras.getObject(intent, "queryRefundInfo", QueryRefundBean::class.java, QueryRefundBean())
    }

    /**
     * Held as snapshot state so BuildComposeUI recomposes when the presenter callback refills the
     * lists or the user picks a type.
     */
    val refundTypes = mutableStateListOf<RefundTypeInfoEntity>()
    /**
     * Null means nothing is chosen; it starts null, is set to the result's default on load, and
     * after that only to types the user may check.
     */
    var selectedRefundType by mutableStateOf<RefundTypeInfoEntity?>(null)
    val voluntaryDescItems = mutableStateListOf<String>()
    val nonVoluntaryDescItems = mutableStateListOf<String>()
    private var typesLoaded by mutableStateOf(false)

    override fun isImmersive(): Boolean = true

    override fun initData() {
        presenter.getRefundTypeInit(queryRefund)
    }

    override fun createPresenter(): FlightRefundStep3Presenter = FlightRefundStep3Presenter()

    @Composable
    override fun BuildComposeUI() {
        renderRefundStep3Content(
            typesLoaded = typesLoaded,
            refundTypes = refundTypes,
            selectedRefundType = selectedRefundType,
            voluntaryDescItems = voluntaryDescItems,
            nonVoluntaryDescItems = nonVoluntaryDescItems,
            onBack = { finish() },
            onSelectType = { type ->
                if (type.isCanChecked) {
                    // Types with isCanChecked false are ignored, so tapping them leaves the
                    // current selection as it was.
                    selectedRefundType = type
                }
            },
            onSubmit = { submitRefund() },
        )
    }

    // ── FlightRefundStep3View ────────────────────────────────────────────────

    override fun getRefundTypeInitSuccess(typeInfoResult: RefundTypeInfoResult?) {
        // The default is taken straight from the result and may be null, in which case
        // submitRefund asks the user to choose; a null result also leaves all three lists empty.
        selectedRefundType = typeInfoResult?.defaultRefundType

        // Each list is cleared first so a repeated callback replaces its contents rather than
        // appending.
        refundTypes.clear()
        refundTypes.addAll(typeInfoResult?.refundTypeInfos.orEmpty())

        voluntaryDescItems.clear()
        voluntaryDescItems.addAll(typeInfoResult?.voluntaryRefundDescItems.orEmpty())

        nonVoluntaryDescItems.clear()
        nonVoluntaryDescItems.addAll(typeInfoResult?.nonVoluntaryRefundDescItems.orEmpty())

        // Set after every list is filled, so the screen leaves the loading view with complete
        // data.
        typesLoaded = true
    }

    // ── Actions ──────────────────────────────────────────────────────────────

    private fun submitRefund() {
        // Copied to a local because the delegated property cannot be smart-cast; the local lets
        // the lines below use it as non-null.
        val type = selectedRefundType
        if (type == null) {
            ToastUtils.showText(UiUtils.formatWithOne(R.string.PleaseSelect_x, UiUtils.getStringOrEmpty(R.string.ReasonForTheRefundTicket)))
            return
        }

        // Only the type code and name are stored; the bean then carries the passengers from step 2
        // together with this type into openFlightRefundBook.
        queryRefund.refundType = type.refundType
        queryRefund.refundTypeName = type.refundTypeName
        PersonRouter.openFlightRefundBook(activityContext, queryRefund)
    }
}

/**
 * Stateless layout with three states: loading, no refund types, or the choice panel; the OK button
 * is composed only in the last two.
 */
@Composable
private fun renderRefundStep3Content(
    typesLoaded: Boolean,
    refundTypes: SnapshotStateList<RefundTypeInfoEntity>,
    selectedRefundType: RefundTypeInfoEntity?,
    voluntaryDescItems: SnapshotStateList<String>,
    nonVoluntaryDescItems: SnapshotStateList<String>,
    onBack: () -> Unit,
    onSelectType: (RefundTypeInfoEntity) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        RefundChangeTopBar(
            title = stringResource(id = R.string.FlightRefundReasonForOrderCancel),
            onBack = onBack,
        )
        HorizontalDividerLine(thickness = 0.5.adjustDp, color = com.base.app.core.R.color.color_BBBBBB.getColor())

        // The early return leaves only the top bar and divider on screen while loading.
        if (!typesLoaded) {
            RefundLoadingStateView(modifier = Modifier.weight(1f).fillMaxWidth().navigationBarsPadding())
            return@Column
        }

        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // An empty list after loading shows a centred message in place of the panel; the OK
            // button still appears, and with no default type, tapping it shows the select prompt.
            if (refundTypes.isEmpty()) {
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(adjustValue(40)),
                        text = stringResource(id = R.string.RefundTheTicketRefundNotConducted),
                        fontSize = adjustSp(s = 14.dp),
                        color = com.base.app.core.R.color.color_757575.getColor(),
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                // The panel scrolls on its own, while its weight keeps the OK button fixed below
                // it.
                val panelScrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(panelScrollState)
                        .navigationBarsPadding()
                        .padding(
                            horizontal = 15.adjustDp,
                            vertical = 23.adjustDp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(adjustValue(20)),
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(adjustValue(20))) {
                        Text(
                            text = UiUtils.formatWithOne(
                                R.string.PleaseSelect_x,
                                UiUtils.getStringOrEmpty(R.string.ReasonForTheRefundTicket),
                            ),
                            fontSize = adjustSp(s = 15.dp),
                            color = com.base.app.core.R.color.color_212121.getColor(),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                        )
                        FlightRefundChooseTicketReasonView(
                            allRefundTypes = refundTypes,
                            selectedRefundType = selectedRefundType,
                            onSelect = onSelectType,
                        )
                    }

                    // Voluntary descriptions are composed even when empty; the non-voluntary block
                    // and its divider appear only when that list has items.
                    RefundReasonDescItems(desc = voluntaryDescItems)

                    if (nonVoluntaryDescItems.isNotEmpty()) {
                        RefundChangeDivider(
                            color = com.base.app.core.R.color.color_FFEEEEEE.getColor(),
                            thickness = 0.5.adjustDp,
                        )
                        RefundReasonDescItems(desc = nonVoluntaryDescItems)
                    }
                }
            }
        }

        // visible is fixed to true, so in both loaded states the button shows and every tap goes
        // through submitRefund's null check.
        RefundChangeButton(
            content = stringResource(id = R.string.OK),
            visible = true,
            onClick = onSubmit,
        )
    }
}
