/*
 * Lists package names under a single expandable header in an ExpandableListView. There is exactly
 * one group, so every child lookup ignores groupPosition and indexes childList directly. The
 * header only reflects whether it is expanded. Views are reused through convertView, and the child
 * text and header text are given the supplied typeface.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.PremisePackageDTO

class PremisePackageAdapter(context: Context, private val childList: List<PremisePackageDTO>,
                            private val font: Typeface ) : BaseExpandableListAdapter() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getChild(groupPosition: Int, childPosition: Int): PremisePackageDTO {
        return this.childList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The id is the child's index, and hasStableIds reports true, so childList must keep its
        // order while it is shown.
        return childPosition.toLong()
    }

    /**
     * A view is inflated only when no recycled one is given. The text is set on every call, so a
     * reused view shows the current child.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val childObj = getChild(groupPosition, childPosition)

        val rtnView: View
        if (convertView == null) {
            rtnView = inflater.inflate(R.layout.connected_caution_list_child, parent, false)
        } else rtnView = convertView
        rtnView.findViewById<TextView>(R.id.connected_caution_list_child_text).text = childObj.packageName

        font?.let {
            rtnView.findViewById<TextView>(R.id.connected_caution_list_child_text).typeface = it
        }
        return rtnView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return this.childList.size
    }

    /**
     * There is no separate group object, so the adapter itself is returned.
     */
    override fun getGroup(groupPosition: Int): PremisePackageAdapter {
        return this
    }

    override fun getGroupCount(): Int {
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return 0
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {

        // Only the icon state and typeface are set here, so the header text comes from the layout.
        val view = convertView ?: inflater.inflate(R.layout.connected_caution_list_group, parent, false)

        // Set on every call, so a reused header view matches the current expanded state.
        view.findViewById<ImageView>(R.id.connected_caution_list_group_expandable_icon).isSelected = isExpanded
        font?.let {
            view.findViewById<TextView>(R.id.connected_caution_list_group_text).typeface = it
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


}
