/*
 * Lets the user pick a notification sound, plays a preview on each tap, and returns the URI of the
 * chosen sound. The list is a "default" label at index 0 followed by the titles of the system's
 * notification ringtones in cursor order. The selection lives in pos: GetListViewIndex sets it
 * from the URI passed in, row or radio taps update it, and the decision button returns
 * GetSelectedSoundUri for that title. Previews play on the music stream at a fixed volume. The
 * volume recorded in onCreate is restored when playback completes or setup throws.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.util.FontUtil;

public class IL012iSettingNoticeSoundActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MediaPlayer.OnCompletionListener {
	Typeface  typeface;
	private ListView listView;
	private RadioButtonAdapter adapter;
	
	private AudioManager audio;
	private MediaPlayer player;
	/**
	 * Music stream volume read in onCreate, before any preview changes it; the completion and
	 * error paths restore it.
	 */
	private int originalVolume;
	/**
	 * Absolute music stream volume index applied while a preview plays.
	 */
	private final int Volume = 8;
	private ArrayList<String> dialog_sound = new ArrayList<String>();
	/**
	 * Index into dialog_sound of the selected entry; getView draws the radio buttons from it.
	 */
	private int pos = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il012i_setting_notice_sound_activity);
		
		typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView title = (TextView)findViewById(R.id.TextView01);
		title.setText(getString(R.string.ttl_il_012i));
		title.setTypeface(typeface);
		TextView txtmsg = (TextView)findViewById(R.id.txtmsg);
		txtmsg.setText(getString(R.string.lbl_il_notice_sound_setting));
		txtmsg.setTypeface(typeface);
		
		//配列にセットするための通知音の文字列を取得する
		dialog_sound.add(getString(R.string.lbl_il_notice_sound_default));
		RingtoneManager manager = new RingtoneManager(getApplicationContext());
		manager.setType(RingtoneManager.TYPE_NOTIFICATION);
		Cursor cursor = manager.getCursor();
		while (cursor.moveToNext()) {
			dialog_sound.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
		}
		cursor.close();
		// Worked out before the adapter is set, so the first drawing already checks the right row.
		// A missing or unknown URI yields 0, the default entry.
		pos = GetListViewIndex(getIntent().getStringExtra("SelectedSoundUri"));
	
		// 一覧生成
		listView = (ListView)findViewById(R.id.sound_listView);
		adapter = new RadioButtonAdapter(this, R.layout.inflater_il_radio, dialog_sound);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		Button but = (Button)findViewById(R.id.Button_decision);
		but.setOnClickListener(this);
		but.setTypeface(typeface);
		
		this.audio = (AudioManager)getSystemService(AUDIO_SERVICE);
		originalVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		// The 0 passed here is the request code that onFinishWithResult tests before it adds the
		// selected URI.
		finishWithResult(RESULT_OK, 0);
	}

	@Override
	protected void onFinishWithResult(Intent intent, int requestCode) {
		//結果を渡す
		if (requestCode == 0) {
			//選択したものを親Activityに渡す
			intent.putExtra("SelectedSoundUri", GetSelectedSoundUri(dialog_sound.get(pos)));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		pos = position;
		// pos changes first, then the redraw moves the radio check to the new row.
		adapter.notifyDataSetChanged();
		listView.invalidateViews();
		// MediaPlayerの生成
		if (this.player != null) {
			// The previous player is released first, so only one preview exists at a time.
			this.player.release();
		}
		this.player = new MediaPlayer();
		try {
			//選択されたサウンドを鳴らす
			Uri sound_uri = Uri.parse(GetSelectedSoundUri(dialog_sound.get(pos)));
			player.setDataSource(getApplicationContext(), sound_uri);

			player.setAudioStreamType (AudioManager.STREAM_MUSIC);
			// 音量 指定
			this.audio.setStreamVolume(AudioManager.STREAM_MUSIC, Volume, 0);

			player.prepare ();

			player.start ();
			//鳴り終わった後のイベント用リスナーを設定(OnCompletionListener)
			player.setOnCompletionListener(this);		

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			this.audio.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
		} catch (SecurityException e) {
			e.printStackTrace();
			this.audio.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			this.audio.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
		} catch (IOException e) {
			e.printStackTrace();
			this.audio.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
		}
	}
	
	//メディアが鳴り終わったらプレイヤーを解放し音量を戻す
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Releases the player that has finished playing.
		mediaPlayer.release();

		// 音量をもとに戻す
		audio.setStreamVolume ( AudioManager.STREAM_MUSIC,
								originalVolume,
								0 );
		
	}
	
	/**
	 * 選択したサウンドのUriを作成して返す
	 * @param key_title　選択されたリストのタイトル
	 * @return Uri文字列
	 */
	private String GetSelectedSoundUri(String key_title) {
		// The default returned when no ringtone title equals key_title.
		String sound_uri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
		
		RingtoneManager manager = new RingtoneManager(getApplicationContext());
		manager.setType(RingtoneManager.TYPE_NOTIFICATION);
		Cursor cursor = manager.getCursor();
		while (cursor.moveToNext()) {
			//選択されたタイトルと一致するかチェック
			if (key_title.equals(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX))) {
				//作成したUriを戻り値にセットする
				Uri uri = Uri.parse(cursor.getString(RingtoneManager.URI_COLUMN_INDEX));
				// The row's collection URI with its id appended, the same form GetListViewIndex
				// builds for comparison.
				sound_uri = ContentUris.withAppendedId(uri, cursor.getLong(RingtoneManager.ID_COLUMN_INDEX)).toString();
			}
		}
		cursor.close();
		
		return sound_uri;
	}
	
	/**
	 * Sound一覧の選択位置を取得する
	 * @param CurrentSoundUri　現在の選択されているUri
	 * @return Sound一覧内の位置
	 */
	private int GetListViewIndex(String CurrentSoundUri) {
		// Stays empty when no ringtone URI matches, and the method then falls back to index 0.
		String current_sound = "";
		
		RingtoneManager manager = new RingtoneManager(getApplicationContext());
		manager.setType(RingtoneManager.TYPE_NOTIFICATION);
		Cursor cursor = manager.getCursor();
		while (cursor.moveToNext()) {
			//Uri編集
			Uri uri = Uri.parse(cursor.getString(RingtoneManager.URI_COLUMN_INDEX));
			String sound_uri = ContentUris.withAppendedId(uri, cursor.getLong(RingtoneManager.ID_COLUMN_INDEX)).toString();
			//選択されたUriと一致したらそのタイトルを取得する
			if(sound_uri.equals(CurrentSoundUri)){
				current_sound = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
				break;
			}
		}
		cursor.close();
		// Maps the found title back to its list index. When titles repeat, the first one wins,
		// which may differ from the row GetSelectedSoundUri would pick.
		for (int i = 0; i < dialog_sound.size(); i++) {
			if (current_sound.equals(dialog_sound.get(i))) {
				return i;
			}
		}
		return 0;
	}

	
	/**
	 * ラジオボックスを割り当てたアダプタ
	 *
	 */
	public class RadioButtonAdapter extends ArrayAdapter<String> {
		private LayoutInflater layoutInflater = null;
		private ArrayList<String> listMap;
		
		public RadioButtonAdapter(Context context, int textViewResourceId,
				ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			this.listMap = objects;
			this.layoutInflater =
				(LayoutInflater)context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE
				);
		}
		
		@Override
		public View getView(final int posi, View convertView, final ViewGroup viewgroup) {
			View view = convertView;
			if (view == null) {
				view = layoutInflater.inflate(R.layout.inflater_il_radio, null);
			}
			
			//ラジオボタンの背景設定
			view.setBackgroundDrawable(getResources().getDrawable(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk));

			TextView title = (TextView)view.findViewById(R.id.title);
			title.setText(listMap.get(posi));
			title.setTypeface(typeface);
	    	final RadioButton rb = (RadioButton)view.findViewById(R.id.radioButton);
	    	
	    	// The check is set explicitly both ways, because a recycled row may still be checked
	    	// from an earlier position.
	    	if (posi == pos) {
	    		rb.setChecked(true);
	    	} else {
	    		rb.setChecked(false);
	    	}
	    	
	    	rb.setOnClickListener(new View.OnClickListener() {
	    		@Override
	 		    public void onClick(View v) {
		    		if (pos != posi) {
		    			pos = posi;
		    		}
		    		((ListView)viewgroup).performItemClick(v, posi, 0);

	    		};
			});
	    	
			return view;
		}
	}
}
