/*
 * Shows the detail of one activity group: a header card with title, HTML description and image,
 * followed by a list of activities and a list of professionals. onViewCreated builds two list
 * adapters whose item clicks navigate to other screens and attaches them to the recyclers held by
 * the inner ActivityGroupView. It then observes the view model's LiveData, showing or hiding each
 * section as values arrive. The group id from the navigation arguments is written into the view
 * model last, after every observer is registered. The adapters are shared state: the observers
 * call them, so they must be assigned before any observer fires.
 */
package com.beldavik.old.main.discover.evteNor.activities.activityGroups






import app.activitygroup.detail.GallerySlideClickListener
import app.activitygroup.detail.ActivityGroupFragmentArgs
import app.activitygroup.detail.ActionActivityGroupFragmentToActivityFragment
import app.activitygroup.detail.ActivityGroupViewModel
import app.activitygroup.detail.ActivityListAdapter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannedString
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentActivityGroupBinding
import app.common.ImageLoader
import app.common.ScreenName
import app.ui.dialog.BaseFragment
import app.ui.branches.BaseScreen
import app.ui.screen.ToolbarListener
import app.professional.navigation.ProfessionalAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

class ActivityGroupFragment : BaseFragment() {

    /**
     * Both adapters are lateinit and assigned at the start of onViewCreated. The observers below
     * call submitList and itemClickable on them, so they must be assigned before the observers are
     * registered.
     */
    private lateinit var activityAdapter: ActivityListAdapter
    private lateinit var professionalListAdapter: ProfessionalAdapter

    private val viewModel: ActivityGroupViewModel by viewModels()

    /**
     * The delegate binds to the fragment's root view. createHolder reads it, so the holder can
     * only be built once that view exists.
     */
    private val binding: FragmentActivityGroupBinding by viewBinding(FragmentActivityGroupBinding::bind)

    /**
     * onViewCreated casts screen to ActivityGroupView many times, so returning any other
     * BaseScreen here would make those casts throw ClassCastException.
     */
    override fun createHolder(view: View): BaseScreen = ActivityGroupView(this, binding)

    fun navController() = navController

    override val config: ScreenName
        get() = ScreenName.Service

    override fun getLayoutRes(): Int = R.layout.fragment_activity_group

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // The activity row callback takes the activityId from the first destructured component and
        // ignores the other two parameters. It forwards the current activityGroupId from the
        // arguments with the last two arguments null. If navController is null, the click does
        // nothing.
        activityAdapter = ActivityListAdapter(
            requireContext()
        ) { (activityId), _, _ ->
            navController?.navigate(
                ActionActivityGroupFragmentToActivityFragment(
                    activityId,
                    ActivityGroupFragmentArgs.fromBundle(requireArguments()).activityGroupId,
                    null,
                    null
                )
            )
        }

        professionalListAdapter = ProfessionalAdapter(
            requireContext()
        ) { (professionalId), _, _ ->
            navController?.let { controller ->
                val evteNorId = ActivityGroupFragmentArgs.fromBundle(requireArguments()).evteNorId
                // A map of arguments is built, then copied into a Bundle under the keys
                // professionalId and evteNorId. A null professionalId or evteNorId throws
                // IllegalArgumentException inside the click handler before any navigation happens.
                val arguments = HashMap<String, Any>()
                if (professionalId == null) {
                    throw IllegalArgumentException("Argument \"professionalId\" is marked as non-null but was passed a null value.")
                }
                arguments["professionalId"] = professionalId
                if (evteNorId == null) {
                    throw IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.")
                }
                arguments["evteNorId"] = evteNorId
                val bundle = Bundle()
                if (arguments.containsKey("professionalId")) {
                    bundle.putString("professionalId", arguments["professionalId"] as String?)
                }
                if (arguments.containsKey("evteNorId")) {
                    bundle.putString("evteNorId", arguments["evteNorId"] as String?)
                }
                controller.navigate(R.id.action_activityGroupFragment_to_professionalFragment, bundle, null)
            }
        }

        (screen as ActivityGroupView).activitiesRecycler.adapter = activityAdapter
        (screen as ActivityGroupView).professionalsRecycler.adapter = professionalListAdapter

