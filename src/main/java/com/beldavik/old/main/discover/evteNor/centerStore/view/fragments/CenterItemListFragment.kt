/*
 * Shows a list of center items for the evteNor id passed in navigation arguments, with category
 * chips that filter the list. The id from the arguments goes into the view model, and the fragment
 * then observes four view model streams: categories, which builds the chips; item data, which
 * feeds the adapter; item status, which shows or hides loading; and the selected category, which
 * checks a chip. A chip check writes the selected category back to the view model. Tapping an item
 * navigates to the item screen with both ids in a bundle. The adapter and listeners are set up
 * before the observers are registered.
 */
package com.beldavik.old.main.discover.evteNor.centerStore.view.fragments


import app.center.item.list.args.CenterItemListFragmentArgs
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.beldavik.apilates.R
import app.ui.extensions.getCompatColor
import com.beldavik.databinding.FragmentCenterItemListBinding
import app.common.ScreenName
import app.data.resource.ResourceStatus as Status
import app.ui.dialog.BaseFragment
import app.ui.screen.ScreenContext
import app.ui.screen.ToolbarListener
import app.ui.branches.BaseScreen
import app.evtenor.centers.CenterItemListViewModel
import centers.list.adapter.LineCenterAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.navigation.fragment.findNavController

class CenterItemListFragment: BaseFragment() {

    /**
     * Navigation arguments for this screen; only evteNorId is read from them, and it is copied
     * into the view model.
     */
    private val viewModelHolder by navArgs<CenterItemListFragmentArgs> ()
    val viewModel by viewModels<CenterItemListViewModel> ()
    override fun getLayoutRes(): Int = R.layout.fragment_center_item_list
    override fun createHolder(view: View): BaseScreen {
        return CenterItemListViewHolder(this, binding)
    }
    // Binds the layout reflectively from the binding class
    private val binding: FragmentCenterItemListBinding by viewBinding(FragmentCenterItemListBinding::bind)
    override val config: ScreenName get() = ScreenName.CenterItemList

