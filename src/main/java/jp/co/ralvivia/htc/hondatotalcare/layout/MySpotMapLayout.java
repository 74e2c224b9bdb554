/*
 * Shows the registered spots as pins on a Google map and opens a detail screen when a pin's info
 * window is tapped. All the work starts in the getMapAsync callback, which marks the map ready,
 * applies UI settings, reads the point list from the application through loadApp and draws the
 * pins; map methods called before that return without effect. gotoLocation stores a center that
 * the next drawingPin uses once to frame the camera. checkZoom picks a fixed box when some pin is
 * far away, or autZoom's symmetric bounds when all pins are near. The marker list is kept in the
 * same order as pointList, so a tapped marker's index is also the point's position.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotBufferActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotMapActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;

/**
 * 登録データを地図上に配置するクラス.
 */
public class MySpotMapLayout {
    /**
     * Distance threshold in meters, since distanceBetween reports meters; it separates the two
     * camera strategies in checkZoom.
     */
    private static final float MAX_DISTANCE=100000.0F;
    /**
     * Divisor that turns MAX_DISTANCE into degrees: 100000 / 111263.28125 is about 0.899, the
     * half-width of the box that checkZoom builds.
     */
    private static final double BASE_LAT=111263.28125;

    //アクティビティ
    private MySpotMapActivity act = null;

    //地図
    public GoogleMap mapv2 = null;
    
    /**
     * Center stored by gotoLocation and used by drawingPin; a latitude or longitude of exactly
     * zero counts as unset.
     */
    private LocationCoordinate2D location = new LocationCoordinate2D();

    //履歴情報
    private List<TaldevoMySpotPoint> pointList = null;
    
    //作成したピンをピンクリック時に参照できるように保持しておく
    ArrayList<Marker> mMarker=null;
    /**
     * Set only in the map callback; the map methods check it because the constructor returns
     * before the map exists.
     */
    private boolean isMapReady=false;
    /**
     * コンストラクタ
     * @param act アクティビティ
     */
    public MySpotMapLayout(final MySpotMapActivity act) {

        this.act = act;

        SupportMapFragment fragment = (SupportMapFragment) act.getSupportFragmentManager().findFragmentById(R.id.map);
        // Order matters: loadApp must fill pointList before drawingPin, which returns early while
        // pointList is null.
        fragment.getMapAsync((mapv2) -> {
        	this.mapv2=mapv2;
        	isMapReady=true;
        	initMapView();
	        loadApp();
	        drawingPin();
        });
        
    }

    private void initMapView(){
        if(!isMapReady)
        	return;
    	UiSettings settings = mapv2.getUiSettings();
    	settings.setZoomControlsEnabled(false); //ズームコントロール
    	settings.setMyLocationButtonEnabled(false); //現在地ボタンの表示
    	settings.setCompassEnabled(true); //コンパスの有効化
    	settings.setMapToolbarEnabled(false); //ツールバーの無効化
    	settings.setTiltGesturesEnabled(false); //チルトジェスチャーの無効化
    }

    //移動処理
    public void gotoLocation(LatLng lng) {
        // A null argument leaves any earlier center in place.
        if (lng != null) {
            location.setLocationLatitude(lng.latitude);
            location.setLocationLongitude(lng.longitude);
        }
    }

    //ピンの描画処理
    public void drawingPin() {
    	
    	if(!isMapReady || mapv2 == null || pointList == null)
    		return;
    	
        //アイコンの設定
        addPin();

        //ピン表示データがあり、中心位置まで設定されている場合
        if (location.getLocationLatitude()!=0 && location.getLocationLongitude()!=0) {

            //ピンがある場合
        	if (pointList.size() > 0) {
        		// Framing runs only when there is at least one pin, because autZoom's bounds need
        		// a point.
        		checkZoom(location.getGeoPoint());
            }
        	// Replaces the stored center with a new object, so that center is used for only one
        	// framing.
        	location = new LocationCoordinate2D();
        }
        	
    }
    
