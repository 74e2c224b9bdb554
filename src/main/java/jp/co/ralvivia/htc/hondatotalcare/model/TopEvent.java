/*
 * Decides what the top screen does after it appears: it checks the terms re-agreement state and
 * then either shows a re-agreement alert or syncs maintenance reservations for the active car. The
 * terms list is taken from ReAgreementTermsPref or, when that is null, fetched through
 * ReAgreementTermsUseCase. Both paths end in termsConsInfoAnalysis, which may call
 * startMaintenanceReservation. That method fetches the car's reservations, updates the maintenance
 * badge and hands calendar syncing to MaintenanceReservationModel, which is kept in a field for
 * the listener and for getMaintenanceReservationModel. switchSelectedCar stores the new car id,
 * clears account data and caches, and relaunches the app from the splash activity.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.AccountSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL001SplashActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.api.Callback;
import jp.co.ralvivia.htc.hondatotalcare.api.MaintenanceReservedApi;
import jp.co.ralvivia.htc.hondatotalcare.bean.MainteReservedInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.ExistUntilUninstallData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MaintenanceReservationModel;
import jp.co.ralvivia.htc.hondatotalcare.layout.TopLayout;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConfigPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConnectedPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.MyPagePref;
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.SharedPref;
import jp.co.ralvivia.htc.hondatotalcare.util.MyCarImageCache;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.ui.DialogBuilder;

public class TopEvent extends BaseModel {

    /**
     * Top activity used as the context for API calls and alerts, as the badge target and as the
     * starter of new activities.
     */
    private IL004TopActivity act;
    private TopLayout layout;
    /**
     * Singleton holding the active car (validity, model code, frame number) and the stored
     * maintenance response.
     */
    LocalData data = LocalData.getInstance();
    /**
     * Persistent store for calendar events saved while offline and for events already registered,
     * keyed by frame number.
     */
    ExistUntilUninstallData existUntilUninstallData = ExistUntilUninstallData.Companion.getInstance();
    /**
     * Stays null until execCalendarEvent handles a reservation-list reply, and is replaced on each
     * later reply.
     */
    MaintenanceReservationModel maintenanceReservationModel = null;

    /**
     * Identifier passed to the re-agreement use case for this screen.
     */
    private final static String FUNC_ID = "Top";
    private static final String PARAM_PURPOSE = "1";

    public TopEvent(IL004TopActivity act, TopLayout layout) {
        super(act);
        this.act = act;
        this.layout = layout;
    }

    /**
     * 再同意APIのレスポンスチェック
     */
    public void getReAgreementTermsExecutionCheck(boolean isReturnBackground, boolean onReturnedRightAfterCalendarPermission) {
        List<ReAgreementTermsPref.TermsConsInfo> termsConsInfoList = ReAgreementTermsPref.INSTANCE.getTermsConsInfoList();

        // A null cached list leads to a network fetch, unless the suspending flag is set; a
        // non-null list is analysed at once without a request.
        if (ReAgreementTermsPref.INSTANCE.getTermsConsInfoList() == null) {
            // 再同意API呼び出し中断中フラグがtrueの場合
            if (ReAgreementTermsPref.INSTANCE.getTermsAgreementApiSuspendingFlag()) {
                // Either flag being true means the screen is being re-entered (from background or
                // right after the calendar permission prompt), so the reservation sync is skipped.
                if (!isReturnBackground && !onReturnedRightAfterCalendarPermission) {
                    startMaintenanceReservation();
                }
                return;
            }
            // On success the fetched list goes through the same analysis with the same flags. On
            // failure the re-agreement check is dropped and only the reservation sync may run.
            ReAgreementTermsUseCase.INSTANCE.getTermsAgreement(FUNC_ID, act, new ReAgreementTermsUseCase.GetTermsAgreementCallback() {
                @Override
                public void onSuccess(List<ReAgreementTermsPref.TermsConsInfo> termsConsInfoList) {
                    termsConsInfoAnalysis(termsConsInfoList, isReturnBackground, onReturnedRightAfterCalendarPermission);
                }
                @Override
                public void onFailure(String errorMessage) {
                    // 通信失敗の場合、メンテナンス予約を行う
                    if (!isReturnBackground && !onReturnedRightAfterCalendarPermission) {
                        startMaintenanceReservation();
                    }
                }
            });
        } else {
            termsConsInfoAnalysis(termsConsInfoList == null ? Collections.emptyList() : termsConsInfoList, isReturnBackground, onReturnedRightAfterCalendarPermission);
            return;
        }
    }

    /**
     * Sets one flag per consent class found, then acts on the strongest: REQUIRED before OPTIONAL
     * before DEEMED. For example, a list with one OPTIONAL and one DEEMED entry takes the OPTIONAL
     * branch, and an empty list reaches the last branch.
     */
    private void termsConsInfoAnalysis(List<ReAgreementTermsPref.TermsConsInfo> termsConsInfoList, boolean isReturnBackground, boolean onReturnedRightAfterCalendarPermission) {
        boolean isDeemed = false;
        boolean isRequired = false;
        boolean isOptional = false;

        for (ReAgreementTermsPref.TermsConsInfo termsConsInfo : termsConsInfoList) {
            if (termsConsInfo.getReConsCls() == ReAgreementTermsPref.ReConsCls.REQUIRED) {
                isRequired = true;
            } else if (termsConsInfo.getReConsCls() == ReAgreementTermsPref.ReConsCls.OPTIONAL) {
                isOptional = true;
            } else if (termsConsInfo.getReConsCls() == ReAgreementTermsPref.ReConsCls.DEEMED) {
                isDeemed = true;
            }
        }

        if (isRequired) {
            // A required re-agreement always shows the alert; no reservation sync starts from
            // here.
            act.showReAgreementAlert(ReAgreementTermsPref.ReConsCls.REQUIRED);
        } else if (isOptional) {
            // List.equals compares element by element in order, so the alert is skipped only when
            // the list matches the stored later-consent list exactly. In that case the sync runs
            // even when the background or permission flags are set.
            if (termsConsInfoList.equals(ReAgreementTermsPref.INSTANCE.getLaterConsentTermsList())) {
                startMaintenanceReservation();
            } else {
                act.showReAgreementAlert(ReAgreementTermsPref.ReConsCls.OPTIONAL);
            }
        } else if (isDeemed) {
            if (termsConsInfoList.equals(ReAgreementTermsPref.INSTANCE.getLaterConsentTermsList())) {
                startMaintenanceReservation();
            } else {
                act.showReAgreementAlert(ReAgreementTermsPref.ReConsCls.DEEMED);
            }
        } else {
            // Only this no-re-agreement branch honours the two re-entry flags.
            if (!isReturnBackground && !onReturnedRightAfterCalendarPermission) {
                startMaintenanceReservation();
            }
        }
    }

    public MaintenanceReservationModel getMaintenanceReservationModel() {
        return maintenanceReservationModel;
    }

    /**
     * オフライン時に一時保存したデータをカレンダーにイベント登録する
     */
    public void startMaintenanceReservation() {
        // A validity of "0" skips the whole sync and leaves the badge unchanged.
        if (!("0".equals(LocalData.getInstance().getActivePersonCarList().getValidity()))) {

            // Both the model code and the frame number are needed; the frame number is also the
            // key for the per-car event map.
            if (data.getActivePersonCarList().getCarKatasiki() != null && data.getActivePersonCarList().getFrameNumber() != null) {
                String frameNumber = data.getActivePersonCarList().getFrameNumber();
                MaintenanceReservedApi maintenanceReservedApi = new MaintenanceReservedApi(data.getActivePersonCarList().getCarKatasiki(), frameNumber, act);
                maintenanceReservedApi.post(new Callback<MaintenanceReservedApi.MaintenanceReservedResponse>() {
                    @Override
                    public void onSuccess(MaintenanceReservedApi.MaintenanceReservedResponse returns) {

                        execCalendarEvent(frameNumber, returns);

                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        //失敗したらローカルのデータをもとにバッジ表示制御する
                        Map<String, List<MaintenanceCalendarEvent>> maintenanceEventsPerCar = existUntilUninstallData.getMaintenanceEventsPerCar();
                        // When the request fails, the badge is shown only if this car already has
                        // stored calendar events. A missing list and an empty list both hide it.
                        if (maintenanceEventsPerCar.get(frameNumber) != null) {
                            act.showMaintenanceBadge(!maintenanceEventsPerCar.get(frameNumber).isEmpty());
                        } else {
                            act.showMaintenanceBadge(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * カレンダーイベント登録
     */
    private void execCalendarEvent(String frameNumber, MaintenanceReservedApi.MaintenanceReservedResponse returns) {
        //予約一覧APIの結果でイベント登録する
        maintenanceReservationModel = new MaintenanceReservationModel(act, frameNumber, act.getContentResolver(), returns.getReservedInfoList(), setMaintenanceReservationListener());

        LocalData instance = LocalData.getInstance();
        // "0000" syncs the calendar from the returned list, "0002" hides the badge and deletes
        // this car's stored events, and any other code sets the badge from local data as a failed
        // request does.
        switch (returns.getReturnCode()) {
            case "0000":
                // オンラインで限定のステータスが存在するか
                boolean isExistStatus = false;
                // The loop stops at the first reservation with status "2" or "3". For example,
                // statuses ["1","3","2"] set the flag on the second entry.
                for (MainteReservedInfo maintenanceReservation : returns.getReservedInfoList()) {
                    if (maintenanceReservation.getReserveMain().getReserveStatus().equals("2") ||
                            maintenanceReservation.getReserveMain().getReserveStatus().equals("3")) {
                        isExistStatus = true;
                        break;
                    }
                }

                // バッジ表示制御
                act.showMaintenanceBadge(isExistStatus);

                // Events saved while offline are appended to this car's list. The pending list is
                // then emptied and the store is flushed, so the merged events count as registered
                // before executeCalendar compares them.
                if (existUntilUninstallData.getMaintenanceEvents().size() > 0) {
                    List<MaintenanceCalendarEvent> maintenanceEvents = existUntilUninstallData.getMaintenanceEvents();

                    Map<String, List<MaintenanceCalendarEvent>> maintenanceEventsPerCar = existUntilUninstallData.getMaintenanceEventsPerCar();
                    List<MaintenanceCalendarEvent> list = new ArrayList<MaintenanceCalendarEvent>();
                    // An existing list is mutated in place and put back. Without one, a new list
                    // holds only the pending events.
                    if (maintenanceEventsPerCar.get(frameNumber) != null) {
                        list = maintenanceEventsPerCar.get(frameNumber);
                    }
                    list.addAll(maintenanceEvents);
                    existUntilUninstallData.setMaintenanceEvents(new ArrayList());
                    maintenanceEventsPerCar.put(frameNumber, list);
                    existUntilUninstallData.setMaintenanceEventsPerCar(maintenanceEventsPerCar);
                    existUntilUninstallData.flush(act);

                }
                // The stored maintenance response is removed and persisted once an online result
                // has been handled.
                if (instance.getMaintenanceResponse() != null) {
                    instance.removeMaintenanceResponse();
                    instance.flush(act);
                }

                // 比較・更新・追加
                maintenanceReservationModel.executeCalendar();
                return;
            case "0002":
                act.showMaintenanceBadge(false);
                Map<String, List<MaintenanceCalendarEvent>> maintenanceEventsPerCar = existUntilUninstallData.getMaintenanceEventsPerCar();
                // Deletion runs only when this car has a non-empty list of stored events.
                if (maintenanceEventsPerCar.get(frameNumber) != null && !maintenanceEventsPerCar.get(frameNumber).isEmpty()) {
                    maintenanceReservationModel.executeDeleteEvents(maintenanceEventsPerCar.get(frameNumber));
                }
                return;
            default:
                Map<String, List<MaintenanceCalendarEvent>> maintenanceEventsPerCar2 = existUntilUninstallData.getMaintenanceEventsPerCar();
                if (maintenanceEventsPerCar2.get(frameNumber) != null) {
                    act.showMaintenanceBadge(!maintenanceEventsPerCar2.get(frameNumber).isEmpty());
                } else {
                    act.showMaintenanceBadge(false);
                }
                return;
        }
    }

    /**
     * Reports calendar sync results. A failed delete shows an error alert, add results are
     * ignored, and a failed change asks the user whether to add the events instead. The negative
     * button has no listener, so declining does nothing.
     */
    private MaintenanceReservationModel.Listener setMaintenanceReservationListener() {
        return new MaintenanceReservationModel.Listener() {
            @Override
            public void deleteReservation(boolean success) {
                if (success) {
                    return;
                }
                act.showErrorAlert(act.getString(R.string.msg_delete_error_maintenance_reservation));
            }

            @Override
            public void addNewReservation(boolean success) {
            }

            @Override
            public void changeReservation(boolean success, final List<MaintenanceCalendarEvent> events) {
                if (success) {
                    return;
                }
                DialogBuilder.createConfirmAlertDialog(act, "", act.getString(R.string.msg_reserve_alignment_error_maintenance_reservation),
                        act.getString(R.string.btn_il_do_add), act.getString(R.string.btn_il_do_not_add),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the field as it is when the button is tapped, so the events
                                // go to the most recent model.
                                if (maintenanceReservationModel != null) {
                                    maintenanceReservationModel.executeAdd(events);
                                }
                            }
                        }, null).show();
            }
        };
    }

    public void reload() {
        layout.reload(false);
    }

    /**
     * アカウントの画面に遷移
     */
    public void startAccountSettings() {
        Intent intent = new Intent(act.getApplication(), AccountSettingActivity.class);
        act.startActivity(intent);
    }

    /**
     * 選択された車両に切り替える
     *
     * @param personCarInfo 選択された車両
     */
    public void switchSelectedCar(PersonCarInfo personCarInfo) {
        // The new id is set in both LocalData and BaseApiManager, so requests after the restart
        // target the chosen car.
        String productOwnId = personCarInfo.getProductOwnId();
        LocalData.getInstance().setProductOwnId(productOwnId);
        BaseApiManager.setProductOwnId(productOwnId);
        setAccountImageNull();
        restart();
    }

    /**
     * アカウントのデフォルト画像の設定
     */
    private void setAccountImageNull() {
        // Clears the account image in memory and in storage, then empties the connected, config,
        // my-page and shared preference stores and the car image cache, so no data from the
        // previous car survives the switch.
        AccountData.getInstance().setAccountImage(null);
        ((TaldevoLincApplication) act.getApplication()).setDefaultImage(null);
        ((TaldevoLincApplication) act.getApplication()).setUserPhoto(null);
        AccountData.getInstance().flush(act);
        ConnectedPref.INSTANCE.clear();
        new ConfigPref(act.getApplicationContext()).clearAll();
        MyPagePref.INSTANCE.clear();
        SharedPref.INSTANCE.clear();
        MyCarImageCache.Companion.removeAll();
    }

    /**
     * アプリの再起動
     */
    private void restart() {
        // Flushing first persists the new product id before the splash activity reads it.
        LocalData.getInstance().flush(act);
        Intent startIntent = new Intent(act, IL001SplashActivity.class);
        ((TaldevoLincApplication) act.getApplication()).createIntentForAppExceptOptionWithAuth(startIntent, "openApp", null, "jp.co.ralvivia.htc.hondatotalcare");
        startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Starts the splash activity as a new task, and the extra marks the launch as a car
        // switch.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startIntent.putExtra("switch_selected_car", true);
        act.startActivity(startIntent);
    }
}
