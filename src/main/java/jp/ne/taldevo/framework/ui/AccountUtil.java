/*
 * Static helpers for account list rows: one picks an icon resource from a type string, and the
 * others build DtoAccountListInflater instances with two text lines, optionally adding a left
 * image made from a Bitmap.
 */
package jp.ne.taldevo.framework.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.ui.inflater.DtoAccountListInflater;

public class AccountUtil {
	
	// タイプ
	public static final String TYPE_2R = "2R";
	public static final String TYPE_4R = "4R";
	public static final String TYPE_EV = "EV";
	public static final String TYPE_PHEV = "PHEV";
	
	/**
	 * タイプに応じたアイコンを取得する
	 */
	public static int getIcon(String type){
		// Only the string TYPE_2R selects ico_2r; null and every other value, known type or not,
		// return ico_4r.
		if(type != null){
			if(type.equals(TYPE_2R))
				return R.drawable.ico_2r;
			else if(type.equals(TYPE_2R))
				return R.drawable.ico_4r;
			else if(type.equals(TYPE_4R))
				return R.drawable.ico_4r;
			else if(type.equals(TYPE_EV))
				return R.drawable.ico_4r;
			else if(type.equals(TYPE_PHEV))
				return R.drawable.ico_4r;
			else
				return R.drawable.ico_4r;
		}else{
			return R.drawable.ico_4r;
		}
	}
	
	/**
	 * 2行のテキストを持つインフレータを返す
	 */
	public static DtoAccountListInflater createHaveInflater(String line1, String line2){

		return createBaseInflater(line1, line2);
	}
	
	/**
	 * 2行のテキストと左側の画像を持つインフレータを返す
	 */
	public static DtoAccountListInflater createUsingInflater(Context c, Bitmap icon_line, String line1, String line2){

		DtoAccountListInflater infl = createBaseInflater(line1, line2);

		// The Bitmap is wrapped with the Context's Resources so that the drawable takes that
		// display's density.
		infl.setLeft_outer_img(new BitmapDrawable(c.getResources(), icon_line));
		
		return infl;
	}
	
	/**
	 * Both factories use this method, so the text lines are set the same way whether or not an
	 * image is added.
	 */
	private static DtoAccountListInflater createBaseInflater(String line1, String line2){
		
		DtoAccountListInflater infl = new DtoAccountListInflater();
		
		infl.setLeft_first_line_text(line1);
		infl.setLeft_second_line_text(line2);
		
		return infl;
	}
	
}
