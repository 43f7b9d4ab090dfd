/*
 * Holds the contribution form in a StateFlow seeded with the barcode from SavedStateHandle, and
 * exposes a read-only view plus a buffered event channel. Barcode changes go through
 * debouncedBarcode. After 400ms of quiet, barcodes of at least 8 characters are looked up. The
 * reply sets the form's status and editable flag and fills blank fields from any existing record.
 * Replies for a barcode the form no longer holds are discarded. Extension functions in this
 * package update state and send events, so these members are public fields.
 */
package app.contribution

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AuthRepository
import app.inventory.ShelfLifeUnit
import app.stocktake2.ContributionOk
import app.stocktake2.ContributionStatusFetcher
import app.stocktake2.ContributionStatusResult.None as ContributionStatusNone
import app.stocktake2.ContributionSubmitter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 商品贡献 ViewModel。扫码后防抖异步查询贡献状态，并用已有档案补全表单。
 */
@HiltViewModel
class ContributionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val authRepository: AuthRepository,
    internal val submitContribution: ContributionSubmitter,
    private val statusUseCase: ContributionStatusFetcher
) : ViewModel() {

    /**
     * A missing key falls back to a blank value, and trimming makes the length check and the
     * barcode equality test below see the same text.
     */
    private val initialBarcode: String = (savedStateHandle.get<String>("barcode") ?: "").trim().toString()

    @JvmField
    val state = MutableStateFlow(
        ContributionFormState(
            barcode = initialBarcode,
            shelfLifeUnit = ShelfLifeUnit.DAY
        )
    )
    /**
     * Read-only view that ContributionUiObserver collects; writes go through state.
     */
    val uiState: StateFlow<ContributionFormState> = state.asStateFlow()

    /**
     * trySend in SubmitContributionJob writes to this channel without suspending, and
     * receiveAsFlow hands each event to one collector only once.
     */
    @JvmField
    val events = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = events.receiveAsFlow()

    /**
     * It starts at the initial barcode, so a long enough saved barcode is queried once, 400ms
     * after creation.
     */
    @JvmField
    val debouncedBarcode = MutableStateFlow(initialBarcode)

    /**
     * The collector runs in viewModelScope and stops when the view model is cleared.
     */
    init {
        // 条码停留 400ms 后再查询贡献状态
        viewModelScope.launch {
            // Only a value left unchanged for 400ms passes through. For example, "12345678"
            // replaced by "123456789" within 300ms queries only the second value.
            debouncedBarcode.debounce(400L)
                .collect { barcode ->
                    if (barcode.length < 8) return@collect
                    // A ContributionStatusNone result leaves the form unchanged.
                    when (val s = statusUseCase.fetchContributionStatus(barcode)) {
                        is ContributionOk -> {
                            // Pending checks come first. For example, hasPending=true,
                            // pendingOwn=false and archiveExists=true give PENDING_EXISTS.
                            val statusVal = when {
                                s.hasPending && s.pendingOwn -> ContributionStatus.PENDING_OWN
                                s.hasPending -> ContributionStatus.PENDING_EXISTS
                                s.archiveExists && s.editable -> ContributionStatus.ARCHIVE_EXISTS
                                s.archiveExists -> ContributionStatus.ARCHIVE_EXISTS_REVIEW
                                else -> ContributionStatus.READY
                            }
                            // The guard below drops a reply when the form's barcode changed while
                            // the request was in flight.
                            state.update { cur ->
                                if (cur.barcode != barcode) return@update cur
                                val ex = s.existing
                                // This is the barcode whose reply last filled the form.
                                val matched = cur.matchedBarcode
                                // 已匹配的是另一个条码时，先清空上次带出的表单内容
                                val base = if (matched != null && matched != barcode) {
                                    // shelfLifeUnit, status and editable are not reset here.
                                    cur.copy(
                                        name = "",
                                        brand = "",
                                        spec = "",
                                        manufacturer = "",
                                        shelfLifeValueText = "",
                                        photoUri = null,
                                        imageUrl = null,
                                    )
                                } else {
                                    // On the same barcode or the first match, anything already
                                    // typed is kept.
                                    cur
                                }
                                val formWithEx = if (ex == null) {
                                    // With no existing record, the fields stay as they are and
                                    // only the match is recorded.
                                    base.copy(matchedBarcode = barcode)
                                } else {
                                    val keepQty = base.shelfLifeValueText
                                    // A null, zero or negative stored value counts as absent.
                                    val exValue = ex.shelfLifeValue?.takeIf { it > 0 }
                                    // A null or blank unit string yields null. Otherwise
                                    // findUnitByValue resolves it.
                                    val exUnit = run {
                                        val v = ex.shelfLifeUnit ?: return@run null
                                        if (v.isBlank()) return@run null
                                        ShelfLifeUnit.findUnitByValue(v)
                                    }
                                    // Stored values fill only blank fields, so a typed name "Milk"
                                    // survives. The unit comes from the record only when the
                                    // quantity was blank and the record has both a value and a
                                    // unit. For example, a blank quantity with 12 and MONTH gives
                                    // "12" and MONTH, while a typed "30" keeps the current unit.
                                    base.copy(
                                        name = base.name.ifBlank { ex.name },
                                        brand = base.brand.ifBlank { ex.brand ?: "" },
                                        spec = base.spec.ifBlank { ex.spec ?: "" },
                                        manufacturer = base.manufacturer.ifBlank { ex.manufacturer ?: "" },
                                        shelfLifeValueText = keepQty.ifBlank { exValue?.toString() ?: "" },
                                        shelfLifeUnit = if (keepQty.isNotBlank() || exValue == null || exUnit == null) base.shelfLifeUnit
                                            else exUnit,
                                        imageUrl = base.imageUrl ?: ex.imageUrl,
                                        matchedBarcode = barcode,
                                    )
                                }
                                // Status and editable always come from this reply, whether or not
                                // a record exists.
                                formWithEx.copy(
                                    status = statusVal,
                                    editable = s.editable,
                                )
                            }
                        }
                        is ContributionStatusNone -> {}
                    }
                }
        }
    }
}