    /**
     * 中心から最も遠いピンまでの距離に応じて表示範囲を決める
     */
    private void checkZoom(LatLng center) {
        if(!isMapReady)
        	return;
    	// Finds the greatest distance in meters from the center to any pin, which distanceBetween
    	// writes into result[0].
    	float max=0;
    	for (TaldevoMySpotPoint point :pointList) {
    		float[] result = { 0, 0, 0 };
    		double latitude,longitude;
    		// Double.parseDouble throws on a null or malformed coordinate string.
    		latitude = Double.parseDouble(point.getLat());
    		longitude = Double.parseDouble(point.getLon());
    		
    		Location.distanceBetween(center.latitude, center.longitude, latitude, longitude, result);
    		if(result[0]>max) {
    			max=result[0];
    		}
    	}
    	
    	// When every pin is within 100 km, the camera moves to the center at zoom 15 and then fits
    	// the mirrored bounds from autZoom.
    	if (max < MAX_DISTANCE) {
    		MapUtil.moveCamera(mapv2, location, 15.0f, 50);
    		autZoom(center);
    		return;
    	}
    	MapUtil.moveCamera(mapv2, location, 10.0f, 0);
    	// Beyond 100 km the view is a box of about ±0.899 degrees around the center, with the same
    	// offset for latitude and longitude; LatLngBounds.Builder takes the extent of the included
    	// points, so the names and order of the two corners do not matter.
    	LatLng nortEast = new LatLng(center.latitude - MAX_DISTANCE / BASE_LAT, center.longitude - MAX_DISTANCE / BASE_LAT);
    	LatLng southWest = new LatLng(center.latitude + MAX_DISTANCE / BASE_LAT, center.longitude + MAX_DISTANCE / BASE_LAT);
    	final LatLngBounds.Builder bounds = new LatLngBounds.Builder();
    	bounds.include(southWest);
    	bounds.include(nortEast);
		// newLatLngBounds with padding needs a laid-out map, so the animation waits for the
		// map-loaded callback; setting this callback again replaces any earlier one.
		mapv2.setOnMapLoadedCallback(() -> {
			mapv2.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
		});
    }
    
    private void autZoom(LatLng center) {
        if(!isMapReady)
        	return;
    	// Starting values lie far outside valid degree ranges, so the first point replaces them.
    	double minLat=2147.483647;
    	double minLon=2147.483647;
    	double maxLat=-2147.483648;
    	double maxLon=-2147.483648;
    	
    	for (TaldevoMySpotPoint point :pointList) {
    		
    		double latitude,longitude;
    		latitude = Double.parseDouble(point.getLat());
    		longitude = Double.parseDouble(point.getLon());
    		
    		minLat=Math.min(latitude, minLat);
    		minLon=Math.min(longitude, minLon);
    		maxLat=Math.max(latitude, maxLat);
    		maxLon=Math.max(longitude, maxLon);
    		
    		// Each point is also mirrored through the center, which makes the bounds symmetric and
    		// keeps the center in the middle; for example, center latitude 35.0 and a pin at 35.2
    		// add 34.8, giving a range of 34.8 to 35.2.
    		latitude=center.latitude+(center.latitude-latitude);
    		longitude=center.longitude+(center.longitude-longitude);

    		minLat=Math.min(latitude, minLat);
    		minLon=Math.min(longitude, minLon);
    		maxLat=Math.max(latitude, maxLat);
    		maxLon=Math.max(longitude, maxLon);
    	}

    	LatLng nortEast = new LatLng(maxLat, maxLon);
    	LatLng southWest = new LatLng(minLat, minLon);
    	final LatLngBounds.Builder bounds = new LatLngBounds.Builder();
    	bounds.include(nortEast);
    	bounds.include(southWest);
		mapv2.setOnMapLoadedCallback(() -> {
			mapv2.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
		});
    }
    
