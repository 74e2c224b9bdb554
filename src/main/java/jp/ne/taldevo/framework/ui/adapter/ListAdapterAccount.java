/*
 * Account list adapter that keeps all the row behavior of ListAdapterAttribute and changes only
 * the row layout, returning inflater_account from getLayout.
 */
package jp.ne.taldevo.framework.ui.adapter;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class ListAdapterAccount extends ListAdapterAttribute {

	public ListAdapterAccount(Context context,
	                          List<DtoMotherInflater> listDtoInflater) {
		super(context, listDtoInflater);
	}
	@Override
	protected int getLayout() {
		return R.layout.inflater_account;
	}
}
