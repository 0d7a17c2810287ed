/*
 * Lays out a white rounded card with one block per route in the state. Each block has a tappable
 * train line, a departure and arrival row, and one row per ticket. A train tap hands the whole
 * route entity to onRouteClick. A verify tap hands the ticket's verify status and traveler id to
 * onRouteTextClick, so the caller can choose the flow from the status. Null route and ticket
 * fields print as empty text, not as "null".
 */
package com.module.unit.melvelin.business.home.train.order.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import zalralio.ui.ZalraLioTripUiState

/**
 * The order's routes: title, train, stations and times (tap the train for its timetable), and the
 * tickets per passenger; a ticket whose identity is not verified (status 1 or 2) offers verifying,
 * handing on its status and traveler id.
 */
@Composable
fun ZalraLioTrip(
    state: ZalraLioTripUiState,
    onRouteClick: (ZalraLioRouteEntity) -> Unit,
    onRouteTextClick: (Int, String?) -> Unit,
) {
    // A hidden state draws nothing, not even the empty white card.
    if (!state.isVisible) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        state.routes.forEach { item ->
            val route = item.route
            // An empty title is skipped, so the block starts at the train line.
            if (item.title.isNotEmpty()) Text(text = item.title, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(
                text = "${route.trainCode.orEmpty()}  ${ResCompose.resString(R.string.Schedule)}",
                fontSize = 13.sp,
                modifier = Modifier.clicks { onRouteClick(route) }
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // The weight gives the departure text all the width left after the arrival text.
                // Long departure text then wraps instead of pushing the arrival off the right
                // edge.
                Text(text = "${route.departDate.orEmpty()} ${route.departureTime.orEmpty()} ${route.departStationName.orEmpty()}", fontSize = 15.sp, modifier = Modifier.weight(1f))
                Text(text = "${route.arrivalTime.orEmpty()} ${route.arrivalStationName.orEmpty()}", fontSize = 15.sp)
            }
            // A null tickets list gives no ticket rows, and the route still shows.
            route.tickets.orEmpty().forEach { ticket ->
                Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp)) {
                    Text(
                        text = "${ticket.psgName.orEmpty()}  ${ticket.seatTypeName.orEmpty()} ${ticket.seatPosition.orEmpty()}  ${ticket.issueStatusDesc.orEmpty()}",
                        fontSize = 13.sp,
                        modifier = Modifier.weight(1f)
                    )
                    // Any other status, such as 0 or 3, shows no link, and the ticket text keeps
                    // the full row width.
                    if (ticket.identityVerifyStatus == 1 || ticket.identityVerifyStatus == 2) {
                        Text(
                            text = ResCompose.resString(R.string.GoToVerify),
                            fontSize = 13.sp,
                            modifier = Modifier.clicks { onRouteTextClick(ticket.identityVerifyStatus, ticket.travelerID) }
                        )
                    }
                }
            }
        }
    }
}
