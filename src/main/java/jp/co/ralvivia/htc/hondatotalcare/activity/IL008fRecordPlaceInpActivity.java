/*
 * Lets the user type a place name and pick a point on a map, then returns both to the calling
 * screen as an activity result. onCreate builds a two-row list: the name input at index 0 and the
 * map row at index 1. Tapping the map row opens the map screen; the point it returns is kept in
 * location and shown as the map row's second line. The decision button reads the name from the
 * live EditText of row 0. It finishes with RESULT_OK and both extras only when a name and a point
 * are both present; otherwise it shows an alert and stays.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.databinding.Il008fRecordPlaceInpActivityBinding;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoInputTextInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * メンテナンス場所 地図から選択画面.
 * <p>
 * 名称と地図で選んだ地点を、メンテナンス場所種類選択画面へ返す.
 * </p>
 */
public class IL008fRecordPlaceInpActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener {

    /** 名称の返却キー. */
    public static final String IL008f_LOCATION_KEY_NAME = "il008f_location_key_name";

    /** 地点(LocationCoordinate2D)の返却キー. */
    public static final String IL008f_LOCATION_KEY_LOCATION = "il008f_location_key_location";

    /** 名称の行. */
    private static final int NAME_INDEX = 0;

    /** 地点の行. */
    private static final int PLACE_INDEX = 1;

    /** 名称の最大文字数. */
    private static final int PLACENAME_MAXLENGTH = 30;

    /** Request Code：地図選択. */
    private static final int REQUEST_CODE_MAP = 0;

    private Il008fRecordPlaceInpActivityBinding binding;

    /** 地図で選択された地点. */
    private LocationCoordinate2D location = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay ahead of setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = Il008fRecordPlaceInpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // フォントを設定する
        Typeface tf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        // One typeface instance, loaded through FontUtil, is shared by the title and the decision
        // button.
        binding.TextView01.setTypeface(tf);
        binding.Button02.setTypeface(tf);

        // 決定ボタン
        binding.Button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDecision();
            }
        });

        // Runs after setContentView so that binding.listView1 exists when the adapter is attached.
        createList();
    }

    /**
     * 名称と地点のリストを作成する.
     */
    private void createList() {
        // The add order below defines the row positions, so it must match NAME_INDEX (0) and
        // PLACE_INDEX (1). onItemClick, onActivityResult and getNameInputField all rely on those
        // positions.
        ArrayList<DtoMotherInflater> dataList = new ArrayList<DtoMotherInflater>();

        // 名称
        DtoInputTextInflater nameInflater = new DtoInputTextInflater();
        nameInflater.setLabelText(getString(R.string.lbl_il_name));
        nameInflater.setLabelTextColor(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        nameInflater.setLabelFontId(3);
        nameInflater.setInputHint(getString(R.string.lbl_il_name_input));
        nameInflater.setMaxLength(PLACENAME_MAXLENGTH);
        nameInflater.setInputHintColor(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
        nameInflater.setInputFontId(3);
        nameInflater.setIsInputSingleLine(true);
        dataList.add(nameInflater);

        // 地点
        DtoCommonInflater placeInflater = new DtoCommonInflater();
        placeInflater.setLeft_first_line_text(getString(R.string.lbl_il_label));
        placeInflater.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        placeInflater.setLeft_first_line_text_font(3);
        placeInflater.setLeft_second_line_text(getString(R.string.lbl_il_label_from_map));
        placeInflater.setLeft_second_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
        placeInflater.setLeft_second_line_text_font(3);
        placeInflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
        placeInflater.setText_omission(true);
        dataList.add(placeInflater);

        // onActivityResult later reads these same row objects back through getItem, casts them to
        // the types added here and edits them before calling notifyDataSetChanged.
        binding.listView1.setAdapter(new ListAdapter(this, dataList));
        binding.listView1.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the name row fall through with no action; only the map row opens another screen.
        if (position == PLACE_INDEX) {
            // 地図選択画面へ遷移する
            Intent intent = new Intent(this, IL014dCommonMapActivity.class);
            if (location != null) {
                // A point is sent only if one was chosen earlier, under "place_data", the same key
                // the result is read from.
                intent.putExtra("place_data", location);
            }
            startActivityForResult(intent, REQUEST_CODE_MAP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled map screen, another request code or a null intent leaves location and both
        // rows as they were.
        if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK && data != null) {
            Object locationData = data.getSerializableExtra("place_data");
            // instanceof also rejects a missing extra (null), so location is replaced only by a
            // real point.
            if (locationData instanceof LocationCoordinate2D) {
                location = (LocationCoordinate2D) locationData;

                // 入力中の名称を行に残してから再表示する
                DtoInputTextInflater nameInflater = (DtoInputTextInflater) binding.listView1.getAdapter()
                        .getItem(NAME_INDEX);
                // getChildAt returns null while the name row has no view. In that case the row
                // model keeps its earlier value, and getNameInputField, which needs that view, is
                // not called.
                if (binding.listView1.getChildAt(NAME_INDEX) != null) {
                    nameInflater.setInputValue(getNameInputField().getText().toString());
                }

                DtoCommonInflater placeInflater = (DtoCommonInflater) binding.listView1.getAdapter()
                        .getItem(PLACE_INDEX);
                String locationName = location.getLocationName();
                // Example: a point whose locationName is "Home" shows "Home" in the value1 color.
                // A null or "" name restores the prompt text and value3 color that createList set.
                if (locationName != null && locationName.length() > 0) {
                    placeInflater.setLeft_second_line_text(locationName);
                    placeInflater.setLeft_second_line_text_color(getResources().getColor(
                            jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
                } else {
                    placeInflater.setLeft_second_line_text(getString(R.string.lbl_il_label_from_map));
                    placeInflater.setLeft_second_line_text_color(getResources().getColor(
                            jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
                }
                ((ListAdapter) binding.listView1.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    /**
     * 決定ボタン押下時の処理.
     */
    private void onDecision() {
        // Reads the live EditText, not the value stored in the row model, so text typed since the
        // last refresh counts.
        String name = getNameInputField().getText().toString();

        // 名称と地点は必須
        if (TextUtils.isEmpty(name) || location == null) {
            // With a null title and a null button listener, the alert only closes; the screen
            // stays open and nothing is returned.
            DialogBuilder.createDefaultAlertDialog(this, null,
                    getString(R.string.msg_place_name_or_location_null),
                    getString(R.string.btn_il_ok), null).show();
            return;
        }

        // Callers read the result with IL008f_LOCATION_KEY_NAME and IL008f_LOCATION_KEY_LOCATION.
        // The name is not trimmed, so a name of only spaces passes the isEmpty check.
        Intent intent = new Intent();
        intent.putExtra(IL008f_LOCATION_KEY_NAME, name);
        intent.putExtra(IL008f_LOCATION_KEY_LOCATION, location);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 名称の入力欄を取得する.
     */
    private EditText getNameInputField() {
        // Precondition: the name row is laid out as the list's first child view, and it is a
        // ViewGroup holding an EditText under the framework id input.
        ViewGroup listItem = (ViewGroup) binding.listView1.getChildAt(NAME_INDEX);
        return (EditText) listItem.findViewById(jp.ne.taldevo.framework.R.id.input);
    }
}
