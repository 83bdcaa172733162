/*
 * Wraps an Android Dialog as a centered loading box with one line of message text, set up through
 * chained calls.
 */
package com.example.wby.facaizhu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.util.AppUtil;

//加载进度对话框
public class load_dialog  {
    private Context context;
    private Dialog dialog;
    private TextView messageView;
    public load_dialog(Context mContext){
        context=mContext;
    }

    /**
     * Must be called first, because setMessage, setCancelable, isShowing, show and dismiss all use
     * the dialog or message view created here. The window is centered with a transparent
     * background and fixed at 200 by 70 dp, which AppUtil converts to pixels.
     */
    public load_dialog build(){
        View view=LayoutInflater.from(context).inflate(R.layout.load_dialog,null);
        messageView=view.findViewById(R.id.nr);

        dialog=new Dialog(context, R.style.ActivityDialogStyle);
        dialog.setContentView(view);
        Window window=dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.trans);//透明
        window.setLayout(AppUtil.dpToPx(200),AppUtil.dpToPx(70));
        return this;
    }

    /**
     * Returns this so the calls chain, for example new
     * load_dialog(ctx).build().setMessage(text).show(); show returns void, so it has to come last.
     */
    public load_dialog setMessage(String message){
        messageView.setText(message);
        return this;
    }
    public load_dialog setCancelable(boolean canBeDismiss) {
        dialog.setCancelable(canBeDismiss);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
    public void dismiss(){
        dialog.dismiss();
    }
    public void show(){
        dialog.show();
    }

}
