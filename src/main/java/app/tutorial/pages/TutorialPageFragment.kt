/*
 * Shows one tutorial page, looking up its title, description and illustration by resource name
 * built from the ARG_INDEX argument. The index is read lazily on first use, so the arguments must
 * be set before the view is created, as TutorialPagerAdapter does.
 */
package app.tutorial.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentTutorialPageBinding

class TutorialPageFragment : Fragment() {
    private val argIndex by lazy {
        requireArguments().getInt("ARG_INDEX")
    }

    private val binding by viewBinding(FragmentTutorialPageBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tutorial_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name is built from the index, so index 1 gives tutorial_title_1. getIdentifier
        // returns 0 if no resource has that name and type.
        val titleId = resources.getIdentifier("tutorial_title_$argIndex", "string", requireContext().packageName)
        binding.textViewTutorialPageTitle.text = getString(titleId)

        val descriptionId = resources.getIdentifier("tutorial_description_$argIndex", "string", requireContext().packageName)
        binding.textViewTutorialPageSubtitle.text = getString(descriptionId)

        // The drawable name uses the prefix ilustration_tutorial_ as spelled here, so index 2
        // gives ilustration_tutorial_2.
        val illustrationId = resources.getIdentifier("ilustration_tutorial_$argIndex", "drawable", requireContext().packageName)
        binding.imageView.setImageResource(illustrationId)
    }


    companion object
}
