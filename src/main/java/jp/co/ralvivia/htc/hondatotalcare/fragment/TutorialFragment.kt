/*
 * Shows one tutorial page: an image resource, plus vertical padding for some page types.
 * createInstance packs the image id and Type into arguments, and onViewCreated reads them back to
 * load the image and apply padding.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentTutorialBinding
import jp.co.ralvivia.htc.hondatotalcare.util.ImageGetter

class TutorialFragment: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentTutorialBinding? = null

    private val binding: FragmentTutorialBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also { args ->
            val image = args.getInt(KEY_IMAGE, -1)
            // -1 is the default when no image was passed, so loading is skipped.
            if (image != -1) {
                ImageGetter(image).into(binding.tutorialImage)
            }
            // The safe cast maps a missing or foreign value to null, which falls to the no-padding
            // branch.
            when (args.getSerializable(KEY_TYPE) as? Type) {
                Type.MyPage, Type.CarWifi -> {
                    val padding = resources.getDimensionPixelSize(R.dimen.mypage_tutorial_image_padding)
                    // Equal padding is applied to the top and bottom only.
                    binding.tutorialImage.setPadding(0, padding, 0, padding)
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    companion object {

        private const val KEY_IMAGE = "key_image"
        private const val KEY_TYPE = "key_type"

        /**
         * Connected is the default type, which receives no extra padding.
         */
        fun createInstance(imageRes: Int, type: Type = Type.Connected): TutorialFragment {
            return TutorialFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_IMAGE, imageRes)
                    putSerializable(KEY_TYPE, type)
                }
            }
        }
    }

    enum class Type {
        Connected,
        MyPage,
        CarWifi,
    }
}
