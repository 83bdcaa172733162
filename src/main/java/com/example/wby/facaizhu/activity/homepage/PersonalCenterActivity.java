/*
 * Runs the personal-centre screen. After ButterKnife binds the views, it masks the stored phone
 * number, shows the version name, loads the cached avatar and wires the gesture switch; onStart
 * refreshes the account name and switch state each time the screen becomes visible. Changing the
 * avatar is a chain of activity results: a popup picks camera (request 1) or album (request 2),
 * both lead to a crop (request 3), and the cropped bitmap is JPEG- and Base64-encoded and posted,
 * with the returned URL cached under the key initViews reads. Other rows open bank-card and
 * password screens, the exit button confirms and logs out, and the version row asks the server for
 * a newer build it can download and open.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.ModificationPwdActivity;
import com.example.wby.facaizhu.activity.TradePwdActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.MessageBean;
import com.example.wby.facaizhu.bean.MsgBean;
import com.example.wby.facaizhu.bean.update_bean;
import com.example.wby.facaizhu.a.DownloadUtils;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.NetworkUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.UISwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Set;

import okhttp3.Call;

/**
 * 个人中心的UI
 */
public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.personal_exit_btn)
    ImageView personalExitBtn;
    @BindView(R.id.personal_head_img)
    ImageView personalHeadImg;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_phone)
    TextView personalPhone;
    @BindView(R.id.select_address_img)
    ImageView selectAddressImg;
    @BindView(R.id.personal_head_layout)
    RelativeLayout personalHeadLayout;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.personal_bank_layout)
    RelativeLayout personalBankLayout;
    @BindView(R.id.pwd_img)
    ImageView pwdImg;
    @BindView(R.id.personal_login_pwd_layout)
    RelativeLayout personalLoginPwdLayout;
    @BindView(R.id.trade_img)
    ImageView tradeImg;
    @BindView(R.id.personal_trade_pwd_layout)
    RelativeLayout personalTradePwdLayout;
    @BindView(R.id.gesture_img)
    ImageView gestureImg;
    @BindView(R.id.gesture_switch_btn)
    UISwitchButton gestureSwitchBtn;
    @BindView(R.id.personal_gesture_pwd_layout)
    RelativeLayout personalGesturePwdLayout;
    @BindView(R.id.version_img)
    ImageView versionImg;
    @BindView(R.id.version_info_text)
    TextView versionInfoText;
    @BindView(R.id.personal_version_info_layout)
    RelativeLayout personalVersionInfoLayout;
    /**
     * Rebuilt on each showAvatarPopup call; dismissPopup, the popup's listener and the upload
     * callback all close whichever popup is current.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.exit_login_btn)
    TextView exitLoginBtn;
    /**
     * Created by showUpdateDialog, so that method has to run before this is shown; it stays null
     * until the server reports a newer version.
     */
    private AlertDialog alertDialog;
    /**
     * Shared by every alias retry in this activity instance; it only grows, so at most five
     * retries are made in total.
     */
    private int jpushRetryCount = 0;
    /**
     * Read once in initViews and then reused for phone masking, logout and avatar upload.
     */
    private String username;
    private String authorization;
    private boolean gestureIsSet;//手势密码是否设置过
    private String avatarBase64;

    /**
     * Set only when a camera result arrives, so only the camera photo is deleted after a
     * successful crop.
     */
    private File photoFile;
    private Bitmap photo;
    /**
     * Shared by the two password rows; setClass replaces the target component on each click, so
     * one instance serves both.
     */
    private Intent navigationIntent = new Intent();
    /**
     * Starts as the URL cached in preferences and is replaced by the URL the server returns after
     * an upload; a cancelled crop reloads the avatar from it.
     */
    private String headImageUrl;
    /**
     * The layout must be set before ButterKnife.bind, which finds the views in it, and initViews
     * must follow bind because it uses the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalcenter_activity);
        ButterKnife.bind(this);// 初始化butterknife
        initViews();
    }
    /**
     * 初始化UI
     */
    private void initViews() {
        // The version row has its own listener instead of the shared onClick. A tap posts type "0"
        // to the version endpoint; a dialog only appears when the server's version order is
        // greater than the installed version code, e.g. 12 against 11, while 11 against 11 gives
        // the up-to-date toast.
        personalVersionInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,Object>listll=new HashMap<>();
                listll.put("type","0");
                HttpUtils.getInstance().postParameters("/Views/fix/versions",AppUtil.mapToJsonString(listll), new HttpUtils.ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Any exception here, such as unparsable JSON or a null versions object,
                        // ends in the no-update toast instead of a crash.
                        try {
                            update_bean u = JsonUtil.parseJson(result, update_bean.class);
                           if(u.getVersions().getVersionOrder()>AppUtil.getVersionCode()){
                               String n = u.getVersions().getContent();
                               int i = u.getVersions().getIsMust();
                               String nn = u.getVersions().getDownloadUrl();
                               // showUpdateDialog creates alertDialog, so it must run before
                               // show(); an isMust of 1 selects the forced-update layout.
                               showUpdateDialog(i, n, nn);
                               alertDialog.show();
                           }else{
                               ToastUtil.show("您的应用已是最新版本");
                           }
                        } catch (Exception e) {
                            ToastUtil.show("暂时没有更新哦");
                            Logger.info("wby", "没有更新，为空");
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
        // ----------------------------------------------版本更新---------------------------------------------
        // 版本信息
        versionInfoText.setText("V" + AppUtil.getVersionName());

        // 获取用户名和授权信息
        username = PrefsUtil.getSecureString("Facai", "username");
        authorization = PrefsUtil.getSecureString("Facai", "authorization");
        try {
            // Keeps characters 0-2 and 7-10 and replaces 3-6 with four asterisks, which assumes an
            // 11-character username. A shorter or null username throws inside the try, so the
            // phone text keeps its layout default and only a debug line is logged.
            String prefix = username.substring(0, 3);// 手机号的前三位
            String postfix = username.substring(7, 11);// 手机号的后四位
            personalPhone.setText(prefix + "****" + postfix);
        } catch (Exception e) {
            Logger.debug("wby", "号码你怎么了");
        }
        // 手势密码开关
        gestureSwitchBtn.setOnCheckedChangeListener(gestureSwitchListener);

        /** 初始化头像的时候把用户的头像也加载进来 */
        headImageUrl = PrefsUtil.getString2("Facai", "img", "");
        // Uses the URL that a previous successful upload stored under the "img" key.
        ImageLoader.loadCircleImage(headImageUrl, personalHeadImg);

    }

    /**
     * 弹出popupWindow
     */
    private void showAvatarPopup() {
        // A fresh popup is built each time, full width and content height, with focusable set so
        // it receives touch and key input. Its dismiss listener restores the window brightness
        // that this method dims to 0.5, whichever way the popup closes.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.show_update_personal_pop, null);
        // 创建PopupWindow，参数：1.contentView 2.width 3.height
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupWindow_view);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_background));
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        // 监听消失
        popupWindow.setOnDismissListener(new PopupDismissListener());
        // 点击PopupWindow以外的地方，PopupWindow会消失
        popupWindow.setOutsideTouchable(true);
        // 加了这个后，点击返回键PopupWindow才会消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置相机
        TextView camera_text = (TextView) popupWindow_view.findViewById(R.id.camera_text);
        // 设置相册
        TextView album_text = (TextView) popupWindow_view.findViewById(R.id.album_text);
        // 取消按钮
        Button cancel_btn = (Button) popupWindow_view.findViewById(R.id.cancel_pop_btn);

        // 加上setOnClickListener后，按钮才不无效
        camera_text.setOnClickListener(cameraAlbumListener);
        // Camera, album and cancel share one listener, which dismisses the popup after whatever
        // action it takes.
        album_text.setOnClickListener(cameraAlbumListener);
        cancel_btn.setOnClickListener(cameraAlbumListener);

        popupWindow_view.setFocusable(true);
        // 设置PopupWindow的位置
        popupWindow.showAtLocation(popupWindow_view, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        // 弹出时窗体变暗
        setWindowAlpha(0.5f);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Request code 1 is matched in onActivityResult. With external storage mounted, the camera
        // is told to write photo.jpg in the storage root, the same path the result handler
        // rebuilds; without it no output path is given and the result handler shows the
        // missing-storage toast instead of cropping.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 直接启动相机
        if (isSdCardMounted()) {
            File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        }
        // The shared flag hehe is cleared here, in openAlbum, and at the start of every activity
        // result.
        BaseApplication.hehe = false;
        startActivityForResult(cameraIntent, 1);

    }

    private boolean isSdCardMounted() {
        // True only for the fully mounted state; read-only or removed media count as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 换头像弹出的popup的点击事件
     */
    private View.OnClickListener cameraAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only camera and album start another activity; cancel and any other id fall to
            // default, and every path then dismisses the popup.
            switch (v.getId()) {
                case R.id.camera_text:
                    openCamera();
                    break;
                case R.id.album_text:
                    openAlbum();
                    break;
                default:
                    break;
            }
            dismissPopup();
        }
    };

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Request code 2; the image MIME type limits the picker to images, and the chosen URI goes
        // straight to startCrop.
        Intent intent = new Intent(Intent.ACTION_PICK);//打开相册
        intent.setType("image/*");
        /** 此处加了type为image之后，打开的相册就只能选择image了。否则打开的相册可以选择image和video和... */
        BaseApplication.hehe = false;
        startActivityForResult(intent, 2);  // 打开相册，去相册取图片
    }

    // 退出popup
    public void dismissPopup() {
        // Does nothing when no popup has been built or it is already closed, so both the popup's
        // listener and the upload callback can call it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /************************************** 设置相册或相机获取的图片 ****************************************/

    /**
     * 处理拍照、相册选择和裁剪的返回结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes chain: 1 (camera) and 2 (album) both hand a URI to startCrop, whose
        // result returns under code 3. For code 3, any non-zero result code is treated as a
        // finished crop and 0, the value of RESULT_CANCELED, as a cancelled one.
        BaseApplication.hehe = false;
        if (requestCode == 2) {
            if (data != null) {
                startCrop(data.getData());
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (!isSdCardMounted()) {
                ToastUtil.show("未找到存储卡，无法存储照片！");
            } else {
                // Rebuilt from the same fixed path openCamera gave the camera, and remembered in
                // photoFile so the file can be deleted once the crop succeeds.
                final File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
                photoFile = file;
                startCrop(Uri.fromFile(file));
            }
        } else if (requestCode == 3 && resultCode != 0) {
            try {
                // Without a network the cropped image is neither shown nor sent; only a toast
                // appears.
                if (NetworkUtil.isNetworkAvailable(PersonalCenterActivity.this)) {
                    // The crop was started with return-data true, so the bitmap arrives as the
                    // "data" extra; if it is null, compress throws and the catch below shows the
                    // upload-failed toast.
                    photo = data.getParcelableExtra("data");
                    personalHeadImg.setImageBitmap(photo);
                    if (photoFile != null && photoFile.exists()) {
                        boolean deleted = photoFile.delete();
                        System.out.println("delete = " + deleted);
                    }
                    //把Bitmap转为Base64数据格式，然后传入服务器，服务器用base64_decode()还原Base64即可
                    //先将bitmap转换成字节数组，然后转换成Base64
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG quality. The bytes are then Base64-encoded
                    // with the DEFAULT flag, which inserts line breaks, and sent as text inside
                    // the JSON body.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, b);
                    b.flush();
                    b.close();
                    byte[] bb = b.toByteArray();
                    byte[] bitmapBytes = Base64.encode(bb, Base64.DEFAULT);
                    avatarBase64 = new String(bitmapBytes);
                    // The file name sent is the crop result's data URI with ".jpg" appended.
                    uploadAvatar(authorization, username, avatarBase64, data.getData() + ".jpg");
                } else {
                    ToastUtil.show("网络或服务器异常");
                }
            } catch (Exception s) {
                s.printStackTrace();
                ToastUtil.show("头像上传失败");
            }
        } else if (requestCode == 3 && resultCode == 0) {
            Logger.debug("tag", "quxiaole");
            // No upload took place, so only the avatar from the last known URL is put back.
            ImageLoader.loadImage(headImageUrl, personalHeadImg);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始裁剪
     *
     * @param uri 传入的Uri
     */
    private void startCrop(Uri uri) {
        // Asks a crop activity for a 1:1 crop scaled to 250 by 250 pixels, returned inline as a
        // bitmap because return-data is true; request code 3 routes the result back to
        // onActivityResult.
        Intent intent2 = new Intent("com.android.camera.action.CROP");
        intent2.setDataAndType(uri, "image/*");
        intent2.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent2.putExtra("aspectX", 1);
        intent2.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent2.putExtra("outputX", 250);
        intent2.putExtra("outputY", 250);
        // return-data为true时，会直接返回bitmap数据，但是大图裁剪时会出现问题，推荐下面为false时的方式.
        // 但是设为false的话,只能通过 MediaStore.Images.Media.getBitmap(mContentResolver, uri);获取Bitmap
        intent2.putExtra("outputFormat", "JPEG");
        intent2.putExtra("noFaceDetection", true);//不进行人脸检测
        intent2.putExtra("return-data", true);
        startActivityForResult(intent2, 3);
    }

    @Override
    public void onBackPressed() {
        // The exit icon calls this as well, so both back paths only finish this activity.
        finish();
    }

    @OnClick({R.id.personal_exit_btn, R.id.personal_head_layout, R.id.personal_bank_layout,
            R.id.personal_login_pwd_layout, R.id.personal_trade_pwd_layout, R.id.personal_gesture_pwd_layout,
            R.id.exit_login_btn})
    public void onClick(View v) {
        // Reached through the binder's debounced listeners for the seven annotated ids.
        switch (v.getId()) {
            case R.id.personal_exit_btn:
                onBackPressed();
                break;
            case R.id.personal_head_layout:
//                打开相机或相册
                showAvatarPopup();
                break;
            case R.id.personal_bank_layout:
//                打开绑定银行卡界面
                BaseApplication.wayincard = (1);
                // The stored isbank value picks the screen: empty or "0" opens card binding with
                // extra ha set to grzx, any other value opens the bank-card screen. wayincard is
                // set to 1 before either.
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("") || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {
                    Intent bindIntent = new Intent();
                    bindIntent.putExtra("ha", "grzx");
                    bindIntent.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    startActivity(bindIntent);
                } else {
                    Intent bankIntent = new Intent();
                    bankIntent.setClass(AppUtil.getContext(), MyBankActivity.class);
                    startActivity(bankIntent);
                }
                break;
            case R.id.personal_login_pwd_layout:
//                修改登录口令界面
                navigationIntent.setClass(AppUtil.getContext(), ModificationPwdActivity.class);
                startActivity(navigationIntent);
                break;
            case R.id.personal_trade_pwd_layout:
//                修改交易口令界面
                navigationIntent.setClass(AppUtil.getContext(), TradePwdActivity.class);
                startActivity(navigationIntent);
                break;
            case R.id.exit_login_btn:
//                退出登录,并移除此activity
                new com.example.wby.facaizhu.view.AlertDialog(this).builder()
                        .setMessage("是否确认退出").setPositiveButton("确定", new View.OnClickListener() {
                    // Confirming runs logout with the username and authorization read in
                    // initViews; cancel only closes the dialog.
                    @Override
                    public void onClick(View v) {
                        logout(username, authorization);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so changes made on the bank-card or gesture
        // screens show up on return. With no stored bank account name, the unverified label is
        // shown.
        if (PrefsUtil.getSecureString("Facai", "bankAccountName").equals("")) {
            personalName.setText("未验证");
        } else {
            personalName.setText(PrefsUtil.getSecureString("Facai", "bankAccountName"));
        }
        gestureIsSet = PrefsUtil.getBoolean2("Facai", "isSet");
        // The listener is detached while the stored state is applied, because setChecked would
        // otherwise fire it and either reopen the gesture-creation screen or write false back to
        // preferences. It is reattached afterwards, as initViews first did.
        gestureSwitchBtn.setOnCheckedChangeListener(null);
        if (gestureIsSet) {
            gestureSwitchBtn.setChecked(true);
        } else {
            gestureSwitchBtn.setChecked(false);
        }
        gestureSwitchBtn.setOnCheckedChangeListener(gestureSwitchListener);
        super.onStart();
    }

    /**
     * -------------------------------------------手势密码开关------------------------------------------
     */
    private CompoundButton.OnCheckedChangeListener gestureSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Logger.debug("wby", "切换" + isChecked);
            // Turning the switch on only opens the gesture-creation screen and writes nothing; if
            // isSet is still false when onStart next runs, the switch is set back off. Turning it
            // off writes false at once.
            if (isChecked) {
                Intent intent = new Intent(PersonalCenterActivity.this, CreateGesturePasswordActivity.class);
                startActivity(intent);
            } else {
                gestureIsSet = false;
                PrefsUtil.putBoolean("Facai", "isSet", gestureIsSet);
            }
        }
    };

    /**
     * popupWindow消失时恢复窗体亮度
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 设置popupWindow消失，窗体变亮
            setWindowAlpha(1.f);
        }
    }

    /**
     * 设置窗体透明度
     */
    public void setWindowAlpha(float alpha) {
        // The alpha covers the whole activity window: 0.5 dims it while the popup shows and 1.0
        // restores it. The attributes are set again so the window applies the change.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    public void setJpushAlias() {
        // Sets the push alias to the value passed below and handles the result code in the
        // callback. 6002 and -994 retry by calling this method again; counts 0 to 4 pass the
        // check, so after five retries a further failure is dropped. 0 is logged, -996 shows the
        // no-network toast, and any other code is logged.
        JPushInterface.setAlias(AppUtil.getContext(), "", new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> set) {
                switch (responseCode) {
                    case 0:
                        Logger.info("wby", "jpush大成功");
                        break;
                    case -996:
                        ToastUtil.show("网络未连接");
                        break;
                    default:
                        Logger.info("wby", "我的妈，jpush疯了：" + responseCode);
                        break;
                    case 6002:
                        if (jpushRetryCount < 5) {
                            // The retry call is issued before the count rises.
                            setJpushAlias();
                            jpushRetryCount++;
                        }
                        break;
                    case -994:
                        if (jpushRetryCount < 5) {
                            setJpushAlias();
                            jpushRetryCount++;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 退出该账户------------------------------------------------------------------------------------------------------------------------------
     */
    private void logout(String username, String authorization) {
        // The JSON is built from the parameters before the stored credentials are removed, so the
        // request still carries them. Local state is cleared and the activity finished before the
        // server answers; a failed request leaves the local logout in place.
        setJpushAlias();
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("authorization", authorization);
        String json = AppUtil.mapToJsonString(map);
        // The login flags change before the request is sent, so the logout holds locally even if
        // the server never responds.
        BaseApplication.isLogin = false;
        BaseApplication.LoginStateChange = true;
        PrefsUtil.remove("Facai", "authorization");
        PrefsUtil.remove("Facai", "username");
        gestureSwitchBtn.setEnabled(false);
        PersonalCenterActivity.this.finish();//退出登录并关闭此页面
        //发送退出登录的信息给服务器
        HttpUtils.getInstance().postParameters("/User/logout", json, new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                MsgBean msgBean = JsonUtil.parseJson(result, MsgBean.class);
                // Any end value other than "ok" still counts as logged out; only the toast text
                // differs.
                if ("ok".equals(msgBean.getEnd())) {
                    ToastUtil.show("成功退出账户");
                } else {
                    ToastUtil.show("成功退出，但是此前有登录冲突");
                }
            }

            @Override
            public void onFailure() {
//                发送退出失败
            }
        });
    }

    /**
     * 更换展示的头像，更新头像
     */
    private void uploadAvatar(String authorization, String username, String avaterStringBase64, String name) {
        // Sends credentials, Base64 image text and file name as one JSON body. On "ok", the
        // returned image URL becomes headImageUrl and is stored under the "img" key that initViews
        // reads, RefreshMoney is set and the popup is dismissed; any other end value only shows
        // the server's message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("authorization", authorization);
        map.put("username", username);
        map.put("file", avaterStringBase64);
        map.put("filename", name);
        final String avatarJsonStr = AppUtil.mapToJsonString(map);
        HttpUtils.getInstance().postParameters("/User/setImage", avatarJsonStr, new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                MessageBean msg = JsonUtil.parseJson(result, MessageBean.class);
                String s = msg.getEnd();
                if ("ok".equals(s)) {
                    BaseApplication.RefreshMoney = true;
                    ToastUtil.show(msg.getMessage());
                    headImageUrl = msg.getImg();
                    PrefsUtil.putString("Facai", "img", headImageUrl);
                    Logger.debug("tt", headImageUrl);
                    dismissPopup();
                } else {
                    ToastUtil.show(msg.getMessage());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 判断是否有更新-----------------------------------------------------------------------------------------------
     */
    File downloadedApk = null;

    /**
     * Builds alertDialog without showing it; the caller does that. Both variants use a 296 by 280
     * dp window that ignores outside touches and share one download flow: the button hides itself,
     * the progress frame appears, the package is saved as moneypig.apk, kept in downloadedApk and
     * opened with the package-archive MIME type in a new task. isMust 1 gives a red-titled variant
     * with no close control; any other value adds a close icon.
     */
    private void showUpdateDialog(
            int isMust, String content, final String downloadUrl) {
        {
            alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
            alertDialog.setCanceledOnTouchOutside(false);

            if (isMust == 1) {
                alertDialog.getWindow().setLayout(AppUtil.dpToPx(296), AppUtil.dpToPx(280));
                View v = AppUtil.inflateView(R.layout.hard_updata);
                final TextView updet = (TextView) v.findViewById(R.id.updet);
                final TextView uptit = (TextView) v.findViewById(R.id.uptit);
                final TextView bfs = (TextView) v.findViewById(R.id.bfs);
                final ProgressBar progress = (ProgressBar) v.findViewById(R.id.progress);
                final FrameLayout jd = (FrameLayout) v.findViewById(R.id.jd);
                final TextView doit = (TextView) v.findViewById(R.id.doit);
                updet.setText(content);
                uptit.setText("重大更新");
                uptit.setTextColor(AppUtil.getColor2(R.color.red));
                alertDialog.setView(v);
                alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // In the forced variant, a back press, matched on ACTION_DOWN only so it
                        // acts once, finishes the activity and ends the process, so the dialog
                        // cannot be left while the app keeps running. Other keys and key-up events
                        // return false and get default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                &&
                                event.getAction() == KeyEvent.ACTION_DOWN) {
                            PersonalCenterActivity.this.finish();
                            System.exit(0);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                doit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jd.setVisibility(View.VISIBLE);
                        doit.setVisibility(View.GONE);
                        // The scheme is prefixed here, so the server's downloadUrl is expected
                        // without one.
                        String url = "https://" + downloadUrl;
                        new DownloadUtils().download(progress, bfs, url, "moneypig.apk", new DownloadUtils.DownloadCallback() {
                            @Override
                            public void onDownloaded(File startapk, Call call) {
                                downloadedApk = startapk;
                                Intent newIntent = new Intent();
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                newIntent.setAction(Intent.ACTION_VIEW);
                                newIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                newIntent.setDataAndType(Uri.fromFile(startapk), "application/vnd.android.package-archive");
                                PersonalCenterActivity.this.startActivity(newIntent);
                            }
                        });
                    }
                });
            } else {
                alertDialog.getWindow().setLayout(AppUtil.dpToPx(296), AppUtil.dpToPx(280));
                View v = AppUtil.inflateView(R.layout.normal_updata);
                final TextView updet = (TextView) v.findViewById(R.id.updet);
                final ImageView close = (ImageView) v.findViewById(R.id.close);
                final TextView doit = (TextView) v.findViewById(R.id.doit);
                final TextView bfs = (TextView) v.findViewById(R.id.bfs);
                final ProgressBar progress = (ProgressBar) v.findViewById(R.id.progress);
                final FrameLayout jd = (FrameLayout) v.findViewById(R.id.jd);
                updet.setText(content);
                alertDialog.setView(v);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing only dismisses the dialog; no download starts.
                        alertDialog.dismiss();
                    }
                });
                doit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jd.setVisibility(View.VISIBLE);
                        doit.setVisibility(View.GONE);
                        String url = "https://" + downloadUrl;
                        new DownloadUtils().download(progress, bfs, url, "moneypig.apk", new DownloadUtils.DownloadCallback() {
                            @Override
                            public void onDownloaded(File startapk, Call call) {
                                downloadedApk = startapk;
                                Intent newIntent = new Intent();
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                newIntent.setAction(Intent.ACTION_VIEW);
                                newIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                newIntent.setDataAndType(Uri.fromFile(startapk), "application/vnd.android.package-archive");
                                PersonalCenterActivity.this.startActivity(newIntent);
                            }
                        });
                    }
                });
            }
        }
    }
}