    override fun onFragmentViewCreated(fragment: Fragment, view: View) {
        // Every cast below assumes screen is the CenterItemListViewHolder that createHolder
        // returns; any other screen type would throw ClassCastException.
        super.onFragmentViewCreated(fragment, view)
        (screen as CenterItemListViewHolder).recyclerView.layoutManager = LinearLayoutManager(context)
        (screen as CenterItemListViewHolder).setOnRefreshListener { viewModel.centerItems.value?.refreshCallback?.refresh()  }


        // The click lambda destructures the first component of the item as id and ignores the
        // other two parameters.
        centerItemAdapter = LineCenterAdapter(requireContext(), { (id), _, _ ->
            findNavController()?.apply {

                // The evteNor id is read again from the fragment's argument bundle, and the lambda
                // throws IllegalArgumentException if it or the item id is null.
                val argument = CenterItemListFragmentArgs.fromBundle(requireArguments())
                val branchId = argument.evteNorId
                if (branchId == null) {
                    throw IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.")
                }
                if (id == null) {
                    throw IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.")
                }
                // Both ids go into the bundle as strings under the keys evteNorId and
                // centerItemId, and navigation runs with no NavOptions.
                val arg = mapOf(Pair("evteNorId", branchId), Pair("centerItemId", id))
                val bundle = Bundle()
                if (arg.containsKey("evteNorId")) {
                    bundle.putString("evteNorId", arg["evteNorId"])
                }
                if (arg.containsKey("centerItemId")) {
                    bundle.putString("centerItemId", arg["centerItemId"])
                }

                navigate(
                    R.id.action_centerItemListFragment_to_centerItemFragment,
                    bundle, null
                )
            }
        })
        (screen as CenterItemListViewHolder).chipGroup.setOnCheckedChangeListener { group, checkedId ->
            val tag = group.findViewById<Chip>(checkedId)?.tag.toString()
            // A checked id with no matching chip, or a chip without a tag, gives the string
            // "null", which is stored as an empty category id.
            viewModel.selectedCategoryId.value =
                if (tag == "null") "" else tag
        }

        (screen as CenterItemListViewHolder).recyclerView.adapter = centerItemAdapter
        // Setting this id before the observers below are registered gives the view model the
        // branch to load for.
        viewModel.evteNorId.value = viewModelHolder.evteNorId
        viewModel.categories.observe(viewLifecycleOwner, {
            when(it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    val holder = screen as CenterItemListViewHolder
                    holder.chipGroup.run {
                        it.data?.forEach { category ->
                            if (findViewWithTag<Chip?>(category.id) == null) {
                               addView((layoutInflater.inflate(R.layout.view_chip, this, false) as Chip).also { chip ->
                                   chip.text = category.name
                                   chip.isCheckable = true
                                   chip.setTextColor(holder.textColors)
                                   chip.setChipStrokeWidthResource(R.dimen.dp1)
                                   chip.setChipStrokeColorResource(R.color.primaryTextColor)
                                   chip.chipBackgroundColor = holder.textColors
                                   chip.isCheckedIconVisible = false
                                   chip.tag = category.id
                                   // This call replaces the text color set above: primaryColor
                                   // when the chip is selected, white when it is not.
                                   chip.setTextColor(ColorStateList(holder.states, holder.colors))
                               })
                            }
                        }
                    }
                    // The selection is applied again once the chips exist, since a stored category
                    // id cannot be checked before its chip has been added.
                    viewModel.selectedCategoryId.value?.let {
                        holder.selectCategory(it)
                    }
                }
                else -> {
                    (screen as CenterItemListViewHolder).showError(it.error)
                }
            }
        })
        // Each new list is handed straight to the adapter's submitList.
        viewModel.centerItemsData.observe(viewLifecycleOwner, Observer(centerItemAdapter::submitList))
        val statusScreen = screen as CenterItemListViewHolder
        // Loading is shown only for LOADING, and every other status hides it.
        viewModel.centerItemsStatus.observe(viewLifecycleOwner, Observer {
            when(it) {
                Status.LOADING  -> {
                    statusScreen.showLoading()
                }
                else -> {
                    statusScreen.hideLoading()
                }
            }
        })
        viewModel.selectedCategoryId.observe(viewLifecycleOwner, Observer { it?.let {
            (screen as CenterItemListViewHolder).selectCategory(it)
        }
        })
    }

    inner class CenterItemListViewHolder(source: ScreenContext, view: FragmentCenterItemListBinding): BaseScreen(source, view.root){
        override val toolbarType: ToolbarListener.ToolbarMode
            get() = ToolbarListener.ToolbarMode.BACK
        override val title: String
            get() = requireContext().getString(R.string.navigation_store)
        var recyclerView = view.recyclerViewCenterItemList
        var chipGroup = view.chipGroupCenterItemListCategories
       /**
        * The order matches states: index 0 is for selected chips and index 1 for unselected ones.
        */
       val colors: IntArray = intArrayOf(getCompatColor(R.color.primaryColor), requireContext().getColor(
           R.color.white))
       val states: Array<IntArray> = arrayOf(
           intArrayOf(android.R.attr.state_selected),
           intArrayOf(-android.R.attr.state_selected)
       )
       /**
        * Selected chips get primaryTextColor and unselected ones get transparent; this list is
        * used as the chip background.
        */
       val textColors = ColorStateList(
           states,
           intArrayOf(
               this.context.getColor(R.color.primaryTextColor),
               this.context.getColor(R.color.transparent)
           )
       )

        /**
         * If no chip carries this tag, nothing is checked.
         */
        fun selectCategory(centerItemCategoryId: String) = chipGroup.findViewWithTag<Chip>(centerItemCategoryId)?.run { chipGroup.check(id) }
    }

    /**
     * Assigned in onFragmentViewCreated before the RecyclerView and the data observer use it, so
     * reading it earlier throws.
     */
    lateinit var centerItemAdapter: LineCenterAdapter
}
