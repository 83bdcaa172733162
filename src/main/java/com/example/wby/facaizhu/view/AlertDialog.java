/*
 * Builds and shows a styled confirmation dialog with an optional title, an optional message and up
 * to two buttons. builder() must run first: it inflates the layout, hides every part and creates
 * the Dialog, and every setter and show() works on the views it stores. The setters only fill in
 * text and raise a flag for their part. show() turns those flags into visibility just before
 * displaying, so the setters can be called in any order between builder() and show().
 */
package com.example.wby.facaizhu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;

public class AlertDialog {
    private LinearLayout contentLayout;
    private Context context;
    private Dialog dialog;
    private Display display;
    private ImageView lineImg;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private TextView titleView;
    /**
     * The setters raise these flags and refreshViewVisibility reads them; nothing here lowers them
     * again.
     */
    private boolean titleShown = false;
    private boolean messageShown = false;
    private boolean positiveShown = false;
    private boolean negativeShown = false;

    public AlertDialog(Context context) {
        this.context = context;
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Only ever makes parts visible, relying on builder() having hidden them all. With neither a
     * title nor a message set, the title is shown with a default text so the dialog is never
     * blank.
     */
    private void refreshViewVisibility() {
        if (!this.titleShown && !this.messageShown) {
            this.titleView.setText("提示");
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (this.titleShown) {
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (this.messageShown) {
            this.messageView.setVisibility(View.VISIBLE);
        }
        // Each set button becomes visible; the divider only when both buttons were set.
        if (this.positiveShown) {
            this.positiveButton.setVisibility(View.VISIBLE);
        }
        if (this.negativeShown) {
            this.negativeButton.setVisibility(View.VISIBLE);
        }
        if (this.positiveShown && this.negativeShown) {
            this.lineImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before any setter, because the setters and show() dereference the views and the
     * dialog assigned here.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_alertdialog, null);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        this.titleView = (TextView) view.findViewById(R.id.txt_title);
        this.titleView.setVisibility(View.GONE);
        this.messageView = (TextView) view.findViewById(R.id.txt_msg);
        this.messageView.setVisibility(View.GONE);
        this.negativeButton = (Button) view.findViewById(R.id.btn_neg);
        this.negativeButton.setVisibility(View.GONE);
        this.positiveButton = (Button) view.findViewById(R.id.btn_pos);
        this.positiveButton.setVisibility(View.GONE);
        this.lineImg = (ImageView) view.findViewById(R.id.img_line);
        this.lineImg.setVisibility(View.GONE);
        this.dialog = new Dialog(this.context, R.style.AlertDialogStyle);
        this.dialog.setContentView(view);
        // The card is 85% of the display width and wraps its content in height (-2); on a
        // 1080-pixel-wide display that is (int)(1080 * 0.85) = 918 pixels.
        this.contentLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (this.display.getWidth() * 0.85d), -2));
        return this;
    }

    /**
     * An empty title gets a placeholder text instead, and the flag is raised either way.
     */
    public AlertDialog setTitle(String title) {
        this.titleShown = true;
        if ("".equals(title)) {
            this.titleView.setText("标题");
        } else {
            this.titleView.setText(title);
        }
        return this;
    }

    /**
     * The listener must be non-null: the click handler calls it first and then dismisses the
     * dialog, so callers need not dismiss it themselves.
     */
    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        this.positiveShown = true;
        if ("".equals(text)) {
            this.positiveButton.setText("确定");
        } else {
            this.positiveButton.setText(text);
        }
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                AlertDialog.this.dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setMessage(String msg) {
        this.messageShown = true;
        if ("".equals(msg)) {
            this.messageView.setText("内容");
        } else {
            this.messageView.setText(msg);
        }
        return this;
    }

    /**
     * Works like setPositiveButton for the negative button, with its own default label for an
     * empty text.
     */
    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        this.negativeShown = true;
        if ("".equals(text)) {
            this.negativeButton.setText("取消");
        } else {
            this.negativeButton.setText(text);
        }
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                AlertDialog.this.dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Visibility is settled here rather than in the setters, so the divider appears only if both
     * buttons were set by the time the dialog is shown.
     */
    public void show() {
        refreshViewVisibility();
        this.dialog.show();
    }
}