        // A null or empty title hides the title text. An empty title leaves the toolbar title
        // unchanged, and only a non-empty one is written to both the toolbar and the header text.
        viewModel.title.observe(lifecycleOwner, Observer { title ->
            val screen = screen as ActivityGroupView
            title?.let {
                if (title.isNotEmpty()) {
                    screen.toolbar?.title = title
                    screen.activityGroupTitle.text = title
                    screen.activityGroupTitle.visibility = View.VISIBLE
                } else {
                    screen.activityGroupTitle.visibility = View.GONE
                }
            } ?: run {
                screen.activityGroupTitle.visibility = View.GONE
            }
        })

        // A non-empty description is parsed as HTML. On API 24 and above,
        // FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH puts single line breaks between paragraphs;
        // older versions use the one-argument overload. A NullPointerException during parsing
        // leaves the view visible but blank.
        viewModel.description.observe(lifecycleOwner, Observer { description ->
            val screen = screen as ActivityGroupView
            description?.let {
                if (description.isNotEmpty()) {
                    screen.activityGroupDescription.text = try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(description, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                        } else {
                            Html.fromHtml(description)
                        }
                    } catch (e: NullPointerException) {
                        SpannedString("")
                    }
                    screen.activityGroupDescription.visibility = View.VISIBLE
                } else {
                    screen.activityGroupDescription.visibility = View.GONE
                }
            } ?: run {
                screen.activityGroupDescription.visibility = View.GONE
            }
        })

        // A non-null URL shows the image, loads it and sets a click listener that opens the
        // gallery with that URL. A null URL hides the view and clears it in ImageLoader, so a
        // previously loaded image is not left behind.
        viewModel.imageUrl.observe(lifecycleOwner, Observer { imageUrl ->
            val screen = screen as ActivityGroupView
            imageUrl?.let {
                screen.activityGroupImage.visibility = View.VISIBLE
                ImageLoader.with(screen.context)
                    .url(imageUrl)
                    .into(screen.activityGroupImage)
                    .load()

                screen.activityGroupImage.setOnClickListener(GallerySlideClickListener(this, imageUrl))
            } ?: run {
                screen.activityGroupImage.visibility = View.GONE
                ImageLoader.with(screen.context).clear(screen.activityGroupImage)
            }
        })

        // Null or empty data only hides the recycler and does not call submitList. The adapter
        // therefore keeps whatever list it held before.
        viewModel.activities.observe(lifecycleOwner, Observer { response ->
            val screen = screen as ActivityGroupView
            if (response.data.isNullOrEmpty()) {
                screen.activitiesRecycler.visibility = View.GONE
            } else {
                screen.activitiesRecycler.visibility = View.VISIBLE
                activityAdapter.submitList(response.data)
            }
        })

        // The professionals list is filled from branchBuildings, with the same hide-on-empty rule
        // as the activities list.
        viewModel.branchBuildings.observe(lifecycleOwner, Observer { response ->
            val screen = screen as ActivityGroupView
            if (response.data.isNullOrEmpty()) {
                screen.professionalsRecycler.visibility = View.GONE
            } else {
                screen.professionalsRecycler.visibility = View.VISIBLE
                professionalListAdapter.submitList(response.data)
            }
        })

        // One flag controls both the header card and the activity rows. notifyDataSetChanged
        // rebinds every row so rows already on screen pick up the new itemClickable value. A null
        // value only disables the header; the adapter flag keeps its last value.
        viewModel.isBookButtonVisible.observe(lifecycleOwner, Observer { isVisible ->
            val screen = screen as ActivityGroupView
            isVisible?.let {
                screen.activityGroupHeaderCard.isClickable = isVisible
                activityAdapter.itemClickable = isVisible
                activityAdapter.notifyDataSetChanged()
            } ?: run {
                screen.activityGroupHeaderCard.isClickable = false
            }
        })

        // This is set after all observers are registered, so values the view model emits in
        // response are already observed when they arrive.
        viewModel.activityGroupId.value = ActivityGroupFragmentArgs.fromBundle(requireArguments()).activityGroupId
    }

    /**
     * Holds the views taken from the binding. The fragment's observers and click handlers reach
     * them through casts of screen.
     */
    inner class ActivityGroupView(source: ActivityGroupFragment, view: FragmentActivityGroupBinding) :
        BaseScreen(source, view.root) {

        internal lateinit var activityGroupHeaderCard: MaterialCardView
        internal lateinit var activityGroupImage: ImageView
        internal lateinit var activityGroupTitle: TextView
        internal lateinit var activityGroupDescription: TextView
        internal lateinit var activitiesRecycler: RecyclerView
        internal lateinit var professionalsRecycler: RecyclerView
        internal lateinit var nestedScrollView: NestedScrollView

        init {
            activityGroupHeaderCard = view.cardActivityGroupHeader
            activityGroupImage = view.imageViewActivityGroupImage
            activityGroupTitle = view.textViewActivityGroupTitle
            activityGroupDescription = view.textViewActivityGroupDescription
            activitiesRecycler = view.recyclerViewSlideDetailsActivities
            professionalsRecycler = view.recyclerViewSlideDetailsProfessionals
            nestedScrollView = view.nestedScrollView

            // Nested scrolling is turned off in both recyclers so they scroll together with the
            // enclosing NestedScrollView instead of scrolling on their own.
            activitiesRecycler.itemAnimator = DefaultItemAnimator()
            activitiesRecycler.isNestedScrollingEnabled = false

            professionalsRecycler.itemAnimator = DefaultItemAnimator()
            professionalsRecycler.isNestedScrollingEnabled = false

            /**
             * Expand the app bar, if the screen has one
             */
            appBar?.setExpanded(true, true)

            /**
             * Set the click listener on the header card view, navigating to the list of activities
             * of this activity group
             */
            activityGroupHeaderCard.setOnClickListener {
                // Opens the activity list for this group. The bundle carries resourceId as the
                // group id, resourceType as the fixed string ActivityGroup, and evteNorId. A null
                // activityGroupId or evteNorId throws IllegalArgumentException before navigating.
                this@ActivityGroupFragment.navController?.let { controller ->
                    val resourceId = ActivityGroupFragmentArgs.fromBundle(requireArguments()).activityGroupId
                    val evteNorId = ActivityGroupFragmentArgs.fromBundle(requireArguments()).evteNorId
                    val arguments = HashMap<String, Any>()
                    if (resourceId == null) {
                        throw IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.")
                    }
                    arguments["resourceId"] = resourceId
                    arguments["resourceType"] = "ActivityGroup"
                    if (evteNorId == null) {
                        throw IllegalArgumentException("Argument \"evteNorId\" is marked as non-null but was passed a null value.")
                    }
                    arguments["evteNorId"] = evteNorId
                    val bundle = Bundle()
                    if (arguments.containsKey("resourceId")) {
                        bundle.putString("resourceId", arguments["resourceId"] as String?)
                    }
                    if (arguments.containsKey("resourceType")) {
                        bundle.putString("resourceType", arguments["resourceType"] as String?)
                    }
                    if (arguments.containsKey("evteNorId")) {
                        bundle.putString("evteNorId", arguments["evteNorId"] as String?)
                    }
                    controller.navigate(R.id.action_activityGroupFragment_to_activityListFragment, bundle, null)
                }
            }

            /**
             * Wait till nested scroll layout is created, then force its layout calculation again
             */
            nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself before requesting a layout, so it runs on the first
                // global layout only. Without the removal, each requestLayout would trigger it
                // again.
                override fun onGlobalLayout() {
                    if (nestedScrollView.viewTreeObserver != null) {
                        nestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        nestedScrollView.requestLayout()
                    }
                }
            })
        }

        /**
         * BACK mode is used for the toolbar. The visible title comes from the title observer, not
         * from this property.
         */
        override val toolbarType: ToolbarListener.ToolbarMode get() = ToolbarListener.ToolbarMode.BACK

        /**
         * Returns the generic_empty string resource; the group's name is set on the toolbar later
         * by the title observer.
         */
        override val title: String get() = getString(R.string.generic_empty)
    }
}
