/*
 * Binds a list of OnetoOneDataInflater row descriptions to list rows built from the
 * inflater_onetoone_data layout. The constructor stores the inflater service and the caller's list
 * by reference, and with an Activity also a pixel minimum height and four typefaces. getView then
 * either inflates a row and caches its child views in a CommonViewHolder, or resets a recycled row
 * to defaults, before applying the current item's values. getItemViewType decides which rows
 * getView binds, and isEnabled lets each item switch its own clickability. The add and remove
 * methods edit the shared list in place, and the adapter's onClick opens a one-entry share dialog
 * for the link text view.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.OnetoOneDataInflater;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoSimplelineInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoThreelineInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoTwolineInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * Row types are the five constants 0 to 4, and only VIEW_TYPE_CONTENT rows are bound by getView.
 * getViewTypeCount must stay above the largest value getItemViewType can return.
 */
public class OnetoOneDataAdapter extends BaseAdapter implements Serializable, View.OnClickListener {

	// ヘッダー
	private static final int VIEW_TYPE_HEADER = 0;
	// 共通
	private static final int VIEW_TYPE_CONTENT = 1;
	// 非推奨
	@Deprecated
	private static final int VIEW_TYPE_DEPRECATED_SIMPLELINE = 2;
	// 非推奨
	@Deprecated
	private static final int VIEW_TYPE_DEPRECATED_TWOLINE = 3;
	// 非推奨
	@Deprecated
	private static final int VIEW_TYPE_DEPRECATED_THREELINE = 4;

	private LayoutInflater layoutInflater = null;
	/**
	 * The list is held by reference, so the add and remove methods below change the caller's list
	 * too. getCount, getItem and isEnabled index into it without a null check.
	 */
	private List<OnetoOneDataInflater> listDtoInflater = null;
	private static int DEFAULT_MIN_HEIGHT_DIP = 50;
	/**
	 * defaultHeight is static, so every adapter instance shares it, and each constructor run with
	 * an Activity overwrites it. It is the minimum height restored on recycled rows and on their
	 * sender icon.
	 */
	private static int defaultHeight = 50;
	/**
	 * These four are filled only when the constructor receives an Activity; otherwise all of them
	 * stay null.
	 */
	protected Typeface mBold;
	protected Typeface mLight;
	protected Typeface mMedium;
	protected Typeface mRegular;