    private void addPin() {
        if(!isMapReady)
        	return;
        //設定するアイコン
        BitmapDescriptor mark = BitmapDescriptorFactory.fromResource(jp.ne.taldevo.framework.R.drawable.pin_corner);

        //最後に作成したピン
        Marker marker = null;
        
        //既存のピンを削除する
        if(mMarker!=null) {
        	// Markers from an earlier draw are removed so a redraw does not stack duplicates.
        	for(int i=0;i<mMarker.size();i++)
        		mMarker.get(i).remove();
        }
        
        mMarker=new ArrayList<Marker>();
        //登録件数分回す

        for (TaldevoMySpotPoint point :pointList) {
        	LatLng pin = new LatLng(Double.parseDouble(point.getLat()), Double.parseDouble(point.getLon()));
            MarkerOptions markerOpt = new MarkerOptions();
            markerOpt.position(pin);
            markerOpt.title(point.getPoint_name());
            markerOpt.snippet(point.getAddrs());
            markerOpt.icon(mark);
            // Markers are appended in pointList order, which the tap listener below relies on.
            marker = mapv2.addMarker(markerOpt);
            mMarker.add(marker);
            
        }
        if (marker != null) {
            // Hides the info window of the last marker added.
            marker.hideInfoWindow();
        }
        
        //カスタムインフォ画面
        mapv2.setInfoWindowAdapter(new CustomInfoAdapter());
        //ピンタップで遷移できるようにしておく
        mapv2.setOnInfoWindowClickListener((Marker marker1) -> {
            // Index of the tapped marker in mMarker, which equals its position in pointList; it
            // stays 0 if no id matches.
            int cnt = 0;
            for (int i = 0; i < mMarker.size(); i++) {
                
                if (mMarker.get(i).getId().equals(marker1.getId())) {
                    cnt = i;
                    break;
                }
            }
            //詳細画面へ行くように変更
            Intent intent = new Intent(act.getApplication(), MySpotBufferActivity.class);
            // The detail screen receives the point's index in pointList as "position".
            intent.putExtra("position", cnt);
            act.startActivity(intent);
        });
        
    }
    
    //カスタムインフォ
    private class CustomInfoAdapter implements GoogleMap.InfoWindowAdapter {
        private final View mWindow;

        //コンストラクタ、カスタムレイアウト定義
        public CustomInfoAdapter() {
            // One inflated view is reused for every marker, so render rewrites every field on each
            // call.
            mWindow = act.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // A non-null view returned here becomes the whole window under the Maps API, so
            // getInfoContents is not consulted.
            render(marker, mWindow);
            return mWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            render(marker,mWindow);
            return null;
        }

        private void render(Marker marker, View view) {

            //右矢印設定
            ImageView image=(ImageView)view.findViewById(R.id.badge);
            image.setImageResource(R.drawable.disclosure_blue);

            //タイトル設定
            TextView title=((TextView) view.findViewById(R.id.title));
            title.setText(marker.getTitle());
            title.setTextColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            
            //補足欄
            TextView snippet = ((TextView) view.findViewById(R.id.snippet));
            // An empty address hides the snippet row, leaving only the title in the window.
            if (marker != null && !marker.getSnippet().equals("")) {
                snippet.setText(marker.getSnippet());
                snippet.setTextColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
                snippet.setVisibility(View.VISIBLE);
            } else {
                //空の場合は消す。
                snippet.setVisibility(View.GONE);
            }

        }
    }

    /**
     * アプリ側にピン描写する詳細データを取得
     */
    public void loadApp() {
        //履歴情報が取れない場合は終了
        if (((TaldevoLincApplication) act.getApplication()).getMySpot() == null) {
            // When the application has no spot data the activity finishes; pointList then stays
            // null, so drawingPin draws nothing.
            act.finish();
            return;
        }

        //表示データ
        pointList = ((TaldevoLincApplication) act.getApplication()).getMySpot().getPointList();
        // A null list is replaced with an empty one that is held only here, not stored back in the
        // application.
        if (pointList == null) {
            pointList = new ArrayList<TaldevoMySpotPoint>();
        }
    }

    /**
     * Returns the list the pins were drawn from; tapped positions index into it.
     */
    public List<TaldevoMySpotPoint> getPointList() {
        return pointList;
    }

}
