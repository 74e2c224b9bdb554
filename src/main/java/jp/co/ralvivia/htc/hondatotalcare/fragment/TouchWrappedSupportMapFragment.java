/*
 * Wraps the map fragment's own view in a TouchableWrapper, and the wrapper is the view returned
 * for the layout, while getView still gives callers the inner map view. The listener getter and
 * setter forward to the wrapper. It is created only in onCreateView, so they must not be called
 * before that.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import jp.co.ralvivia.htc.hondatotalcare.model.TouchableWrapper;

public class TouchWrappedSupportMapFragment extends SupportMapFragment {

    private View mOriginalContentView;
    private TouchableWrapper mTouchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState);
        mTouchView = new TouchableWrapper(getActivity());
        mTouchView.addView(mOriginalContentView);
        return mTouchView;
    }

    @Override
    public View getView() {
        // Returning the inner view here means code that asks for this fragment's view gets the map
        // itself and not the wrapper.
        return mOriginalContentView;
    }

    public TouchableWrapper.MapUserInterectionListener getUpdateMapAfterUserInterection() {
        return mTouchView.getUpdateMapAfterUserInterection();
    }

    public void setUpdateMapAfterUserInterection(TouchableWrapper.MapUserInterectionListener listener) {
        mTouchView.setUpdateMapAfterUserInterection(listener);
    }

}
