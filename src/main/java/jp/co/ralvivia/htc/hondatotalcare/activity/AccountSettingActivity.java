/*
 * Lists the car in use and the user's other cars, then lets the user switch to another car or
 * delete one. For new-ID accounts, a PersonCarDownloader fetch fills LocalData's car list first,
 * and its result arrives in receiveEvent. Other accounts build the screen at once. setView builds
 * both lists and may start a car image download, whose result also returns through receiveEvent
 * and calls setView again. Confirming a switch clears cached images and preference stores, then
 * restarts the top activity. The static flags and the static apiPersonCar are shared across
 * instances and decide in onResume whether to fetch again.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.UserPhotoDownloaderManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConfigPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConnectedPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.MyPagePref;
import jp.co.ralvivia.htc.hondatotalcare.repository.SharedPref;
import jp.co.ralvivia.htc.hondatotalcare.util.MyCarImageCache;
import jp.ne.taldevo.framework.api.TaldevoMyCarImageDownloader;
import jp.ne.taldevo.framework.api.PersonCarDownloader;
import jp.ne.taldevo.framework.api.UserPhotoDownloader;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.AccountUtil;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.adapter.ListAdapterAccount;
import jp.ne.taldevo.framework.ui.adapter.ListAdapterAttribute;
import jp.ne.taldevo.framework.ui.inflater.DtoAccountListInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

public class AccountSettingActivity extends BaseNormalMsgActivity implements
		ManagerListenerIF {

	/**
	 * Ids of the two long-press menu rows: the dialog click listener acts only on CELL_ID_DEL, and
	 * the cancel row just closes the dialog.
	 */
	private static final int CELL_ID_DEL = 1;
	private static final int CELL_ID_CANCEL = 2;

	private static final String PARAM_PURPOSE = "1";

	static final int RESULT_SET_OWN = 2;

	public static String newProductOwnId;


	/**
	 * Values stored as each row's cellId. The item click handler acts only on CAR_CHANGE and
	 * OLD_CAR, the in-use header row is tagged ID_USING, and long-press skips OLD_CAR rows.
	 */
	static class Action {
		public static final int ID_CHANGE = 0;
		public static final int ID_USING = -1;
		public static final int ID_ADD = 1;
		public static final int CAR_CHANGE = 2;
		public static final int CAR_ADD = 3;
		public static final int OLD_CAR = 4;
	}

	private ArrayList<DtoMotherInflater> list = null;
	private ArrayList<DtoMotherInflater> headerList = null;
	private String changeUserId = null;
	private String deleteUserId = null;
	private UserPhotoDownloaderManager userPhotoDownloader = null;
	TaldevoMyCarImageDownloader defaultImgDownloader = null;

	private ListAdapterAttribute adapter;

	/**
	 * When true, the next onResume drops the current fetch state and fetches the car list again.
	 */
	static boolean reloadFlg = false;
	/**
	 * True once the car list is loaded, or when no fetch is needed; onResume starts a fetch only
	 * while it is false.
	 */
	static boolean isPersonCar = false;
	/**
	 * The in-flight car list request; it is static, so onCreate and onPause reset it to keep one
	 * instance's request from leaking into another.
	 */
	static PersonCarDownloader apiPersonCar = null;
	/**
	 * Limits image downloads to one per resume, since each download result calls setView again;
	 * onResume resets it.
	 */
	static boolean isCarImg = false;
	/**
	 * When isAddOwn is still set after a successful fetch, the screen switches to the added car;
	 * addOwn is matched against each car's getOldId to pick which one.
	 */
	private boolean isAddOwn = false;
	private String addOwn = "";

	protected ProgressBlockerLayout blocker;
	/**
	 * Records the tapped row when the delete confirmation opens.
	 */
	private int deleteListPosition;

	/*----------------------------------------------------------------------*/
	/* Activity life cycle */
	/*----------------------------------------------------------------------*/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.account_setting_activity);

		apiPersonCar = null;

		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

		TextView headerAccountTextView = findViewById(R.id.TextView01);
		headerAccountTextView.setTypeface(typeface);

		// New-ID accounts get a different header title.
		if (LocalData.getInstance().isNewId()) {
			headerAccountTextView.setText(getString(R.string.lbl_il_account_car_setting));
		}

		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		// The screen starts unlocked; startApiPersonCar sets the lock and receiveEvent clears it.
		blocker.clearLock();

		isPersonCar = false;
		// New-ID accounts need the server's car list before the lists can be built. Other accounts
		// build now, with isPersonCar set so that onResume does not fetch.
		if (LocalData.getInstance().isNewId()) {
			startApiPersonCar();
		} else {
			isPersonCar = true;
			setView();
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Cancels a pending request so its result never reaches a paused screen. Nulling the
		// reference lets onResume start a fresh fetch if the list has not arrived yet.
		if(apiPersonCar != null) {
			if(apiPersonCar.isConnecting()) {
				apiPersonCar.cancel();
			}
		}
		apiPersonCar = null;
	}

	@Override
	protected void onResume() {
		super.onResume();


		if(reloadFlg) {
			reloadFlg = false;
			isPersonCar = false;
			apiPersonCar = null;
		}
		// Clearing the guard lets setView try the image download again in this resume.
		isCarImg = false;

		// Starts a fetch only when the list is missing and no request is running. After onCreate
		// has already started one, apiPersonCar is non-null, so no duplicate request is made.
		if(!isPersonCar) {
			if(apiPersonCar == null) {
				startApiPersonCar();
			}
		}
	}

	private void startApiPersonCar() {
		//ローディング画像表示
		blocker.setLock(getString(R.string.msg_il_049));
		
		//通信をはじめる
		apiPersonCar = new PersonCarDownloader(this);
		// Asks for detailed output; the reply comes to receiveEvent, which stores the list and
		// clears the loading lock.
		apiPersonCar
				.setOutputMode(PersonCarDownloader.personCarOutputMode.personCarOutputModeDetails);
		apiPersonCar.addManagerListener(this);
		apiPersonCar.start();
	}

	private void setView() {
		//自車の写真を取得
		if(AccountData.getInstance().getAccountImage(this) == null && ((isCarImg) ? false : true)) {
			isCarImg = true;
			startMyCarImgDownload();
		}
		// The new-ID flag doubles as isUsedCar, choosing the header label and the past-owner
		// suffix.
		createHeaderList(R.id.hdr_list, LocalData.getInstance().isNewId());
		createList(R.id.dtl_list);
		entryViewListener();
	}

	//ヘッダーリスト
	protected void createHeaderList(int addId, boolean isUsedCar) {

		String carNameStr = LocalData.getInstance().getMyCarInfoData()
				.getCarName();

		if (isUsedCar) {
			// A validity of "0" on the active car appends the past-owner label to its name.
			if ("0".equals(LocalData.getInstance().getActivePersonCarList()
					.getValidity())) {
				carNameStr = carNameStr
						+ getResources().getString(
								R.string.lbl_il_past_owner_car);
			}
		}

		String carNicknameStr = LocalData.getInstance().getMyCarInfoData()
				.getCarNickname();
		String loginIdStr = SharedData.getInstance().getLoginId();

		headerList = new ArrayList<DtoMotherInflater>();
		if(isUsedCar) {
			headerList.add(createHeader(getString(R.string.lbl_using_connected_car)));
		} else {
			headerList.add(createHeader(getString(R.string.lbl_using_car)));
		}
		
		//使用中のID
		Bitmap carImage = getCarImage();
		headerList.add(createUsingInflater(carImage, loginIdStr, carNameStr, carNicknameStr));

		//ヘッダーリスト表示
		ListAdapterAccount listAdapter = new ListAdapterAccount(this, headerList);
		ListView headerListView = (ListView) findViewById(addId);
		headerListView.setAdapter(listAdapter);

	}

	//ヘッダー生成
	protected DtoHeaderInflater createHeader(int strId) {
		String name = getString(strId);
		return createHeader(name);
	}
	
	/**
	 * Gives every section header the same background, text colour and font setting.
	 */
	public DtoHeaderInflater createHeader(String name) {
		DtoHeaderInflater header = new DtoHeaderInflater();
		header.setName(name);
		header.setBackGroundColor(getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_header_background));
		header.setNameTextColor(getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		header.setName_font(4);

		return header;
	}

	//リストの作成
	protected void createList(int addId) {

		//リスト
		list = new ArrayList<DtoMotherInflater>();
		
		//未使用車
		String headStr = "";
		// The label of the section for the other cars depends on the account type.
		if(LocalData.getInstance().isNewId()) {
			headStr = getString(R.string.lbl_other_connected_cars);
		} else {
			headStr = getString(R.string.lbl_other_cars);
		}
		list.add(createHeader(headStr));

		//保有車リスト
		if(LocalData.getInstance().isNewId()) {
			setConnectedList(LocalData.getInstance().getProductOwnId());
		}

		adapter = new ListAdapterAttribute(this, list);

		//画面に表示する。
		ListView listview = (ListView)findViewById( addId );
		listview.setAdapter(adapter);
		registerForContextMenu(listview);

	}

	/**
	 * Builds a long-press menu row; its cellId is what the dialog click listener switches on.
	 */
	private DtoCommonInflater createCell(String name, int id) {
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(name);
		cell.setLeft_first_line_text_color(Color.BLACK);
		cell.setCellId(id);
		return cell;
	}
	

	/**
	 * Long-press menu state: the long-press handler sets it, and the dialog click listener reads
	 * it and then resets it.
	 */
	ListAdapter mContextMenuListAdapter = null;
	Dialog mContextMenuDialog = null;
	int mSelectedPosition = -1;
	String mSelectedUserId = null;

    private DialogInterface.OnClickListener createDialogClickListener() {
        // which indexes the menu adapter. A row that is not a DtoCommonInflater returns early,
        // without dismissing the dialog or resetting the state.
        return (dialog, which) -> {
            if (mContextMenuListAdapter == null)
            {
                return;
            }
            if (!(mContextMenuListAdapter.getItem(which) instanceof DtoCommonInflater))
            {
                return;
            }
            DtoCommonInflater data = (DtoCommonInflater)mContextMenuListAdapter.getItem(which);
            switch (data.getCellId())
            {
                // Delete opens a confirmation dialog, then falls into default, which only breaks;
                // cancel goes straight to default.
                case CELL_ID_DEL:
                {
                    deleteListItem(mSelectedPosition, mSelectedUserId);
                }
                default:
                {
                    break;
                }
            }

            // Dismissing the dialog and resetting the state lets the next long-press start clean.
            if (mContextMenuDialog != null)
            {
                mContextMenuDialog.dismiss();
            }

            mContextMenuListAdapter = null;
            mContextMenuDialog = null;
            mSelectedPosition = -1;
            mSelectedUserId = null;
        };
    }

	/**
	 * The confirm lambda reads deleteUserId, not this parameter, so the field must be set before
	 * the dialog is shown.
	 */
	private void deleteListItem(int id, String userId) {
		deleteUserId = userId;
	    deleteListPosition = id;
		Dialog dlg = createDeleteCarAlertDialog(userId);
        dlg.show();
    }

	/**
	 * Falls back to the bundled no_image drawable when no account image is saved.
	 */
	private Bitmap getCarImage() {
		Bitmap carImage;
		//車の画像を取得
		if(AccountData.getInstance().getAccountImage(this) == null) {
			carImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.no_image);
		} else {
			carImage = AccountData.getInstance().getAccountImage(this);
		}
		return carImage;
	}
	
	//使用中
	private DtoAccountListInflater createUsingInflater(Bitmap carImage,
			String loginIdStr, String carNameStr, String carNicknameStr) {
		// The in-use row is not clickable and is tagged ID_USING, so tapping it does nothing.
		DtoAccountListInflater inflater = AccountUtil.createUsingInflater(this,
				carImage, carNameStr, carNicknameStr);
		inflater.setCellId(Action.ID_USING);
		inflater.setKeyId(loginIdStr);
		inflater.setClick(false);
		inflater.setBack_color(jp.ne.taldevo.framework.R.color.base_inflater_body_background);
		inflater.setLeft_first_line_text_color(getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		inflater.setLeft_first_line_text_font(3);
		inflater.setLeft_second_line_text_color(getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		inflater.setLeft_second_line_text_font(3);

		return inflater;
	}
	
	//保有車
	private DtoAccountListInflater createHaveInflaterCar(String userId,
			String carNameStr, String carNicknameStr, String validity) {
		// A validity of "0" marks a past car: it is tagged OLD_CAR and labelled, so it can be
		// tapped to switch to but offers no delete menu. Any other validity gives CAR_CHANGE.
		int cellId = 0;
		String name = carNameStr;
		if("0".equals(validity)) {
			cellId = Action.OLD_CAR;
			name =carNameStr + getResources().getString(R.string.lbl_il_past_owner_car);
		} else {
			cellId = Action.CAR_CHANGE;
		}
		DtoAccountListInflater inflater = AccountUtil.createHaveInflater(
				name, carNicknameStr);
		inflater.setCellId(cellId);
		inflater.setLeft_first_line_text_color(getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		inflater.setLeft_first_line_text_font(3);
		inflater.setLeft_second_line_text_color(getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		inflater.setLeft_second_line_text_font(3);
		inflater.setKeyId(userId);
		inflater.setText_omission(true);
		return inflater;
	}

	/**
	 * Adds one row for each car except the active one and any with a null id. Example: with cars
	 * A, B, C and B active, rows A and C are added after the header.
	 */
	private void setConnectedList(String userId) {
		for (PersonCarInfo info : LocalData.getInstance().getPersonCarList()) {
			if (info.getProductOwnId() != null
					&& !info.getProductOwnId().equals(userId)) {
				list.add(createHaveInflaterCar(info.getProductOwnId(), info
						.getCarName(), info.getCarNickname(), info
						.getValidity()));
			}
		}
	}

    private void entryViewListener() {
        ListView lv = (ListView) findViewById(R.id.dtl_list);
        // Only car rows tagged CAR_CHANGE or OLD_CAR open the switch confirmation; header and
        // other rows are ignored.
        lv.setOnItemClickListener((parent, view, position, id) -> {
			ListView listView = (ListView) parent;
			ListAdapter adapter = (ListAdapter) listView.getAdapter();
			Object motherInflater = adapter.getItem(position);

			if (motherInflater instanceof DtoAccountListInflater) {
				DtoAccountListInflater inflater = (DtoAccountListInflater) motherInflater;

				int actionId = inflater.getCellId();
				String userId = inflater.getKeyId();

				switch (actionId) {
					case Action.CAR_CHANGE:
                    case Action.OLD_CAR: {
						changeCar(userId);
						break;
					}
					default: {
						break;
					}
				}
			}
        });

        lv.setOnItemLongClickListener((parent, view, position, id) -> {
				// Swallows long-presses while a menu is already showing, so the menu state is not
				// overwritten.
				if(mContextMenuDialog != null && mContextMenuDialog.isShowing()) {
					return true;
				}
				ArrayList<DtoMotherInflater> list = new ArrayList<>();
				mSelectedPosition = position;
                // Returning true consumes the long-press, so header and OLD_CAR rows get neither a
                // menu nor an item click.
                if (!(lv.getItemAtPosition(position) instanceof DtoAccountListInflater)) return true;
                DtoAccountListInflater inflater = (DtoAccountListInflater) lv.getItemAtPosition(position);
                if (inflater.getCellId() == Action.OLD_CAR) return true;
				mSelectedUserId = inflater.getKeyId();
				DtoCommonInflater cell = createCell(getString(R.string.menu_delete), CELL_ID_DEL);
				list.add(cell);
				DtoCommonInflater cancel = createCell(getString(R.string.btn_il_cancel), CELL_ID_CANCEL);
				list.add(cancel);
				mContextMenuListAdapter = new ListAdapter(AccountSettingActivity.this, list);
				// The dialog title shows the row's name and nickname on two lines.
				mContextMenuDialog = DialogBuilder.createCustomAdapterDialog(
						AccountSettingActivity.this, inflater.getLeft_first_line_text() + "\n" + inflater.getLeft_second_line_text(),
						mContextMenuListAdapter, createDialogClickListener());
				mContextMenuDialog.show();
                return true;
        });
	}

	/**
	 * 車の切り替え
	 * @param userId
	 */
	private void changeCar(String userId) {
		// The confirm lambda in createChangeCarAlertDialog reads changeUserId, so it is stored
		// before the dialog is built.
		changeUserId = userId;
		Dialog dlg = createChangeCarAlertDialog(userId);
		dlg.show();
	}
	
	@Override
	public void receiveEvent(ManagerIF manager) {
		// API File Download
		if (manager instanceof UserPhotoDownloader) {
			UserPhotoDownloader api = (UserPhotoDownloader) manager;
			if(api.getApiResultCode() == 0 && api.getUserPhoto() != null) {
				((TaldevoLincApplication)getApplication()).setUserPhoto(api.getUserPhoto());
				Bitmap imgData = (Bitmap) api.getUserPhoto().get(LocalData.getInstance().getMyCarInfoData().getImageId().toString());
				AccountData.getInstance().setAccountImage(imgData);
				AccountData.getInstance().flush(this);
			}
			setView();
			return;
		}

		// TaldevoMyCarImageDownloader
		if (manager instanceof TaldevoMyCarImageDownloader) {
			TaldevoMyCarImageDownloader api = (TaldevoMyCarImageDownloader)manager;
			if(api.getApiResultCode() == 0) {
				Bitmap bitmap = api.getMyCarImage();
				((TaldevoLincApplication)getApplication()).setDefaultImage(bitmap);
				AccountData.getInstance().setAccountImage(bitmap);
				AccountData.getInstance().flush(this);
			}
			setView();
			return;
		}

		super.receiveEvent(manager);
		// Car list results are handled only when the inherited isChk flag is true after the base
		// class has processed the event.
		if(isChk) {
			if (manager instanceof PersonCarDownloader) {
				isPersonCar = true;
				PersonCarDownloader apiPersonCar = (PersonCarDownloader) manager;
				if (apiPersonCar.getApiResultCode() == 0) {
					// A returned list no larger than the stored one means no car was added, so the
					// automatic switch is cancelled. Example: with 2 stored, 2 returned clears
					// isAddOwn, while 3 returned keeps it.
					if(apiPersonCar.getPersonCarList().size() <= LocalData.getInstance().getPersonCarList().size()) {
						isAddOwn = false;
					}
					LocalData.getInstance().setPersonCarList(apiPersonCar.getPersonCarList());
					setView();
					//車の追加 アカウント切り替え
					if(isAddOwn) {
						// Defaults to the first car. If addOwn is set, the last car whose getOldId
						// equals it is chosen instead.
						String productOwnId = apiPersonCar.getPersonCarList().get(0).getProductOwnId();
						if(addOwn != null && !"".equals(addOwn)) {
							for(int i = 0; i < apiPersonCar.getPersonCarList().size(); i++) {
								if(addOwn.equals(apiPersonCar.getPersonCarList().get(i).getOldId())) {
									productOwnId = apiPersonCar.getPersonCarList().get(i).getProductOwnId();
								}
							}
						}
						changeCar(productOwnId);
						isAddOwn = false;
					}
					addOwn = "";
				} else if (apiPersonCar.getApiResultCode() == -3) {
					Dialog dialog = CommonDialog
							.showInternetErrorDialog(this,
									CommonDialog.createFinishListener(this));
					dialog.show();
				} else {
					Dialog dialog = CommonDialog.showLoadErrorDialog(this,
							CommonDialog.createFinishListener(this));
					dialog.show();
				}
				// ローディング画像消す
				blocker.clearLock();
				return;
			}
		}
	}

	/**
	 * Clears the saved and cached car images and several preference stores, so that after restart
	 * nothing from the previous car is reused.
	 */
	protected void setAccountImageNull() {
		AccountData.getInstance().setAccountImage(null);
		((TaldevoLincApplication)getApplication()).setDefaultImage(null);
		((TaldevoLincApplication)getApplication()).setUserPhoto(null);
		AccountData.getInstance().flush(this);
		ConnectedPref.INSTANCE.clear();
		new ConfigPref(this.getApplicationContext()).clearAll();
		MyPagePref.INSTANCE.clear();
		SharedPref.INSTANCE.clear();
		MyCarImageCache.Companion.removeAll();
	}

	/**
	 * Flushes LocalData so the newly chosen product own id is saved before the top activity is
	 * launched as a new task and this screen finishes.
	 */
	private void restart() {
		LocalData.getInstance().flush(this);
		Intent intent = new Intent(AccountSettingActivity.this,
				IL004TopActivity.class);
		((TaldevoLincApplication) getApplication())
				.createIntentForAppExceptOptionWithAuth(intent,
						"openApp", null,
						"jp.co.ralvivia.htc.hondatotalcare");
		intent.putExtra("activity_finish", true);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		startActivity(intent);
		finish();
	}
	
	private Dialog createChangeCarAlertDialog(String userId) {
		String mainMsg = null;
		// Uses the name of the matching car in the message; if no car matches, mainMsg stays null.
		for (PersonCarInfo info : LocalData.getInstance().getPersonCarList()) {
			if (info.getProductOwnId() != null
					&& info.getProductOwnId().equals(userId)) {
				mainMsg = String.format(getString(R.string.msg_car_change_alert), info.getCarName());
			}
		}
		
		// Confirming sets the chosen id in both LocalData and BaseApiManager, clears caches and
		// restarts; cancelling does nothing.
		Dialog dialog = DialogBuilder.createConfirmAlertDialog(
				AccountSettingActivity.this, "", 
				mainMsg,
				getString(R.string.btn_il_change), getString(R.string.btn_il_cancel),
				(dialogInterface, i) -> {
					// 車の切り替え
					LocalData.getInstance().setProductOwnId(changeUserId);
					BaseApiManager.setProductOwnId(changeUserId);
					// 車のイメージ画像を削除
					setAccountImageNull();
					restart();
				},
				(dialogInterface, i) -> {
					//NON
				});
		return dialog;
	}

	private Dialog createDeleteCarAlertDialog(String userId) {
		String mainMsg = null;
		for (PersonCarInfo info : LocalData.getInstance().getPersonCarList()) {
			if (info.getProductOwnId() != null
					&& info.getProductOwnId().equals(userId)) {
				mainMsg = String.format(getString(R.string.msg_account_delete_car_alert), info.getCarName());
			}
		}
		// Confirming opens DeleteCarWebActivity with the stored id as product_own_id. This screen
		// stays open, and cancelling does nothing.
		Dialog dialog = DialogBuilder.createConfirmAlertDialog(
				AccountSettingActivity.this, "", 
				mainMsg,
				getString(R.string.btn_il_delete), getString(R.string.btn_il_cancel),
				(dialogInterface, i) -> {
					// 車の削除
					Intent intent = new Intent(getApplication(), DeleteCarWebActivity.class);
					intent.putExtra("product_own_id", deleteUserId);
					startActivity(intent);
				},
				(dialogInterface, i) -> {
					//NON
				});
		return dialog;
	}

	public void startMyCarImgDownload() {
		LocalData localData = LocalData.getInstance();

		// When the car has an image id, the user photo is downloaded unless the application's map
		// already holds it. Otherwise the default image is downloaded if the application has none.
		// If neither download is needed, no request starts.
		if (localData.getMyCarInfoData() != null
				&& localData.getMyCarInfoData().getImageId() != null) {

			String imgageId = localData.getMyCarInfoData().getImageId()
					.toString();

			HashMap<String, Bitmap> map = ((TaldevoLincApplication) getApplication()).getUserPhoto();
			if(map == null || map.get(imgageId) == null) {
				startUserPhotoDownloader(imgageId);
			}
		} else if(((TaldevoLincApplication)getApplication()).getDefaultImage() == null) {
			startDefaultImageDownloader();
		}
	}

	public void startUserPhotoDownloader(String imageId) {
		userPhotoDownloader = new UserPhotoDownloaderManager();

		// The result is handled by the UserPhotoDownloader branch of receiveEvent.
		userPhotoDownloader.start(this, this, PARAM_PURPOSE, imageId, null);
	} 

	public void startDefaultImageDownloader() {
		LocalData localData = LocalData.getInstance();

		// Fetches the image at getPicUrl2 of the current car info, with this activity as the
		// listener that receives the result.
		defaultImgDownloader = new TaldevoMyCarImageDownloader(
				AccountSettingActivity.this);
		defaultImgDownloader.addManagerListener(this);
		defaultImgDownloader.setImageGetUri(localData.getMyCarInfoData()
				.getPicUrl2());

		defaultImgDownloader.start();
	}


}
