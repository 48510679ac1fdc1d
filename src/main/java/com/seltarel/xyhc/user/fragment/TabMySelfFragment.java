/*
 * Runs the personal-center tab: a header with the account, balance and round avatar, a grid of
 * shortcut icons, and an avatar change flow. Buyer data is read from the BuyerProvider singleton
 * into the buyer field, and setUserInfo renders it or a visitor view when it is null. Tapping the
 * avatar opens a bottom dialog that starts the camera or the gallery, and onActivityResult sends
 * either picture to a system crop activity. The crop result is scaled, cut into a circle, shown,
 * Base64-encoded and posted to the server. A long JSON reply replaces the buyer in the provider
 * and reloads the avatar from its logopath.
 */
package com.seltarel.xyhc.user.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.LoginActivity;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.user.activity.BrowserActivity;
import com.seltarel.xyhc.user.activity.JingcaiRecodeActivity;
import com.seltarel.xyhc.user.activity.LottoRecodeActivity;
import com.seltarel.xyhc.user.activity.SetActivity;
import com.seltarel.xyhc.user.activity.UserGoodsReceiptActivitys;
import com.seltarel.xyhc.user.activity.VipUsersActivity;
import com.seltarel.xyhc.user.adapter.IconAdapter;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.bean.BuyerResultBean;
import com.seltarel.xyhc.user.bean.IconJumpBean;
import com.seltarel.xyhc.user.bean.LogBean;
import com.seltarel.xyhc.user.bean.MemberModelData;
import com.seltarel.xyhc.user.bean.UserDetails;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.BitmapUtils;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.utils.ToastUtil;
import com.seltarel.xyhc.utils.WaitDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the click listener for the avatar, the right title icon, the
 * image_user_right view and the login button, and dispatches by view identity in onClick.
 */
public class TabMySelfFragment extends BaseFragment implements View.OnClickListener {
    TextView titleMiddleTextview;
    Button logonButton;
    ImageView imageCircle;
    TextView teUsetId;
    TextView teUsetAccount;
    TextView teUserMoney;
    TextView teUserMoneyDetails;
    TextView teGetMoney;
    TextView teWaitRed;
    TextView teUserDetailsDengji;
    GridView gridview;
    private List<IconJumpBean> iconDataList;
    /**
     * Current logged-in user, or null when nobody is logged in; refreshed by initData and replaced
     * by processData after a successful upload.
     */
    private BuyerBean buyer;
    private MemberModelData memberModel;
    private LogBean logBean;
    private UserDetails.UserDataBean mUserDataBean;
    /**
     * Holds the cropped bitmap from the crop result, which setImgByStr recycles after scaling, so
     * it must not be drawn again afterwards.
     */
    private Bitmap mBitmap;
    private IconAdapter iconAdapter;
    private BuyerProvider buyerProvider;
    private Dialog picChooseDialog;
    /**
     * Request codes: 1 camera, 2 gallery, 4 crop. RESULT_CANCELED is compared against result
     * codes, not request codes.
     */
    private static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    private static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    private static final int CROP_SMALL_PICTURE = 4;
    private static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
    private static final int IMAG_CODE = 222;
    private static final int PHOTO_CODE = 111;
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    private File picFile;
    public ProgressDialog pd;
    /**
     * Absolute file path filled in by getbit from the MediaStore DATA column.
     */
    public String picPath;
    public Uri photoUri;

    /**
     * 保存待裁剪图片的地址。
     */
    private Uri tempUri;
    /**
     * Camera output file, set when the capture intent is launched and read back when the camera
     * result arrives.
     */
    private File tempFile;

    private static final String ARG_SHOW_TEXT = "text";

