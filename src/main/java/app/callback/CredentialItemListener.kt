package app.callback

import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.module.unit.melvelin.business.common.traveler.adapter.CredentialAdapter

/**
 * Told of a credential row's edits: the edited cell (null when the row's delete was tapped), the
 * credential, its adapter and the row's position.
 */
typealias CredentialItemListener = (cell: CellItemInfoEntity?, item: CredentialEntity, adapter: CredentialAdapter, position: Int) -> Unit
