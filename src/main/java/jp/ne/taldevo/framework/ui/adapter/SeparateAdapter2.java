/*
 * Flattens named sections into one list in which each section takes a header row, the rows of its
 * own adapter, and then a footer row. Every lookup walks the sections in insertion order and
 * subtracts each section's size (count + 2) from the position until it lands inside one. View
 * types 0 and 1 are headers and footers, and each section's item types are shifted past them and
 * past the types of the earlier sections.
 */
package jp.ne.taldevo.framework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.util.LogO;

public class SeparateAdapter2 extends BaseAdapter {

	/**
	 * Insertion order keeps the list order equal to the order of addSection calls; the map must be
	 * filled only through addSection, so that headers and footers stay indexed by section number.
	 */
	public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	public final ArrayAdapter<String> headers;
	public final ArrayAdapter<String> footers;
	public final static int TYPE_SECTION_HEADER = 0;
	public final static int TYPE_SECTION_FOOTER = 1;

	public SeparateAdapter2(Context context) {
		headers = new ArrayAdapter<String>(context, R.layout.separate_list_header);
		footers = new ArrayAdapter<String>(context, R.layout.separate_list_footer);
	}

	/**
	 * A repeated name replaces that section's adapter in its first position, and headers and
	 * footers gain no further entry.
	 */
	public void addSection(String section, Adapter adapter) {
		if (!sections.containsKey(section)) {
			headers.add(section);
			footers.add("");
		}
		sections.put(section, adapter);
	}

	@Override
	public Object getItem(int position) {
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			// Example: sections A with 3 rows and B with 2 give A positions 0–4 (header 0, rows
			// 1–3, footer 4) and B positions 5–8; position 7 becomes 2 after A's 5 is subtracted,
			// which is B's row 1.
			int size = adapter.getCount() + 2;

			// Headers yield the section name, footers an empty string, and a position past the end
			// yields null.
			if (position == 0)
				return section;
			if (position < size - 1)
				return adapter.getItem(position - 1);
			if (position == size - 1)
				return "";

			// otherwise jump into next section
			position -= size;
		}
		return null;
	}

	@Override
	public int getCount() {
		// total together all sections, plus header and footer for each section
		int total = 0;
		for (Adapter adapter : this.sections.values()) {
			// With the example sections, (3 + 2) + (2 + 2) gives 9 rows.
			total += adapter.getCount() + 2;
		}
		return total;
	}

	@Override
	public int getViewTypeCount() {
		// headers and footers count as two types, then total all sections
		int total = 2;
		for (Adapter adapter : this.sections.values()) {
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 2;
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 2;

			if (position == 0)
				return TYPE_SECTION_HEADER;
			// If A has one view type and B has two, B's rows report 2 + 1 + their own type, which
			// is 3 or 4, matching getViewTypeCount's 2 + 1 + 2 = 5.
			if (position < size - 1)
				return type + adapter.getItemViewType(position - 1);
			if (position == size - 1)
				return TYPE_SECTION_FOOTER;

			// otherwise jump into next section
			position -= size;
			type += adapter.getViewTypeCount();
		}
		// -1 is returned for any position past the last footer.
		return -1;
	}

	public boolean areAllItemsSelectable() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return (getItemViewType(position) != TYPE_SECTION_HEADER && getItemViewType(position) != TYPE_SECTION_FOOTER);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 2;

			if (position == 0) {
				LogO.t("ヘッダー:" + sectionnum + "(pos=" + position + ", size=" + size + ")");
				// The header comes from the ArrayAdapter of section names at this section's index,
				// and it may reuse convertView.
				return headers.getView(sectionnum, convertView, parent);
			}
			if (position < size - 1) {
				LogO.t("アイテム:" + sectionnum + "(pos=" + position + ", size=" + size + ")");
				return adapter.getView(position - 1, convertView, parent);
			}
			if (position == size - 1) {
				LogO.t("フッター:" + sectionnum + "(pos=" + position + ", size=" + size + ")");
				// Footers are always inflated fresh, because convertView is not passed on.
				return footers.getView(sectionnum, null, parent);
			}

			// otherwise jump into next section
			position -= size;
			sectionnum++;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal flat positions, so a row's id changes when any section before it grows or
		// shrinks.
		return position;
	}

}
