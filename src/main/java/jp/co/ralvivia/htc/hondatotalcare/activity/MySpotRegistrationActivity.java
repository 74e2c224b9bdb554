/*
 * Shows the map screen for registering a spot. onCreate applies a font read from a zip to five
 * text views. It then builds MySpotRegistrationLayout on the add_list view, then a
 * MySpotRegistrationEvent that receives that layout, then a MySpotDialog. Taps on the name and
 * address rows, list cells, the map and markers are passed to the event object, and data returned
 * from screens it started is written back through layout.changeList. The event's API work follows
 * visibility: onResume calls checkApi(false) and onPause calls cancelApi.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotRegistrationLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotRegistrationEvent;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * MySpot登録画面Activity.
 */
public class MySpotRegistrationActivity extends BaseMapMsgActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, View.OnTouchListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    // レイアウト管理クラス
    private MySpotRegistrationLayout layout;
    // イベント管理クラス
    private MySpotRegistrationEvent event;
    // ダイアログユーティリティクラス
    private MySpotDialog dialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myspot_registration_activity);

        // FontUtil loads the font from a zip file. Each of the five views below must exist in
        // myspot_registration_activity, or findViewById returns null and setTypeface throws.
        Typeface tp_font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

        TextView titlename = (TextView) findViewById(R.id.TextView01);
        titlename.setTypeface(tp_font);
        Button decision = (Button) findViewById(R.id.decision);
        decision.setTypeface(tp_font);
        TextView nomap = (TextView) findViewById(R.id.nomap);
        nomap.setTypeface(tp_font);
        TextView spotNm = (TextView) findViewById(R.id.spot_nm);
        spotNm.setTypeface(tp_font);
        TextView address = (TextView) findViewById(R.id.address);
        address.setTypeface(tp_font);

        // レイアウト動的設定
        layout = new MySpotRegistrationLayout(this, R.id.add_list);
        // イベント処理
        event = new MySpotRegistrationEvent(this, layout);
        // ダイアログ処理
        dialogUtil = new MySpotDialog(this);

        // This branch runs only when the application holds MySpot data and the layout has no spot
        // location yet. It passes that location, as read from the layout, to move014d.
        if (((TaldevoLincApplication) getApplication()).getMySpot() != null) {
            if (layout.getSpotLocation() == null) {
                event.move014d(layout.getSpotLocation());
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the checkApi call in onResume, so a request started while the screen is
        // in front is cancelled when it leaves the foreground.
        event.cancelApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing false marks this as the check made on resume, unlike the register tap, which
        // calls checkApi(true).
        event.checkApi(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the layout's row fields. Any other clicked view
        // is handled as the register button.
        if (v == layout.linSpotNm) {
            event.move014cNM();
        } else if (v == layout.linAddress) {
            event.move014cADD();
        } else {
            // checkInput gates registration, so a tap with input it rejects does nothing.
            if (layout.checkInput()) {
                // 登録可能なときにタップ
                event.checkApi(true);
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        ListAdapter adapter = (ListAdapter) ((ListView) parent).getAdapter();
        // Items that are not DtoCommonInflater cells are ignored, so only real content cells reach
        // the event object.
        if (!(adapter.getItem(position) instanceof DtoCommonInflater)) {
            return;
        }

        // 選択されたセルのコンテンツを取得
        DtoCommonInflater inflater = (DtoCommonInflater) adapter.getItem(position);
        int cellid = inflater.getCellId();
        // The layout records the chosen cell before the event object receives its cell id.
        layout.setSelectCell(inflater);
        event.clickListView(cellid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result passes the request code and returned Intent to changeList. A success
        // with null data changes nothing.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                layout.changeList(requestCode, data);
            }
        } else {
            // 地点が未設定なら画面を閉じる
            if (layout.getSpotLocation() == null) {
                finish();
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result = null;

        // Both error ids take the layout's current error name as input, so they go through
        // createDialogFunction. Every other id goes to showDialog.
        switch (id) {
        case MySpotDialog.LOAD_ERROR_CLOSE:
        case MySpotDialog.UPDATE_ERROR:
            result = dialogUtil.createDialogFunction(id, layout.getErrName());
            break;
        default:
            result = dialogUtil.showDialog(id);
            break;

        }
        return result;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        event.move014d(layout.getSpotLocation());
        // Returning false keeps the map's default marker handling, which centers the camera and
        // opens the info window, in addition to the move014d call.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 移動・タップ時にイベントを起こさない
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A map tap leads to the same move014d call as a marker tap.
        event.move014d(layout.getSpotLocation());
    }

}
