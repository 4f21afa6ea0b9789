package com.tt.travel_and_driver.base.activity;

import android.content.Intent;

import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

/**
 * 描述：     拍照/相册选图页面基类
 * Results from the camera and gallery screens are passed on to the TakePhoto instance, which
 * reports back through the take* callbacks below.
 */
public abstract class BaseTakePhotoActivity<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseActivity<V, P> implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    /**
     * Created on first use, bound to this activity as both starter and listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
