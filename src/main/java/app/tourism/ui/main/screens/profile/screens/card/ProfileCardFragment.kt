/*
 * Shows the guest card's barcode and a partner list that can be filtered by tabs.
 * observeViewModels builds one tab per partner filter and tags each tab with the filter's id.
 * Selecting a tab, as wired in setupUI, sends that id to selectType. Each partners emission
 * replaces the list's contents and hides the list when it is empty.
 */
package app.tourism.ui.main.screens.profile.screens.card

import android.view.LayoutInflater
import app.tourism.base.BindingFragment
import app.tourism.databinding.FragmentProfileCardBinding
import app.tourism.ui.main.screens.profile.screens.card.adapter.PartnersAdapter
import app.tourism.utils.extensions.loadImage
import app.tourism.utils.extensions.onTabSelected
import app.tourism.utils.extensions.showed
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileCardFragment :
    BindingFragment<FragmentProfileCardBinding,
            ProfileCardViewModel>() {

    override val viewModel: ProfileCardViewModel by viewModel()
    override val bindingInflater: (LayoutInflater) -> ViewBinding = FragmentProfileCardBinding::inflate
    private val adapterPartners: PartnersAdapter = PartnersAdapter()

    override fun setupUI() {
        super.setupUI()
        binding.tabsPartnerFilters.onTabSelected {
            // A tab that has no tag, or has a non-String tag, makes selectType receive null.
            viewModel.selectType(binding.tabsPartnerFilters.getTabAt(it)?.tag as? String)
        }
        binding.rvPartners.adapter = adapterPartners
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.guestCard.observe(this) {
            binding.ivBarcode.loadImage(it.barcode)
            binding.tvBarcode.text = it.barcodeNumber
        }
        viewModel.partnersFilters.observe(this) {
            // Tabs are only appended, so each emission adds its filters after any tabs already
            // present.
            it.forEach { filter ->
                binding.tabsPartnerFilters.addTab(binding.tabsPartnerFilters.newTab().apply {
                    tag = filter.id
                    text = filter.name
                })
            }
        }
        viewModel.partners.observe(this) {
            // An empty list hides the RecyclerView; setNewInstance then replaces the adapter's
            // data with a mutable copy.
            binding.rvPartners.showed(it.isNotEmpty())
            adapterPartners.setNewInstance(it.toMutableList())
        }
    }
}
