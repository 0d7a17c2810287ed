/*
 * Shows the EvnoFen account view and, on click, opens EvnoFenLoginActy for a result, unless the
 * caller supplies its own login action. The account built from EvnoFenState is sent as JSON in the
 * Intent. A RESULT_OK reply is read back into an EvnoFenEntity and passed to onAccountChange,
 * followed by onResult.
 */
package evnofen

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.callback.VoidAction
import app.evnofen.state.EvnoFenState
import app.evnofen.state.EvnoFenClick
import app.evnofen.view.EvnoFenView
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.business.home.train.account.EvnoFenLoginActy

@Composable
fun BizEvnoFen(
    state: EvnoFenState,
    onAccountChange: (account: EvnoFenEntity?) -> Unit,
    onResult: VoidAction? = null,
    modifier: Modifier = Modifier,
    onLoginOverride: VoidAction? = null,
) {
    // In inspection mode no launcher is created, and the view gets an EvnoFenClick constructed
    // with no arguments.
    if (LocalInspectionMode.current) {
        EvnoFenView.Show(state = state, onClick = EvnoFenClick(), modifier = modifier)
        return
    }

    val myContext = LocalContext.current
    val activityResultLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        onAccountResult(onAccountChange, onResult, it)
    }
    // The click handler is rebuilt only when state or onLoginOverride changes, so a new state is
    // what refreshes the account fields sent on click.
    val onClick = remember(state, onLoginOverride) {
        EvnoFenClick {
            startLogin(onLoginOverride, state, myContext, activityResultLauncher)
        }
    }
    EvnoFenView.Show(state = state, onClick = onClick, modifier = modifier)
}

private fun onAccountResult(
    onAccountChange: (account: EvnoFenEntity?) -> Unit,
    onResult: VoidAction?,
    it: ActivityResult
) {
    // A cancelled or failed login changes nothing, and neither callback is invoked.
    if (it.resultCode != RESULT_OK) return
    // null is passed as the fallback, so onAccountChange can receive null when the result carries
    // no account.
    val accountNew: EvnoFenEntity? = IntentExtras.getObject(
        it.data, "EvnoFenInfo", EvnoFenEntity::class.java, null
    )
    onAccountChange.invoke(accountNew)
    onResult?.invoke()
}

private fun startLogin(
    onLoginOverride: VoidAction?,
    state: EvnoFenState,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // An override replaces the login screen entirely: no Intent is sent, and onAccountResult never
    // runs for that click.
    if (onLoginOverride != null) {
        onLoginOverride.invoke()
        return
    }
    // validateBookMethod and orderID are copied onto the entity after construction, since only id,
    // name and password go to the constructor.
    val account = EvnoFenEntity(state.accountId, state.accountName, state.accountPwd).also {
        it.validateOrderType = state.validateBookMethod
        it.orderId = state.orderID
    }
    // The account is sent as JSON under "EvnoFenInfo", the same key onAccountResult reads the
    // updated account from.
    val intent =
        Intent(context, EvnoFenLoginActy::class.java).putExtra(
            "EvnoFenInfo",
            JsonUtil.toJson3(account),
        ).putExtra("trainBindType", state.type)
    launcher.launch(intent)
}