	public OnetoOneDataAdapter(Context context, List<OnetoOneDataInflater> listDtoInflater) {
		// The inflater service and the list are stored before the Activity check, so a
		// non-Activity context still gives a working adapter, just without the scaled height or
		// the custom fonts.
		this.layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listDtoInflater = listDtoInflater;
		DisplayMetrics metrics = new DisplayMetrics();
		if ( context instanceof Activity) {
			Activity activity = (Activity)context;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Converts the 50 dip constant with scaledDensity, so a scaledDensity of 2.0 gives 100
			// pixels. The cast truncates: 1.5 × 50 gives 75, and 1.33 × 50 = 66.5 gives 66.
			defaultHeight = (int) (metrics.scaledDensity * DEFAULT_MIN_HEIGHT_DIP);			 
			// 使用するフォントの準備.
			mBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context);
			mLight = FontUtil.getFontFromZip("HondaTotalCareTP-Light.ttf", context);
			mMedium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", context);
			mRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context);
		}
	}

	// 表示
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// Rows of any type other than VIEW_TYPE_CONTENT skip all binding and get convertView back
		// as passed.
		View view = convertView;
		CommonViewHolder holder = null;
		if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
			OnetoOneDataInflater inflater = listDtoInflater.get(position);
			if (convertView == null) {
				// On first use of a row, the layout is inflated without a parent and every child
				// view is cached in a holder stored as the view's tag, so reused rows avoid
				// findViewById.
				view = layoutInflater.inflate(R.layout.inflater_onetoone_data, null);
				// This branch is reached only when defaultHeight holds 0; with the initial 50 or
				// the scaled value it is skipped.
				if(defaultHeight == 0){
					defaultHeight = view.getHeight();
				}
				holder = new CommonViewHolder();
				holder.inflaterIconSenderImg = (ImageView)view.findViewById(R.id.Icon_Sender);
				holder.inflaterInnerLayout = (LinearLayout)view.findViewById(R.id.Inner_Layout);
				holder.inflaterTitleText = (TextView)view.findViewById(R.id.Title_Text);
				holder.inflaterSummaryText = (TextView)view.findViewById(R.id.Summary_Text);
				holder.inflaterNoticeTime = (TextView)view.findViewById(R.id.Notice_Time_Text);
				holder.inflaterNewIconImg = (ImageView)view.findViewById(R.id.New_Message_Img);
				holder.inflaterIsImageImg = (ImageView)view.findViewById(R.id.Is_Image_Img);
				holder.inflaterIsMapImg = (ImageView)view.findViewById(R.id.Is_Map_Img);
				holder.inflaterLinkText = (TextView)view.findViewById(R.id.Link_Text);
				holder.inflaterRightOuterImg = (ImageView)view.findViewById(R.id.Right_Outer_Img);
				holder.inflaterTitleView = (LinearLayout)view.findViewById(R.id.Inflater_Onetoone);
				view.setTag(holder);
			}else{
				view = convertView;
				holder = (CommonViewHolder)view.getTag();
				// 要素の初期化
				view.setBackgroundDrawable(null);
				view.setMinimumHeight(defaultHeight);
				// The sender icon is made visible again with the placeholder, so a recycled row
				// for an old item without its own image does not inherit a hidden or foreign icon.
				holder.inflaterIconSenderImg.setVisibility(View.VISIBLE);
				holder.inflaterIconSenderImg.setMinimumHeight(defaultHeight);	
				holder.inflaterIconSenderImg.setMinimumWidth(defaultHeight);
				holder.inflaterIconSenderImg.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.icon_provider_noimage));
				holder.inflaterTitleText.setVisibility(View.GONE);
				holder.inflaterTitleText.setTextColor(view.getContext().getResources().getColor(jp.ne.taldevo.framework.R.color.onetoone_detail_view_text));
				holder.inflaterTitleText.setText(null);
				holder.inflaterTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				holder.inflaterTitleText.setGravity(Gravity.CENTER_VERTICAL);
				holder.inflaterTitleText.setTypeface(Typeface.DEFAULT);
				holder.inflaterTitleText.setSingleLine(false);
				holder.inflaterTitleText.setEllipsize(null);
				holder.inflaterSummaryText.setVisibility(View.GONE);
				holder.inflaterSummaryText.setTextColor(view.getContext().getResources().getColor(jp.ne.taldevo.framework.R.color.onetoone_detail_view_text));
				holder.inflaterSummaryText.setText(null);
				holder.inflaterSummaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				holder.inflaterNoticeTime.setVisibility(View.GONE);
				holder.inflaterNoticeTime.setTextColor(view.getContext().getResources().getColor(jp.ne.taldevo.framework.R.color.onetoone_detail_view_text));
				holder.inflaterNoticeTime.setText(null);
				holder.inflaterNoticeTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				holder.inflaterNewIconImg.setVisibility(View.GONE);
				holder.inflaterIsImageImg.setVisibility(View.GONE);
				holder.inflaterIsMapImg.setVisibility(View.GONE);
				holder.inflaterLinkText.setVisibility(View.GONE);
				holder.inflaterLinkText.setTextColor(view.getContext().getResources().getColor(jp.ne.taldevo.framework.R.color.onetoone_detail_view_text));
				holder.inflaterLinkText.setText(null);
				holder.inflaterLinkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				holder.inflaterRightOuterImg.setVisibility(View.GONE);
				holder.inflaterRightOuterImg.setOnClickListener(null);
				holder.inflaterRightOuterImg.setImageDrawable(null);
			}

			// 左側の画像
			if (inflater.getLeft_outer_img() != null) {
				// A supplied left image wins. Without one, a new item hides the icon and an old
				// item keeps the placeholder. Padding changes only when the value is non-zero, so
				// zero leaves the image's existing padding.
				holder.inflaterIconSenderImg.setImageDrawable(inflater.getLeft_outer_img());
				holder.inflaterIconSenderImg.setVisibility(View.VISIBLE);
				if (inflater.getLeft_outer_img_padding() != 0) {
					holder.inflaterIconSenderImg.setPadding(inflater.getLeft_outer_img_padding(), 0, 0, 0);
				}
			} else if (inflater.isDataNew()) {
				holder.inflaterIconSenderImg.setVisibility(View.GONE);
			}
			// 背景色			
			if (inflater.getBack_color() == R.color.black) {
				// Known colour ids map to a plain colour or a gradient drawable. Both the
				// framework body colour and any other value, including 0, end in the
				// cell_selector_tnk selector.
				view.setBackgroundResource(R.color.black);
			}else if(inflater.getBack_color() == R.color.white){
				view.setBackgroundResource(R.color.white);
			}else if(inflater.getBack_color() == R.color.gray){
				view.setBackgroundResource(R.color.gray);
			}else if(inflater.getBack_color() == R.color.COLOR_header_background){
				view.setBackgroundResource(R.color.COLOR_header_background);
			}else if(inflater.getBack_color() == R.color.COLOR_gradation_black ){
				view.setBackgroundResource(R.drawable.liner_background_black);
			}else if(inflater.getBack_color() == R.color.COLOR_gradation_white){
				view.setBackgroundResource(R.drawable.liner_background_white);
			}else if(inflater.getBack_color() == R.color.COLOR_gradation_orange){
				view.setBackgroundResource(R.drawable.liner_background_orange);
			}else if(inflater.getBack_color() == jp.ne.taldevo.framework.R.color.base_inflater_body_background){
				view.setBackgroundResource(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk);
			}else{
				view.setBackgroundResource(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk);
			}	
			// 内部のレイアウトのパディング（左）
			if (inflater.getInner_layout_left_padding() != 0) {
				// A zero padding value leaves the inner layout's current padding untouched; the
				// reset block does not restore it.
				holder.inflaterInnerLayout.setPadding(inflater.getInner_layout_left_padding(), 0, 0, 0);
			}			
			// セルの高さ
			if (inflater.getHeight() != 0) {
				// The height is applied to the Inflater_Onetoone layout, not the row view, and 0
				// keeps its current minimum.
				holder.inflaterTitleView.setMinimumHeight(inflater.getHeight());
			}
				
			
			// タイトル			
			if (inflater.getTitle_text() != null) {
				// A non-zero size goes to setTextSize, which reads it as sp. A non-zero colour is
				// used as a colour value, not a resource id.
				holder.inflaterTitleText.setText(inflater.getTitle_text());
				holder.inflaterTitleText.setVisibility(View.VISIBLE);
				if (inflater.getTitle_text_size() != 0.0f) {
						holder.inflaterTitleText.setTextSize(inflater.getTitle_text_size());
				}
				if (inflater.getTitle_text_color() != 0) {
						holder.inflaterTitleText.setTextColor(inflater.getTitle_text_color());
				}
			
				// 文字フォント 
				switch (inflater.getTitle_text_font()) {
				// Font codes 1 to 4 pick bold, light, medium and regular. Any other code keeps the
				// typeface already set, which on a recycled row is the default restored above.
				case 1:
					holder.inflaterTitleText.setTypeface(mBold);
					break;
				case 2:
					holder.inflaterTitleText.setTypeface(mLight);
					break;
				case 3:
					holder.inflaterTitleText.setTypeface(mMedium);
					break;
				case 4:
					holder.inflaterTitleText.setTypeface(mRegular);
					break;
				default:
					break;
				}
				// Omission makes the title a single line cut with an ellipsis at the end; the
				// reset block undoes this for recycled title views.
				if (inflater.isText_omission()) {
					holder.inflaterTitleText.setSingleLine(true);
					holder.inflaterTitleText.setEllipsize(TruncateAt.END);
				}			
			}	
			// タイトル			
			if (inflater.getTitle_text_Seq() != null) {
				// This runs after the plain title, so when both are set the CharSequence variant
				// replaces the text. It sets no colour, so the colour from the previous block or
				// from the reset stays.
				holder.inflaterTitleText.setText(inflater.getTitle_text_Seq());
				holder.inflaterTitleText.setVisibility(View.VISIBLE);
				if (inflater.getTitle_text_size() != 0.0f) {
						holder.inflaterTitleText.setTextSize(inflater.getTitle_text_size());
				}
				// 文字フォント 
				switch (inflater.getTitle_text_font()) {
				case 1:
					holder.inflaterTitleText.setTypeface(mBold);
					break;
				case 2:
					holder.inflaterTitleText.setTypeface(mLight);
					break;
				case 3:
					holder.inflaterTitleText.setTypeface(mMedium);
					break;
				case 4:
					holder.inflaterTitleText.setTypeface(mRegular);
					break;
				default:
					break;
				}
				if (inflater.isText_omission()) {
					holder.inflaterTitleText.setSingleLine(true);
					holder.inflaterTitleText.setEllipsize(TruncateAt.END);
				}			
			}				
			// サマリー			
			if (inflater.getsummary_text() != null) {
				// The summary follows the title's pattern but has no omission handling.
				holder.inflaterSummaryText.setText(inflater.getsummary_text());
				holder.inflaterSummaryText.setVisibility(View.VISIBLE);
				if (inflater.getsummary_text_size() != 0.0f) {
						holder.inflaterSummaryText.setTextSize(inflater.getsummary_text_size());
				}
				if (inflater.getsummary_text_color() != 0) {
						holder.inflaterSummaryText.setTextColor(inflater.getsummary_text_color());
				}
			
				// 文字フォント 
				switch (inflater.getSummary_text_font()) {
				case 1:
					holder.inflaterSummaryText.setTypeface(mBold);
					break;
				case 2:
					holder.inflaterSummaryText.setTypeface(mLight);
					break;
				case 3:
					holder.inflaterSummaryText.setTypeface(mMedium);
					break;
				case 4:
					holder.inflaterSummaryText.setTypeface(mRegular);
					break;
				default:
					break;
				}			
			}			
			// サマリー			
			if (inflater.getsummary_text_Seq() != null) {
				// When both are present this replaces the plain summary text, again without
				// touching the colour.
				holder.inflaterSummaryText.setText(inflater.getsummary_text_Seq());
				holder.inflaterSummaryText.setVisibility(View.VISIBLE);
				if (inflater.getsummary_text_size() != 0.0f) {
						holder.inflaterSummaryText.setTextSize(inflater.getsummary_text_size());
				}
				// 文字フォント 
				switch (inflater.getSummary_text_font()) {
				case 1:
					holder.inflaterSummaryText.setTypeface(mBold);
					break;
				case 2:
					holder.inflaterSummaryText.setTypeface(mLight);
					break;
				case 3:
					holder.inflaterSummaryText.setTypeface(mMedium);
					break;
				case 4:
					holder.inflaterSummaryText.setTypeface(mRegular);
					break;
				default:
					break;
				}			
			}					
			// 通知日時
			if (inflater.getnotice_time() != null) {
				// The notice time follows the title's pattern, including ellipsis when omission is
				// on.
				holder.inflaterNoticeTime.setText(inflater.getnotice_time());
				holder.inflaterNoticeTime.setVisibility(View.VISIBLE);
				if (inflater.getNotice_time_size() != 0.0f) {
					holder.inflaterNoticeTime.setTextSize(inflater.getNotice_time_size());
				}
				if (inflater.getNotice_time_color() != 0) {
						holder.inflaterNoticeTime.setTextColor(inflater.getNotice_time_color());
				}			
				// 文字フォント 
				switch (inflater.getNotice_time_font()) {
				case 1:
					holder.inflaterNoticeTime.setTypeface(mBold);
					break;
				case 2:
					holder.inflaterNoticeTime.setTypeface(mLight);
					break;
				case 3:
					holder.inflaterNoticeTime.setTypeface(mMedium);
					break;
				case 4:
					holder.inflaterNoticeTime.setTypeface(mRegular);
					break;
				default:
					break;
				}
				if (inflater.isText_omission()) {
					holder.inflaterNoticeTime.setSingleLine(true);
					holder.inflaterNoticeTime.setEllipsize(TruncateAt.END);
				}			
			}			
			// 通知日時
			if (inflater.getNotice_time_Seq() != null) {
				// As with the title, the CharSequence time replaces the plain one and keeps
				// whatever colour was set before.
				holder.inflaterNoticeTime.setText(inflater.getNotice_time_Seq());
				holder.inflaterNoticeTime.setVisibility(View.VISIBLE);
				if (inflater.getNotice_time_size() != 0.0f) {
					holder.inflaterNoticeTime.setTextSize(inflater.getNotice_time_size());
				}
				// 文字フォント 
				switch (inflater.getNotice_time_font()) {
				case 1:
					holder.inflaterNoticeTime.setTypeface(mBold);
					break;
				case 2:
					holder.inflaterNoticeTime.setTypeface(mLight);
					break;
				case 3:
					holder.inflaterNoticeTime.setTypeface(mMedium);
					break;
				case 4:
					holder.inflaterNoticeTime.setTypeface(mRegular);
					break;
				default:
					break;
				}
				if (inflater.isText_omission()) {
					holder.inflaterNoticeTime.setSingleLine(true);
					holder.inflaterNoticeTime.setEllipsize(TruncateAt.END);
				}			
			}				
			// 新着アイコン
			if (inflater.getIs_icon_new_message() != null) {
				// The new-message, image and map icons and the right arrow are shown only when a
				// drawable is supplied. Otherwise they stay as the reset left them, hidden on
				// recycled rows.
				holder.inflaterNewIconImg.setImageDrawable(inflater.getIs_icon_new_message());
				holder.inflaterNewIconImg.setVisibility(View.VISIBLE);
			}	
			// 画像アイコン
			if (inflater.getIs_icon_image() != null) {
				holder.inflaterIsImageImg.setImageDrawable(inflater.getIs_icon_image());
				holder.inflaterIsImageImg.setVisibility(View.VISIBLE);
			}
			// マップアイコン
			if (inflater.getIs_icon_map_info() != null) {
				holder.inflaterIsMapImg.setImageDrawable(inflater.getIs_icon_map_info());
				holder.inflaterIsMapImg.setVisibility(View.VISIBLE);
			}	
			// 矢印
			if (inflater.getRight_outer_img() != null) {
				holder.inflaterRightOuterImg.setImageDrawable(inflater.getRight_outer_img());
				holder.inflaterRightOuterImg.setVisibility(View.VISIBLE);
			}
			
			// 背景色			
			if (inflater.getBack_color() > 0) {
				// This sets the same resources as the earlier chain for black, white and gray.
				// Values above 0 that match none of them keep the background chosen above.
				if (inflater.getBack_color() == R.color.black) {
					view.setBackgroundResource(R.color.black);
				}	else if(inflater.getBack_color() == R.color.white){
					view.setBackgroundResource(R.color.white);
				}	else if(inflater.getBack_color() == R.color.gray){
					view.setBackgroundResource(R.color.gray);
				}					
			}		
			
			
			// 共有リンク
			if (inflater.isSns_text()) {
				// The underlined label is built as an HTML fragment and parsed with Html.fromHtml.
				// Its colour is the resolved colour integer, concatenated into the font tag.
				Resources res = view.getContext().getResources();
				String str_html = "<font color=\"" + res.getColor(jp.ne.taldevo.framework.R.color.cornflowerblue) + "\">";				
				str_html += "<u>";	
				str_html += "メッセージを共有";
				str_html += "</u>";	
				str_html += "</font>";				
				Spanned src = Html.fromHtml(str_html);					
				holder.inflaterLinkText.setText(src);
				holder.inflaterLinkText.setVisibility(View.VISIBLE);
				// A click on the label is passed to the list as an item click at this position
				// with id -1, so parent must be a ListView or the cast throws.
				holder.inflaterLinkText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((ListView) parent).performItemClick(v, position, -1); // リストビューにアイテムがクリックされたことを通知
					}
				});
			}		

		}		
		return view;
	}

	/**
	 * The count covers every entry, including those that getView does not bind.
	 */
	@Override
	public int getCount() {
		return listDtoInflater.size();
	}

	@Override
	public Object getItem(int position) {
		return listDtoInflater.get(position);
	}

	/**
	 * The id equals the position, so ids shift when items are inserted or removed before a row.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Matches the five VIEW_TYPE constants, 0 to 4.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}
	
	/**
	 * 一括インフレータを追加します。
	 * 
	 * @param object
	 */
	public void addItem(OnetoOneDataInflater object) {
		// With a null list each of these edits is a silent no-op. None of them calls
		// notifyDataSetChanged, so the list view shows a change only after that is called.
		if (listDtoInflater != null) {
			listDtoInflater.add(object);
		}
	}
	
	/**
	 * 一括インフレータを複数追加します。
	 * 
	 * @param object
	 */
	public void addItems(ArrayList<OnetoOneDataInflater> object) {
		if (listDtoInflater != null) {
			listDtoInflater.addAll(object);
		}
	}

	/**
	 * 一括インフレータを指定位置に追加します。
	 * 
	 * @param index
	 * @param object
	 */
	public void addItem(int index, OnetoOneDataInflater object) {
		// The index follows List.add, so it must lie between 0 and the current size inclusive, or
		// an IndexOutOfBoundsException is thrown.
		if (listDtoInflater != null) {
			listDtoInflater.add(index, object);
		}
	}
	
	/**
	 * 一括インフレータを削除します。
	 * 
	 * @param position
	 */
	public void removeItem(int position) {
		// This removes by index through the int overload, shifting later items up by one.
		if (listDtoInflater != null) {
			listDtoInflater.remove(position);
		}
	}
	
	/**
	 * A null entry fails the instanceof test and counts as enabled; any other entry's own isClick
	 * decides.
	 */
	@Override
	public boolean isEnabled(int position) {
		if (listDtoInflater.get(position) instanceof OnetoOneDataInflater) {
			return listDtoInflater.get(position).isClick();
		} else {
			return true;
		}
	}
	
	/**
	 * An index past the end, or a null entry, falls through to BaseAdapter's default type 0. That
	 * equals VIEW_TYPE_HEADER, which getView leaves unbound.
	 */
	@Override
	public int getItemViewType(int position) {
		if (listDtoInflater != null && position < listDtoInflater.size()) {
			Object object = listDtoInflater.get(position);
			if (object instanceof OnetoOneDataInflater) {
				return VIEW_TYPE_CONTENT;
			} else if (object instanceof DtoHeaderInflater) {
				return VIEW_TYPE_HEADER;
			} else if (object instanceof DtoSimplelineInflater) {
				return VIEW_TYPE_DEPRECATED_SIMPLELINE;
			} else if (object instanceof DtoTwolineInflater) {
				return VIEW_TYPE_DEPRECATED_TWOLINE;
			} else if (object instanceof DtoThreelineInflater) {
				return VIEW_TYPE_DEPRECATED_THREELINE;
			}
		}
		return super.getItemViewType(position);
	}
	
	/**
	 * Caches one content row's child views. A holder is created once per inflated view and fetched
	 * from the view's tag on reuse.
	 */
	static class CommonViewHolder {
		ImageView inflaterIconSenderImg;
		LinearLayout inflaterInnerLayout;
		TextView inflaterTitleText;
		TextView inflaterSummaryText;
		TextView inflaterNoticeTime;
		ImageView inflaterNewIconImg;
		ImageView inflaterIsImageImg;
		ImageView inflaterIsMapImg;
		TextView inflaterLinkText;
		ImageView inflaterRightOuterImg;
		LinearLayout inflaterTitleView;
	}
	
	static class HeaderViewHolder {
		TextView inflaterName;
		TextView inflaterRightName;
		LinearLayout inflaterTitleView;
	}

	/**
	 * Reacts only to the Link_Text id. It builds a single DtoCommonInflater row with a Facebook
	 * icon and label, wraps it in the framework ListAdapter, and shows it as the item list of an
	 * AlertDialog that asks the user to choose a share destination.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.Link_Text){
			DtoCommonInflater inflater = new DtoCommonInflater();
			ArrayList<DtoMotherInflater> inflaters = new ArrayList<DtoMotherInflater>();
			inflater.setLeft_first_line_text("Facebookで共有");
			inflater.setLeft_first_line_text_color(R.color.black);			
			Resources resources = v.getResources();
			Drawable image01 = resources.getDrawable(R.drawable.fascebook_48px);
			inflater.setLeft_outer_img(image01);
			inflaters.add(inflater);
			Context context = v.getContext();
			ListAdapter inflaterAdapter = new ListAdapter(context, inflaters);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("共有先を選択してください");
			builder.setAdapter(inflaterAdapter, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// DEFINITION:未使用変数の為処理なし
				}
			});
			builder.show();
		}
		
	}


}
