/*
 * Applies the app's regular font to text views, checks phone-number text and compares dotted
 * version strings. The font is loaded from a zip through FontUtil when the object is first used,
 * and both font setters share it.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import java.util.regex.Pattern
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

object TextUtil {

    /**
     * フォントを設定する.
     *
     * @param view
     */
    fun setTypeFace(view : ViewGroup?) {
        // Walks children recursively and sets the font on each TextView at any depth; a null group
        // does nothing.
        view?.also{
            for (i in 0..it.childCount) {
                val child = it.getChildAt(i)

                if (child is TextView) {
                    child.typeface = regular
                } else if (child is ViewGroup) {
                    setTypeFace(child)
                }
            }
        }
    }

    fun setTypeFaceToTabs(tabs: TabLayout){
        // Treats the tab strip as the layout's first child and each tab as a ViewGroup; only
        // direct TextView children of a tab get the font.
        val vg = tabs.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    (tabViewChild as? TextView)?.typeface = regular
                }
            }
        }
    }

    /**
     * 指定された文字列が電話番号として使用可能か判別する.
     *
     * @param phone 電話番号
     * @return 電話番号として使用可能
     */
    fun isValidPhoneNumber(phone: String): Boolean {
        // Accepts one or more digits, hyphens, asterisks or hashes, such as "090-1234-5678"; an
        // empty string fails.
        val pattern = Pattern.compile("[\\d\\-*#]+")
        return pattern.matcher(phone).matches()
    }

    /**
     * version が targetVersion より小さいか判定する. 共通部分が同じ場合は null.
     */
    fun isVersionLessThan(version: String, targetVersion: String): Boolean? {
        // Each dot-separated part must parse as an integer, or toInt throws NumberFormatException.
        val versionAComponents = version.split(".").map { it.toInt() }
        val versionBComponents = targetVersion.split(".").map { it.toInt() }

        // Compare the components of the versions until one of them is different or until the end of the shorter version has been reached
        for (i in 0 until minOf(versionAComponents.size, versionBComponents.size)) {
            // For example, "1.2.9" against "1.3" returns true at the second part, while "1.2"
            // against "1.2.1" runs out of shared parts and returns null.
            if (versionAComponents[i] < versionBComponents[i]) {
                return true
            } else if (versionAComponents[i] > versionBComponents[i]) {
                return false
            }
        }
        return null
    }

    private val regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)
}
