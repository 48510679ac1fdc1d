package com.seltarel.xyhc.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tap the avatar, take a photo or pick one, crop: the picture is shown and uploaded. */
public class AvatarTest extends MineTestCase {

    private Intent picker;

    /** Chooses album or camera, which answers with result and source; returns the started Intent that follows. */
    private Intent pick(int button, int result, Intent source) {
        mine.findViewById(R.id.image_circle).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowActivity activity = shadowOf(main.get());
        picker = activity.getNextStartedActivityForResult().intent;
        activity.receiveResult(picker, result, source);
        ShadowActivity.IntentForResult next = activity.getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** Picks a picture, then the cropper answers with one of this colour; returns the crop Intent. */
    private Intent choose(int button, Intent source, int color) {
        Intent crop = pick(button, Activity.RESULT_OK, source);
        Bitmap picture = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        shadowOf(main.get()).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return crop;
    }

    private Bitmap avatar() {
        return ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.image_circle)).getDrawable()).getBitmap();
    }

    @Test
    public void cameraPictureIsShownAndUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMine("13800000001", "123456");
        // A cancelled camera starts nothing.
        assertNull(pick(R.id.choose_by_photo, Activity.RESULT_CANCELED, null));
        // The camera answers with no data: the photo is in EXTRA_OUTPUT, which is cropped.
        Intent crop = choose(R.id.choose_by_photo, null, Color.BLUE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, picker.getAction());
        assertEquals(picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        assertEquals(360, avatar().getWidth());
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/upload/head/10001_1.png", BuyerProvider.getInstance().getAllData().getLogopath());
        assertEquals("/upload/head/10001_1.png", CacheUtils.getString(MyAppliction.getContext(), "headimg"));
        // A second change: the new picture stays shown.
        ShadowToast.reset();
        choose(R.id.choose_from_album, new Intent().setData(Uri.parse("content://media/external/images/media/8")), Color.RED);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView view = (ImageView) mine.findViewById(R.id.image_circle);
        waitFor(() -> view.getDrawable() != null);
        settle();
        assertEquals(Color.RED, avatar().getPixel(180, 180));
        assertEquals("/upload/head/10001_2.png", CacheUtils.getString(MyAppliction.getContext(), "headimg"));
    }

    @Test
    public void visitorIsAskedToLogIn() throws Exception {
        openMine(null, null);
        Intent crop = choose(R.id.choose_from_album, new Intent().setData(Uri.parse("content://media/external/images/media/7")), Color.RED);
        assertEquals("content://media/external/images/media/7", crop.getData().toString());
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(BuyerProvider.getInstance().getAllData());
        // The visitor view shows the default avatar, not the refused picture.
        assertTrue(avatar().sameAs(((BitmapDrawable) main.get().getResources().getDrawable(R.mipmap.defule_load)).getBitmap()));
    }
}
