/*
 * Full-screen gesture-unlock screen that checks a drawn pattern before the app counts the user as
 * logged in. initViews reads the saved avatar URL, username and an intent code from preferences,
 * then builds a GestureContentView whose listener reacts to success, a too-short pattern and a
 * wrong pattern. Success sets the static login flags on BaseApplication and closes the screen. The
 * forget and other-account links clear the login flag and open LoginActivity instead. Because the
 * back key is disabled, those are the only ways to leave the screen.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.view.GestureContentView;
import com.example.wby.facaizhu.view.GestureDrawline;

public class GestureVerifyActivity extends AppCompatActivity implements View.OnClickListener {
	private TextView stateText;
	private FrameLayout container;
	private GestureContentView contentView;
	private TextView otherAccountText;
	private TextView forgetText;
	private String headImgUrl;
	private ImageView headImage;
	private String userName;
	/**
	 * Read from secure preferences in initViews and passed unchanged to GestureContentView.
	 */
	private String intentCode=null;

	private void initViews() {
		headImage= (ImageView) findViewById(R.id.gesture_head_img);
		headImgUrl= PrefsUtil.getString2("Facai","img","");
		userName=PrefsUtil.getSecureString("Facai","username");
		ImageLoader.loadCircleImage(headImgUrl,headImage);
		stateText = (TextView) findViewById(R.id.state_text);
		container = (FrameLayout) findViewById(R.id.gesture_container);
		forgetText= (TextView) findViewById(R.id.text_forget_gesture);
		otherAccountText= (TextView) findViewById(R.id.text_other_account);
		intentCode=PrefsUtil.getSecureString("Facai","PARAM_INTENT_CODE");
		// The listener's callbacks use contentView and stateText, so both are assigned inside this
		// method before any gesture can be drawn.
		contentView = new GestureContentView(this, true, intentCode,
				new GestureDrawline.OnGestureListener() {

					@Override
					public void onGestureSuccess() {
						// Both static flags are set so other screens can see that the login state
						// changed; finish then returns to the screen underneath.
						BaseApplication.isLogin=true;
						BaseApplication.LoginStateChange=true;
						contentView.showErrorState(0L);
						finish();

					}

					@Override
					public void onGestureInvalid(  String password) {
						// The message appears only when the pattern string is empty or shorter
						// than 4 characters. For example, "123" shows the warning, while "1234"
						// leaves the display unchanged.
						if(!isValidGesture(password)) {
							stateText.setText(Html.fromHtml("<font color='#ff5b45'>最少连接4个点, 请重新输入" +
									"</font>"));
							contentView.showErrorState(0L);
						}
					}

					@Override
					public void onGestureError() {

						// Unlike the other two calls, this one passes 1300 ms rather than 0. The
						// red text is then shaken with the shake animation.
						contentView.showErrorState(1300L);
						stateText.setText(Html.fromHtml("<font color='#ff5b45'>密码错误" +
								"</font>"));
						Animation animation = AnimationUtils
								.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
						stateText.startAnimation(animation);
					}
				});
		// 设置手势解锁容器
		contentView.setParentView(container);
	}

	/**
	 * TextUtils.isEmpty treats null as empty, so a null gesture returns false before length is
	 * read.
	 */
	private boolean isValidGesture(String gesture) {
		return !TextUtils.isEmpty(gesture) && gesture.length() >= 4;
	}
	private void bindListeners() {
		forgetText.setOnClickListener(this);
		otherAccountText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both branches clear the login flag and close this screen, but only the forget branch
		// passes the stored username as the "username" extra.
		switch (v.getId()) {
			case R.id.text_forget_gesture:
				BaseApplication.isLogin=false;
				Intent intent=new Intent(this,LoginActivity.class);
				intent.putExtra("username",userName);
				startActivity(intent);
				finish();
				break;
			case R.id.text_other_account:
				BaseApplication.isLogin=false;
				startActivity(new Intent(this,LoginActivity.class));
				finish();
				break;
			default:
				break;

		}
	}

	/**
	 * Left empty so the back key cannot dismiss the lock screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
// 先移除本窗口的标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_gesture_verify);
		// 全屏显示
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must precede bindListeners, which uses the text views that initViews looks up.
		initViews();
		bindListeners();
	}
}
