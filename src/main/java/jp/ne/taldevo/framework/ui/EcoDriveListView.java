/*
 * ListView that turns clicks on views inside its rows into ordinary item clicks.
 */
package jp.ne.taldevo.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class EcoDriveListView extends ListView implements View.OnClickListener{
	
	public EcoDriveListView(Context context) {
		super(context);
	}
	public EcoDriveListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View view) {
		// The clicked view's tag must hold its row position as an Integer, or the unboxing fails;
		// the id passed on is the view's own id, not the adapter's item id.
		int position = (Integer) view.getTag();
		long id = (long)view.getId();
		this.performItemClick(view, position, id);
	}
}