    /**
     * Stores the given text under the "text" argument key before the fragment is attached.
     */
    public static TabMySelfFragment newInstance(String text) {
        TabMySelfFragment fragment = new TabMySelfFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Fills the header from buyer and rebuilds the grid adapter and click listener on every call,
     * so it can be rerun after login, logout or an upload.
     */
    private void setUserInfo() {
        //从数据中提取数据进行显示
        if (buyer != null) {
            ToastUtil.showShortToast(buyer.toString());
            if (buyer.getMobile() != null) {
                logonButton.setVisibility(View.GONE);
                teUsetAccount.setVisibility(View.VISIBLE);
                teUsetAccount.setVisibility(View.VISIBLE);
                teUsetAccount.setVisibility(View.VISIBLE);
                teUsetAccount.setText("账号：" + buyer.getMobile());
                ToastUtil.showShortToast(buyer.getMobile());
            }
            // The balance is cast to int before display, so any fractional part is dropped rather
            // than rounded.
            teGetMoney.setText((int) buyer.getMoney()+"");
            teUserMoney.setText((int) buyer.getMoney()+"");
            if (!TextUtils.isEmpty(buyer.getLogopath())) {
                getHeardimg();
            }
        } else {
            // Logged out (or never logged in): the visitor view.
            logonButton.setVisibility(View.VISIBLE);
            teUsetAccount.setVisibility(View.GONE);
            imageCircle.setImageResource(R.mipmap.defule_load);
            teGetMoney.setText("0");
            teUserMoney.setText("0");
        }

        // Depends on initParams having filled iconDataList first, since the adapter and the click
        // handler index into that list.
        iconAdapter = new IconAdapter(getContext(), iconDataList);
        gridview.setAdapter(iconAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final IconJumpBean bean = iconDataList.get(position);
                // The purchase records need the buyer's id: a visitor is sent to log in.
                Intent intent = new Intent(mContext, buyer == null && position > 2 ? LoginActivity.class : bean.mClass);
                // Only the customer-service entry at position 2 gets a title and a page URL, for
                // the browser activity it opens.
                if (position == 2) {
                    intent.putExtra("titlename", "联系客服");
                    intent.setData(Uri.parse("http://articles.example/index.php?g=Mapp&m=Article&a=getArticle&IS_LOGIN=TRUE&a_id=385&ID=10005"));
                }

                // Every launched activity gets its grid position as the "position" extra.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * List order fixes the grid positions that the item click handler relies on: 2 is 联系客服,
     * and 3 and 4 need a buyer.
     */
    protected void initParams() {
        iconDataList = new ArrayList<>();
        iconDataList.add(new IconJumpBean(2, "我的资料", R.drawable.iamge_news_myziliao, UserGoodsReceiptActivitys.class));
        iconDataList.add(new IconJumpBean(0, "代理升级", R.mipmap.image_login_user, VipUsersActivity.class));
        iconDataList.add(new IconJumpBean(7, "联系客服", R.drawable.image_lianxikefu, BrowserActivity.class));
        iconDataList.add(new IconJumpBean(8, "解读购买记录", android.R.drawable.ic_menu_agenda, LottoRecodeActivity.class));
        iconDataList.add(new IconJumpBean(9, "竞彩购买记录", android.R.drawable.ic_menu_recent_history, JingcaiRecodeActivity.class));

    }

    /**
     * Reloads buyer from the BuyerProvider singleton; a null result makes setUserInfo show the
     * visitor view with zero balances and the default avatar.
     */
    @Override
    public void initData() {
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
    }

    /**
     * Inflates the tab layout, binds the header views and wires the four clickable views to this
     * fragment's onClick.
     */
    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_tab_my_self, null);
        title_left_imageview = view.findViewById(R.id.title_left_imageview);
        title_right_imageview = view.findViewById(R.id.title_right_imageview);
        title_middle_textview = view.findViewById(R.id.title_middle_textview);
        title_middle_textview.setText("个人中心");
        title_middle_textview.setVisibility(View.VISIBLE);
        title_right_imageview.setVisibility(View.VISIBLE);
        imageUserRight = view.findViewById(R.id.image_user_right);
        imageCircle = (ImageView) view.findViewById(R.id.image_circle);
        teGetMoney = (TextView) view.findViewById(R.id.te_get_money);
        teUserMoney = (TextView) view.findViewById(R.id.te_user_money);
        teUserMoneyDetails = (TextView) view.findViewById(R.id.te_user_money_details);
        teUsetAccount = (TextView) view.findViewById(R.id.te_uset_account);
        teUsetId = (TextView) view.findViewById(R.id.te_uset_id);
        teWaitRed = (TextView) view.findViewById(R.id.te_wait_red);
        titleMiddleTextview = (TextView) view.findViewById(R.id.title_middle_textview);
        logonButton = (Button) view.findViewById(R.id.te_uset_logon_button);
        gridview = (GridView) view.findViewById(R.id.gridview);
        imageCircle.setOnClickListener(this);
        title_right_imageview.setOnClickListener(this);
        imageUserRight.setOnClickListener(this);
        logonButton.setOnClickListener(this);
        // initParams must run before setUserInfo, which builds the grid adapter from iconDataList.
        initParams();
        setUserInfo();
        return view;
    }

    /**
     * Builds a new bottom-sheet dialog on each call; each button dismisses it before acting, so
     * the dialog is gone when the picker or camera returns.
     */
    public void getPopWindow() {
        picChooseDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pic_choose_dialog, null);
        Button bt_choose_album = (Button) contentView.findViewById(R.id.choose_from_album);
        Button bt_choose_photo = (Button) contentView.findViewById(R.id.choose_by_photo);
        Button bt_choose_cancel = (Button) contentView.findViewById(R.id.choose_cancel);

        bt_choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK with an image type lets any gallery app return a content Uri, which
                // arrives as request code 2.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                picChooseDialog.dismiss();
                startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
            }
        });

        bt_choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // 判断sd卡是否存在
                if (hasSdcard()) {
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String fileName = "IMG_" + format.format(date) + ".jpg";
                    tempFile = new File(
                            Environment.getExternalStorageDirectory(), fileName);
                    Uri uri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }

                // When no card is mounted the intent carries no EXTRA_OUTPUT, and tempFile keeps
                // whatever value it had before.
                startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
            }
        });

        bt_choose_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
            }
        });

        // The custom view is set on the dialog's window so gravity and width can be applied to it
        // before show.
        Window window = picChooseDialog.getWindow();
        window.setContentView(contentView);

        //底部显示，宽度铺满
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        //点击外部不关闭
        picChooseDialog.setCanceledOnTouchOutside(false);
        picChooseDialog.show();
    }

    /**
     * Returns true only for MEDIA_MOUNTED, so a card mounted read-only counts as absent.
     */
    private boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles three chains: camera (1) to crop, gallery (2) to crop, and crop (4) to display and
     * upload; the settings screen's request 180 falls through the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 180 result from the settings activity is forwarded as the host activity's result.
        // Since 180 differs from RESULT_CANCELED, the switch then runs, matches no case, and the
        // header is redrawn by setUserInfo.
        if (resultCode == 180) {
            getActivity().setResult(180);
        }
        // A cancelled camera or album (Activity.RESULT_CANCELED) starts nothing.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case SELECT_PIC_BY_TACK_PHOTO:
                    if (hasSdcard()) {
                        // The camera wrote the photo to EXTRA_OUTPUT (tempFile) and returns no data.
                        cutImage(Uri.fromFile(tempFile));
                    } else {
                        Toast.makeText(mContext, "未找到存储卡，无法存储照片！",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SELECT_PIC_BY_PICK_PHOTO:
                    // 从图库获取头像 直接处理
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        final Uri selectedImage = data.getData();
                        cutImage(selectedImage);
                    } else {
                        return;
                    }
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        try {
                            setImageToView(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            // Redraws the header after any non-cancelled result; the gallery branch's early return
            // skips this and the super call.
            setUserInfo();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void setImageToView(Intent data) throws IOException {
        // Only the "data" bitmap extra is used; it is shown and uploaded. When there are no
        // extras, the avatar view is left unchanged.
        Bundle extras = data.getExtras();
        if (extras != null) {
            mBitmap = extras.getParcelable("data");
            setImgByStr(mBitmap);

        }
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column, keeps it in
     * picPath, and decodes that file; decodeFile returns null when the file cannot be decoded.
     */
    public Bitmap getbit(Uri selectedImage) {

        // 获取图片的绝对路径
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = mContext.getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        picPath = cursor.getString(columnIndex);

        cursor.close();

        return BitmapFactory.decodeFile(picPath);
    }

    /**
     * Launches the system crop activity on the given image; its result comes back under request
     * code 4 and is handled by setImageToView. The source Uri is kept in tempUri.
     */
    protected void cutImage(Uri uri) {
        if (uri == null) {
            Log.i("tip", "The uri is not exist.");
        }
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        //开启裁剪:打开的Intent所显示的View可裁剪
        intent.putExtra("crop", "true");
        //裁剪宽高的比例:1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪输出大小
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data true makes the crop activity put the 150x150 bitmap in the result extras
        // under "data", which is the key setImageToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Scales the cropped bitmap, cuts it round, shows it at once, then uploads the round PNG as a
     * Base64 form parameter named imgPath. The displayed avatar changes before the server answers.
     */
    public void setImgByStr(Bitmap bitmap) throws IOException {
        Bitmap zoomed = BitmapUtils.zoom(bitmap, 360, 360);//进行宽高按比例缩放
        Bitmap circle = BitmapUtils.circleBitmap(zoomed);//进行圆形裁剪
        // Recycling the source is only done after zoom has produced a new bitmap; the caller's
        // bitmap is unusable after this call.
        bitmap.recycle();//释放资源
        imageCircle.setImageBitmap(circle);
        byte[] byteArray;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 80 has no effect and the circle's transparent
        // corners are kept.
        circle.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byteArray = baos.toByteArray();
        // NO_WRAP yields one line with no newline characters, so the string travels as a single
        // form value.
        String imageString = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        Log.e("TAGwwww", imageString);
        if (imageString != null) {
            WaitDialog.show(mContext, "正在上传图片...");
            String url = "http://test.portal.example:8085/sso/xinyiupHeadImg";
            Log.e("TAGwwww", imageString);
            // The request is tagged with this fragment, so OkGo can cancel it by that tag.
            OkGo.<String>post(url)
                    .tag(this)//
                    .headers("header1", "headerValue1")//
                    .params("imgPath", imageString)
                    .execute(new StringDialogCallback() {

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request has no body.
                            Log.e("TAGwwww", String.valueOf(response.body()));
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("TAGwwww", response.body());
                            WaitDialog.dismiss();
                            String res = response.body();
                            if (response != null) {
                                // Replies are told apart by length: more than 50 characters is
                                // parsed as a buyer JSON result, "2" means not logged in and "3"
                                // means the change failed; any other short reply shows no toast.
                                if (res.length() > 50) {
                                    processData(res);
                                   // The new logopath is cached under "headimg" after processData
                                   // has replaced buyer, so the stored path is the server's
                                   // updated one.
                                   CacheUtils.putString(mContext,"headimg",buyer.getLogopath());
                                    getHeardimg();
                                    Intent intentReturn = new Intent();

                                    ToastUtil.showShortToastCenter("修改成功");
                                } else if (TextUtils.equals(res, "2")) {
                                    ToastUtil.showShortToastCenter("请登录");
                                } else if (TextUtils.equals(res, "3")) {
                                    ToastUtil.showShortToastCenter("修改失败");
                                }
                                WaitDialog.dismiss();
                            }
                        }
                    });

        } else {
            WaitDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager keeps this page, so showing it again runs no onResume: a login made since
        // (such as the one at the start) reaches the header here.
        if (isVisibleToUser && imageCircle != null) {
            // imageCircle is non-null only after initView has bound the views, so this guard keeps
            // setUserInfo from touching views that do not exist yet.
            initData();
            setUserInfo();
        }
    }

    /**
     * Rereads buyer before loading the avatar and redrawing the header, so both use the provider's
     * latest data.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        getHeardimg();
        setUserInfo();
    }

    /**
     * Parses the reply as a BuyerResultBean and stores its result as the current buyer, also
     * writing it back to the provider so later initData calls read the same data. Malformed JSON
     * makes Gson throw JsonSyntaxException.
     */
    private void processData(String res) {
        Gson gson = new Gson();
        BuyerResultBean buyerResult = gson.fromJson(res, BuyerResultBean.class);
        buyer = buyerResult.getResult();
        buyerProvider.updataData(buyer);
    }

    /**
     * Separate if statements compare by reference; each view matches at most one branch.
     */
    @Override
    public void onClick(View v) {
        if (v == imageCircle) {
            getPopWindow();
        }
        if (v == title_right_imageview) {
            // Started for result with 180 so that onActivityResult can recognise the settings
            // screen's 180 result code and pass it on to the host activity.
            startActivityForResult(new Intent(getContext(), SetActivity.class), 180);
        }
        if (v == imageUserRight) {
            startActivity(new Intent(getContext(), UserGoodsReceiptActivitys.class));
        }
        if (v == logonButton) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    private ImageView title_left_imageview;
    private TextView title_left_textview;
    private ImageView title_right_imageview;
    private TextView title_right_textview;
    private TextView title_middle_textview;
    ImageView imageUserRight;
    ImageView imageMyWall;
    RelativeLayout reSelfWallet;
    TextView teDailiType;
    TextView tvDetailReward;
    ImageView ivRecommWechat;
    TextView tvDetailRecomm;
    ImageView ivRecommPhone;
    LinearLayout recommLayout;
    RelativeLayout reImage;
    private ArrayList<String> netPath = new ArrayList<>();

    /**
     * Loads the avatar through Picasso by appending the relative logopath to the portal host. Both
     * an empty path and the literal text "null" are skipped, so the current image stays.
     */
    public void getHeardimg() {
        if (buyer != null) {
            if (!TextUtils.isEmpty(buyer.getLogopath())&& !buyer.getLogopath().equals("null")) {
                Picasso.with(mContext).load("http://portal.example" + buyer.getLogopath()).transform(new PicassoTrasform()).into(imageCircle);
            }
        }
    }

    /**
     * Picasso transformation that gives downloaded avatars the same 360x360 scale and round crop
     * as uploaded ones.
     */
    public class PicassoTrasform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap zoomed = BitmapUtils.zoom(source, 360, 360);//进行宽高按比例缩放
            Bitmap circle = BitmapUtils.circleBitmap(zoomed);//进行圆形裁剪
            // Picasso expects the source to be recycled when transform returns a different bitmap,
            // which it always does here.
            source.recycle();//释放资源
            return circle;
        }

        @Override
        public String key() {
            return "";
        }
    }

}
