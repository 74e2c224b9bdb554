/*
 * Shows the about-connected menu with one row per CellData entry, drawn by AboutAdapter in a font
 * loaded from a zip. Tapping a row either starts another in-app screen or opens a URL string
 * resource with ACTION_VIEW. Both the row order and the click mapping come from CellData.values(),
 * so adding or reordering enum entries changes the rows and their actions together.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.AboutConnectedActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.databinding.AboutConnectedCellBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.ne.taldevo.framework.util.FontUtil

class ConnectedAboutActivity : BaseNormalMsgActivity() {
    private lateinit var binding: AboutConnectedActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutConnectedActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same typeface is used for the title and handed to the adapter, so every row uses it
        // as well.
        val typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        val title = findViewById<TextView>(R.id.title)
        title.typeface = typeface
        title.text = getString(R.string.connected_about_connected_title)

        binding.aboutList.adapter = AboutAdapter(this, typeface).apply {
            // Rows are added in enum declaration order, which is what allows the click listener to
            // index CellData.values() by position.
            CellData.values().forEach { add(it) }
        }
        binding.aboutList.divider = null
        binding.aboutList.setOnItemClickListener { _, _, position, _ ->
            val cellData = CellData.values()[position]
            when (cellData) {
                CellData.ABOUT_CONNECTED -> {
                    val intent = Intent(this, ConnectedTutorialActivity::class.java)
                    intent.putExtra("EXTRA_IS_FROM_SETTINGS", true)
                    startActivity(intent)
                }

                CellData.MANUAL -> {
                    // urlRes is set for MANUAL, COMMERCE and TERMS in the enum, so the non-null
                    // assertion holds in these branches; the same assertion would throw for
                    // ABOUT_CONNECTED or FAQ.
                    val uri = Uri.parse(getString(cellData.urlRes!!))
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }

                CellData.FAQ -> {
                    startActivity(Intent(this, ConnectedFrequentlyAskedQuestionsActivity::class.java))
                }

                CellData.COMMERCE -> {
                    val uri = Uri.parse(getString(cellData.urlRes!!))
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }

                CellData.TERMS -> {
                    val memberNumber = ""
                    // The terms URL resource is passed through String.format with memberNumber as
                    // its only argument.
                    val urlRes = String.format(getString(cellData.urlRes!!), memberNumber)
                    val uri = Uri.parse(urlRes)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }

    }

    /**
     * Each entry pairs a label, a trailing icon and, for rows that open a URL, a URL string
     * resource; urlRes defaults to null.
     */
    enum class CellData(@StringRes val textRes: Int, @DrawableRes val iconRes: Int, @StringRes val urlRes: Int? = null) {
        ABOUT_CONNECTED(R.string.connected_about_connected_about, R.drawable.cell_next_arrow),
        MANUAL(R.string.connected_about_connected_manual, R.drawable.icon_window, R.string.connected_about_connected_manual_url),
        FAQ(R.string.connected_about_connected_faq, R.drawable.cell_next_arrow),
        COMMERCE(R.string.connected_about_connected_commerce, R.drawable.icon_window, R.string.connected_about_connected_commerce_url),
        TERMS(R.string.connected_about_connected_terms, R.drawable.icon_window, R.string.connected_about_connected_terms_url),
    }

    /**
     * Uses resource id 0 for the ArrayAdapter because getView supplies its own cell layout.
     */
    class AboutAdapter(context: Context, val typeface: Typeface) : ArrayAdapter<CellData>(context, 0) {
        private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private val resources = context.resources

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled rows are rebound to their existing views instead of being inflated again.
            val binding = if (convertView == null) {
                AboutConnectedCellBinding.inflate(inflater, parent, false)
            } else {
                AboutConnectedCellBinding.bind(convertView)
            }
            // A null item returns the view unfilled; for a recycled view this still shows the
            // previous row's content.
            val cellData = getItem(position) ?: return binding.root
            binding.about.text = resources.getString(cellData.textRes)
            binding.about.typeface = typeface
            binding.linkIcon.setImageResource(cellData.iconRes)

            return binding.root
        }
    }
}
