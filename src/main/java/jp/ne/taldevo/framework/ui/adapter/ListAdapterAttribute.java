/*
 * Adapter that lets ListAdapter build each row; for rows of view type 2 whose entry asks for a
 * right checkbox, it then enables or disables that checkbox from the entry's flag.
 */
package jp.ne.taldevo.framework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.List;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoSimplelineAttributeInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoSimplelineInflater;

public class ListAdapterAttribute extends ListAdapter {

	public ListAdapterAttribute(Context context, List<DtoMotherInflater> listDtoInflater) {
		super(context, listDtoInflater);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = super.getView(position, convertView, parent);
		
		int type = getItemViewType(position);
		// Entries of type 2 must be DtoSimplelineInflater, and those whose getRightCheckBox is
		// true must also be DtoSimplelineAttributeInflater, or the casts throw ClassCastException.
		if (type == 2) {
			typeSimpleSetting();
			DtoSimplelineInflater dtoInflater = (DtoSimplelineInflater) listDtoInflater.get(position);
			if (dtoInflater.getRightCheckBox()) {
				checkEnableSet(vi, position);
			}
		}
		return vi;
	}
	private void checkEnableSet(View v, int position){
		CheckBox checkBox = (CheckBox) v.findViewById(R.id.Right_Outer_Check);
		DtoSimplelineAttributeInflater dtoCheckable = (DtoSimplelineAttributeInflater) listDtoInflater.get(position);
		
		// Both states are set explicitly because convertView may be a recycled row whose checkbox
		// still holds the other state.
		if( dtoCheckable.isRight_outer_check_enable()){
			checkBox.setEnabled(true);
		}else{
			checkBox.setEnabled(false);
		}
	}

}
