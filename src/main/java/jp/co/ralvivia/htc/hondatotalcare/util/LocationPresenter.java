/*
 * Wraps the fused location provider client in three builder-style tasks. One checks the device
 * location settings, one fetches the last known location once, and one keeps receiving updates
 * until stopObserve is called. Each factory method returns a new task: the caller sets listeners
 * through its chained setters and then calls start. Listeners are read only when a result arrives.
 * Every observe task stores its callback in the shared mLocationCallback, and stopObserve removes
 * that field's callback, so a presenter can stop only its latest observation.
 */
package jp.co.ralvivia.htc.hondatotalcare.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

/**
 * 位置情報を便利に取得する。
 */

public class LocationPresenter {

    /**
     * Created once per presenter from the constructor's Context and used by both the one-shot task
     * and the observing task.
     */
    private FusedLocationProviderClient mFlpClient;
    /**
     * Shared by every ObserveLocationTask from this presenter. Each start() removes the previous
     * one and creates a new one, so stopObserve() always removes the last registered callback.
     */
    private LocationCallback mLocationCallback;

    public LocationPresenter(Context context) {
        mFlpClient = new FusedLocationProviderClient(context);
    }

    /**
     * 位置情報が利用可能かどうかを非同期で取得する。
     *
     * @return このmethodを使って、callbackと失敗リスナーを設定すること。
     */
    public CheckLocationServiceTask checkLocationServiceAvailable() {
        return new CheckLocationServiceTask();
    }

    /**
     * 現在地を一度だけ取得する。
     *
     * @return このmethodを使って、callbackと失敗リスナーを設定すること。
     */
    public GetLocationTask getLocation() {
        return new GetLocationTask();
    }

    /**
     * 位置情報の変化を監視する。
     * 監視中はGPS電池が消費される。
     * 非同期で利用可能かどうかは判定しない。
     *
     * @return このmethodを使って、callbackと失敗リスナーを設定すること。
     */
    public ObserveLocationTask observe() {
        return new ObserveLocationTask();
    }

    /**
     * 位置情報更新の監視を終了する。
     * <p>
     * 呼び出さないと監視が続き、GPS電池消費が激しい。
     */
    public void stopObserve() {
        // Stays null until an ObserveLocationTask gets past its request check in start, so calling
        // this before observing does nothing. The field is not cleared here, so a second call asks
        // the client to remove the same callback again.
        if (mLocationCallback != null) {
            // 位置情報更新を終了
            mFlpClient.removeLocationUpdates(mLocationCallback);
        }
    }

    // region CheckLocationServiceTask

    /**
     * 位置情報が利用可能かどうかを非同期で判定する。
     */
    public class CheckLocationServiceTask {

        /**
         * Both listeners are optional, and start reads them only inside the completion callback,
         * not when it is called.
         */
        OnCheckLocationServiceCompleteListener checkListener;
        OnFailureListener failureListener;

        /**
         * このメソッドが呼ばれれば、処理を開始する。
         */
        public void start(Activity activity) {
            LocationSettingsRequest.Builder builder =
                    new LocationSettingsRequest.Builder()
                            .setAlwaysShow(true);

            // The settings client is bound to the Activity passed to start, not to the Context
            // given to the presenter's constructor.
            SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
            Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

            task.addOnCompleteListener(task1 -> {
                try {
                    // getResult rethrows a failed task as ApiException, which goes to
                    // failureListener. A successful response is reduced to isLocationUsable, and a
                    // null response counts as false. With no checkListener set, a successful
                    // result is dropped.
                    LocationSettingsResponse response = task1.getResult(ApiException.class);
                    if (response != null && checkListener != null) {
                        checkListener.onComplete(response.getLocationSettingsStates().isLocationUsable());
                    } else if (checkListener != null) {
                        checkListener.onComplete(false);
                    }
                } catch (ApiException e) {
                    if (failureListener != null) {
                        failureListener.onFailure(e);
                    }
                }
            });
        }

        /**
         * 状態取得結果を受け取るリスナーを設定する。
         *
         * @return 処理中のタスク
         */
        public CheckLocationServiceTask completed(OnCheckLocationServiceCompleteListener checkListener) {
            this.checkListener = checkListener;
            return this;
        }

        /**
         * エラーか権限が無かった場合のコールバック
         *
         * @return 処理中のタスク
         */
        public CheckLocationServiceTask failed(OnFailureListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }
    }

    @FunctionalInterface
    public interface OnCheckLocationServiceCompleteListener {
        void onComplete(boolean result);
    }
    // endregion CheckLocationServiceTask

    // region GetLocationTask

