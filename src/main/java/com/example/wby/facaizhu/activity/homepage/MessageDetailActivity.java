/*
 * Shows one piece of content passed in the launching intent under the extra "bean": financial
 * advice, a platform notice, finance news or a pushed message. onCreate inflates the layout, binds
 * the views, looks up the header text view and wires the exit button, then calls showDetail.
 * showDetail checks the runtime type of the extra and fills the title, the HTML body, the
 * formatted time and the header label. Both the exit button and system back simply finish the
 * activity.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.bean.discover_bean;
import com.example.wby.facaizhu.bean.news_bean;
import com.example.wby.facaizhu.bean.notice_bean;
import com.example.wby.facaizhu.bean.notice_mess_bean;
import com.example.wby.facaizhu.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.message_detail_exit_btn)
    ImageView messageDetailExitBtn;
    @BindView(R.id.msg_detail_title)
    TextView msgDetailTitle;
    @BindView(R.id.msg_detail_time)
    TextView msgDetailTime;
    @BindView(R.id.msg_detail_user)
    TextView msgDetailUser;

    /**
     * Not bound by Butter Knife; it is found by R.id.tip in onCreate and must be set before
     * showDetail runs, or its setText throws and the outer catch only logs it.
     */
    TextView titleView;
    private void showDetail(){
        try{
            // Times come out as year.month.day, then five spaces, then the 24-hour hour and
            // minute, using the device's default time zone.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd     HH:mm");
            //理财资讯详情
            if (getIntent().getParcelableExtra("bean") instanceof discover_bean.FinancialAdvisorysBean){
                discover_bean.FinancialAdvisorysBean facai_Msg= getIntent().getParcelableExtra("bean");
                // The content is HTML, so Html.fromHtml turns it into styled text, and the body
                // goes into msgDetailUser.
                msgDetailUser.setText(Html.fromHtml(facai_Msg.getContent()));
                msgDetailTitle.setText(facai_Msg.getTitle());
                titleView.setText("理财资讯详情");
                Date date=new Date(facai_Msg.getInsertTime());
                msgDetailTime.setText(sdf.format(date));
            }

            //平台公告详情
            else if(getIntent().getParcelableExtra("bean") instanceof notice_bean. InfoBean.PublicNoticeOpenListBean){
                notice_bean.InfoBean.PublicNoticeOpenListBean facai_Msg= getIntent().getParcelableExtra("bean");
                msgDetailUser.setText(Html.fromHtml(facai_Msg.getContent()));
                msgDetailTitle.setText(facai_Msg.getTitle());
                titleView.setText("平台公告详情");
                Date date=new Date(facai_Msg.getInsertTime());
                msgDetailTime.setText(sdf.format(date));
            }


            //平台公告详情
            else if(getIntent().getParcelableExtra("bean") instanceof discover_bean.PublicNoticeBean){
                discover_bean.PublicNoticeBean facai_Msg= getIntent().getParcelableExtra("bean");
                msgDetailUser.setText(Html.fromHtml(facai_Msg.getContent()));
                msgDetailTitle.setText(facai_Msg.getTitle());
                titleView.setText("平台公告详情");
                Date date=new Date(facai_Msg.getInsertTime());
                msgDetailTime.setText(sdf.format(date));
            }


            //财经资讯详情
            else if(getIntent().getParcelableExtra("bean") instanceof news_bean.InfoBean){
                news_bean.InfoBean facai_Msg= getIntent().getParcelableExtra("bean");
                msgDetailUser.setText(Html.fromHtml(facai_Msg.getContent()));
                msgDetailTitle.setText(facai_Msg.getTitle());
                titleView.setText("财经资讯详情");
                Date date=new Date(facai_Msg.getInsertTime());
                msgDetailTime.setText(sdf.format(date));
            }


            //消息详情

            else if (getIntent().getParcelableExtra("bean") instanceof notice_mess_bean.InfoBean.PushMessageOpenListBean){
                notice_mess_bean.InfoBean.PushMessageOpenListBean facai_Msg= getIntent().getParcelableExtra("bean");
                // Any exception while setting the body is only logged, so the title, header and
                // time below are still filled for pushed messages.
                try {
                    msgDetailUser.setText(Html.fromHtml(facai_Msg.getConnet()));
                }catch (Exception e){
                    Logger.debug("jdoe",""+e);
                }
                msgDetailTitle.setText(facai_Msg.getTitle());
                titleView.setText("重要公告详情");
                Date date=new Date(facai_Msg.getInsertTime());
                msgDetailTime.setText(sdf.format(date));
            }
        }

        catch (Exception e){
            Logger.debug("jdoe",""+e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagedetail_layout);
        // Binding must follow setContentView so the ids resolve inside the inflated layout; it
        // fills the four @BindView fields.
        ButterKnife.bind(this);
        titleView=findViewById(R.id.tip);
        messageDetailExitBtn.setOnClickListener(this);
        // Runs last because it needs both the bound views and titleView.
        showDetail();

    }
    @Override
    public void onClick(View v) {
        // Only the exit button is given this listener, and it goes through onBackPressed so it
        // behaves like system back.
        switch (v.getId()) {

            //返回上一Activity
            case R.id.message_detail_exit_btn:
                onBackPressed();
                break;


        }
    }
    @Override
    public void onBackPressed() {
        // Back here only closes this screen and opens nothing else.
        finish();
    }
}
