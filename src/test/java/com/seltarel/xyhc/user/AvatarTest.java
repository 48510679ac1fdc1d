package com.seltarel.xyhc.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Tap the avatar, take a photo or pick one, crop: the picture is shown and uploaded. */
public class AvatarTest extends MineTestCase {

    private Intent picker;

    /** Chooses album or camera, which answers with source, then the cropper answers with a picture; returns the crop Intent. */
    private Intent choose(int button, Intent source) {
        mine.findViewById(R.id.image_circle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        ShadowActivity activity = shadowOf(main.get());
        picker = activity.getNextStartedActivityForResult().intent;
        activity.receiveResult(picker, Activity.RESULT_OK, source);
        Intent crop = activity.getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        activity.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return crop;
    }

    @Test
    public void cameraPictureIsShownAndUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMine("13800000001", "123456");
        // Robolectric has no MediaStore to turn a file: EXTRA_OUTPUT into a content: one (targetSdk < 30 asks it to).
        main.get().getApplicationInfo().targetSdkVersion = 30;
        // The camera answers with no data: the photo is in EXTRA_OUTPUT, which is cropped.
        Intent crop = choose(R.id.choose_by_photo, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, picker.getAction());
        assertEquals(picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        ImageView avatar = (ImageView) mine.findViewById(R.id.image_circle);
        assertEquals(360, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/upload/head/10001.png", BuyerProvider.getInstance().getAllData().getLogopath());
        assertEquals("/upload/head/10001.png", CacheUtils.getString(MyAppliction.getContext(), "headimg"));
    }

    @Test
    public void visitorIsAskedToLogIn() throws Exception {
        openMine(null, null);
        Intent crop = choose(R.id.choose_from_album, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("content://media/external/images/media/7", crop.getData().toString());
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(BuyerProvider.getInstance().getAllData());
    }
}
