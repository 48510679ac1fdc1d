/*
 * Dialog that shows a phone number and an image loaded from wechatUrl. Tapping the number opens
 * the dialer and hides the save panel. A long press on the image reveals the save panel, and its
 * button downloads the image into a fixed folder on external storage. onCreate must run before
 * onClick, because onClick compares the clicked view against the fields it assigns.
 */
package com.seltarel.xyhc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.utils.Constants;
import com.seltarel.xyhc.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class RecommPersonDialog extends Dialog implements View.OnClickListener {

    private TextView tvPhone;
    private ImageView ivWechat;
    private FrameLayout saveLayout;
    private Button btnSave;
    private String phone;

    private String wechatUrl;

    public RecommPersonDialog(@NonNull Context context,String phone,String wechatUrl) {
        super(context);
        this.phone = phone;
        this.wechatUrl = wechatUrl;
    }


    /**
     * Creates the folder only if it is missing, then has OkGo stream the image into it under a
     * generated name with a .jpg suffix. The toasts report the outcome from the callbacks.
     */
    private void saveImage() {
        // 创建文件夹用来存放图片
        File sdCardFile = new File(Environment.getExternalStorageDirectory(), "YiRong");
        if (!sdCardFile.exists()) {
            sdCardFile.mkdir();
        }
        OkGo.<File>get(wechatUrl)
                .execute(new FileCallback(sdCardFile.getAbsolutePath(), Constants.generateFileName()+".jpg") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        ToastUtil.showShortToast("图片保存成功");
                        // The file size is logged in whole kilobytes by integer division; for
                        // example, 2500 bytes logs as 2KB.
                        Log.d("meee", getClass() + ":\ntest:" + response.body().length() / 1024 + "KB");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        Log.d("meee", getClass() + ":\nprogress:" + progress.fraction);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        ToastUtil.showShortToast("图片保存失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == tvPhone) {


            Intent phoneIntent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            phoneIntent.setAction(Intent.ACTION_DIAL);

            phoneIntent.setData(Uri.parse("tel:" + phone));

            getContext().startActivity(phoneIntent);

            // Hides the save panel if a long press had revealed it.
            if (saveLayout.getVisibility() == View.VISIBLE) {
                saveLayout.setVisibility(View.GONE);
            }
        } else if (v == btnSave) {
            saveImage();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recomm_person);
        tvPhone = ((TextView) findViewById(R.id.tv_phone));
        ivWechat = ((ImageView) findViewById(R.id.iv_wechat));
        saveLayout = ((FrameLayout) findViewById(R.id.fl_save));
        btnSave = ((Button) findViewById(R.id.btn_save));
        tvPhone.setText(phone);
        tvPhone.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        // Glide fills the image asynchronously from the same URL that saveImage later downloads.
        Glide.with(getContext()).load(wechatUrl).into(ivWechat);
        ivWechat.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no ordinary click fires after it.
                saveLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }
}