    /**
     * 現在地を一度だけ取得する。
     */
    public class GetLocationTask {

        /**
         * As in the other tasks, these stay null unless set, and a null listener means that
         * outcome is ignored.
         */
        OnGetLocationSuccessListener successListener;
        OnFailureListener failureListener;

        /**
         * このメソッドが呼ばれれば、取得処理を開始する。
         */
        @SuppressWarnings("MissingPermission")
        public void start() {
            try {
                // getLastLocation returns the provider's cached location without asking for a
                // fresh fix, so the success listener can receive a null Location when none is
                // known yet.
                mFlpClient.getLastLocation()
                        .addOnSuccessListener((location -> {
                            if (successListener != null) {
                                successListener.onSuccess(location);
                            }
                        }))
                        .addOnFailureListener((exception -> {
                            if (failureListener != null) {
                                failureListener.onFailure(exception);
                            }
                        }));
            } catch (SecurityException e) {
                // A SecurityException thrown by the call itself, for example when location
                // permission is missing, goes to the same failureListener as a failure reported by
                // the task.
                if (failureListener != null) {
                    failureListener.onFailure(e);
                }
            }
        }

        /**
         * 位置を取得できた場合のコールバック
         *
         * @return 処理中のタスク
         */
        public GetLocationTask succeeded(OnGetLocationSuccessListener successListener) {
            this.successListener = successListener;
            return this;
        }

        /**
         * エラーか権限が無かった場合のコールバック
         *
         * @return 処理中のタスク
         */
        public GetLocationTask failed(OnFailureListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }
    }

    @FunctionalInterface
    public interface OnGetLocationSuccessListener {
        void onSuccess(Location location);
    }
    // endregion GetLocationTask

    // region ObserveLocationTask

    /**
     * 位置情報の変化を監視する。
     */
    public class ObserveLocationTask {

        /**
         * Must be set through request() before start. While it is null, start returns without
         * registering anything and without calling failureListener.
         */
        private LocationRequest mLocationRequest;

        OnLocationChangeListener changeListener;
        OnFailureListener failureListener;

        /**
         * このメソッドが呼ばれれば、取得処理を開始する。
         */
        @SuppressWarnings("MissingPermission")
        public void start() {
            if (mLocationRequest == null) {
                return;
            }

            // The callback reads changeListener from the task that created it. A later
            // ObserveLocationTask replaces that callback, so its own changed() listener is
            // called.
            if (mLocationCallback != null) {
                mFlpClient.removeLocationUpdates(mLocationCallback);
            }
            // A new anonymous callback is made for each start and reads this task's
            // changeListener. A LocationResult can hold several fixes, but only its most recent
            // one is passed on.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if (changeListener != null && locationResult != null) {
                        changeListener.onChange(locationResult.getLastLocation());
                    }
                }
            };

            // Updates keep arriving until stopObserve, or a later observe task's start, removes
            // this callback. A SecurityException is sent to failureListener, but mLocationCallback
            // already points to the new callback by then.
            try {
                // 前回の監視リクエストを削除
                mFlpClient.removeLocationUpdates(mLocationCallback);
                // 位置情報の変化を要求し続ける
                mFlpClient.requestLocationUpdates(
                        this.mLocationRequest,
                        mLocationCallback,
                        null
                );
            } catch (SecurityException e) {
                if (failureListener != null) {
                    failureListener.onFailure(e);
                }
            }
        }

        /**
         * このクラスで保持する位置情報取得設定を上書きする。
         *
         * @return 処理中のタスク
         */
        public ObserveLocationTask request(final LocationRequest request) {
            // The request is handed to the provider only inside start, so changing it after start
            // has no effect on the running observation.
            this.mLocationRequest = request;
            return this;
        }

        /**
         * 位置情報が変化すれば処理するリスナーをセットする。
         *
         * @return 処理中のタスク
         */
        public ObserveLocationTask changed(OnLocationChangeListener changeListener) {
            this.changeListener = changeListener;
            return this;
        }

        /**
         * エラーか権限が無かった場合のコールバック
         *
         * @return 処理中のタスク
         */
        public ObserveLocationTask failed(OnFailureListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }
    }

    @FunctionalInterface
    public interface OnLocationChangeListener {
        void onChange(Location location);
    }
    // endregion ObserveLocationTask

    @FunctionalInterface
    public interface OnFailureListener {
        /**
         * Receives an ApiException from the settings check, the task's exception from
         * getLastLocation, and a SecurityException from the start of GetLocationTask or
         * ObserveLocationTask.
         */
        void onFailure(Exception exception);
    }
}
