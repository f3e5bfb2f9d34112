/*
 * Loads the guest card once on creation and exposes the card, its filter list and a filtered
 * partner list as LiveData. loadData stores the card, publishes its filters and selects the first
 * filter's id, which selectType matches against each partner's type. Later calls to selectType
 * refilter the stored card's partners.
 */
package app.tourism.ui.main.screens.profile.screens.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourism.base.BaseViewModel
import app.tourism.data.repository.TourismRepository
import app.tourism.model.GuestCard
import app.tourism.model.Partner
import app.tourism.model.PartnersFilter
import app.tourism.model.result.GuestCardResult
import kotlinx.coroutines.launch

class ProfileCardViewModel(
    private val repository: TourismRepository
) : BaseViewModel() {

    private val _guestCard = MutableLiveData<GuestCard>()
    private val _partners = MutableLiveData<List<Partner>>()
    private val _partnersFilters = MutableLiveData<List<PartnersFilter>>()

    val guestCard: LiveData<GuestCard>
        get() = this._guestCard
    val partners: LiveData<List<Partner>>
        get() = this._partners
    val partnersFilters: LiveData<List<PartnersFilter>>
        get() = this._partnersFilters

    override fun onCreate() {
        super.onCreate()

        loadData()
    }

    /**
     * Keeps partners whose type equals type exactly, so a null type keeps only partners with a
     * null type, and an unloaded card posts an empty list.
     */
    fun selectType(type: String?) {
        _partners.postValue(_guestCard.value?.partners?.filter {
            it.type == type
        } ?: emptyList())
    }

    private fun loadData() {
        viewModelScope.launch {
            _loading.postValue(true)

            val result = repository.getGuestCard()
            if (result is GuestCardResult.Success) {
                // Set at once, not posted, because selectType below reads it.
                _guestCard.value = result.guestCard
                _partnersFilters.postValue(result.guestCard.filter ?: emptyList())
                selectType(result.guestCard.filter?.firstOrNull()?.id)
            } else if (result is GuestCardResult.Failure) {
                _error.postValue(result.error.message)
            }

            // Runs after either branch, so loading clears whether the call succeeded or failed.
            _loading.postValue(false)
        }
    }
}
