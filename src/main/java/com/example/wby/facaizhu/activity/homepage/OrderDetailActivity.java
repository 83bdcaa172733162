/*
 * Shows the details of one order, read from the Parcelable intent extra "bean", which may be
 * either of two bean types. Both branches fill the same views in the same way: the contact and
 * address, order number and creation time, product image and text, and the amount and term. They
 * also fill the due and back dates and a status label. The status value decides the label's text
 * and colour and whether the express section is shown. A contract row opens a contract page for
 * the order's invest id. The annotated fields are bound in onCreate right after the layout is set,
 * and three more views are looked up by hand.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.bean.calendar_beanv2;
import com.example.wby.facaizhu.bean.free_dps_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_exit_btn)
    ImageView orderExitBtn;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_details)
    TextView orderDetails;
    @BindView(R.id.shipping_address_layout)
    RelativeLayout shippingAddressLayout;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.info_img)
    ImageView infoImg;
    @BindView(R.id.order_expressage)
    TextView orderExpressage;
    @BindView(R.id.tracking_number)
    TextView trackingNumber;
    @BindView(R.id.order_detail_img)
    ImageView orderDetailImg;
    @BindView(R.id.order_detail_title)
    TextView orderDetailTitle;
    @BindView(R.id.order_detail_content)
    TextView orderDetailContent;
    @BindView(R.id.order_detail_layout)
    RelativeLayout orderDetailLayout;
    @BindView(R.id.order_investment)
    TextView orderInvestment;
    @BindView(R.id.order_deadline)
    TextView orderDeadline;
    @BindView(R.id.order_earning_mode)
    TextView orderEarningMode;
    @BindView(R.id.order_due_date)
    TextView orderDueDate;
    /**
     * Divisor that turns the stored inv_money into the displayed amount, e.g. 123456 becomes
     * 1234.56.
     */
    BigDecimal hundred = new BigDecimal(100);
    /**
     * This field and the two below are not bound by annotation; onCreate assigns them with
     * findViewById, so they are null before onCreate.
     */
    private TextView backDate;
    private RelativeLayout contractLayout;
    private RelativeLayout expressLayout;

    /**
     * The only id handled is the exit button, which closes this screen.
     */
    @OnClick({R.id.order_exit_btn})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.order_exit_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderdetail_activity);
        // Binding must come after setContentView, because the view lookups search the content just
        // set.
        ButterKnife.bind(this);
        backDate = (TextView) findViewById(R.id.order_back_date);
        contractLayout = findViewById(R.id.heto);
        expressLayout = findViewById(R.id.ps);
        // If the extra is absent or of another type, neither branch runs: the views keep their
        // layout defaults and the contract row gets no listener.
        if (getIntent().getParcelableExtra("bean") instanceof free_dps_beanv2.InfoBean) {
            final free_dps_beanv2.InfoBean info = getIntent().getParcelableExtra("bean");
            //  合同
            contractLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contract page URL ends with the order's invest id as its id parameter.
                    AppUtil.openUrl("api.example/html5/exp/contract?id=" +
                            info.getInvest_id());
                }
            });
            orderName.setText(info.getContract_name());
            orderPhone.setText(info.getPhone());
            // Address and address detail are joined with no separator.
            orderDetails.setText(info.getAddress() + info.getAddress_detail());
            orderNumber.setText(info.getOrderid());
            // The pattern puts five spaces between the date and the time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd     HH:mm:ss");
            Date date = new Date(info.getInsert_time());
            orderTime.setText(simpleDateFormat.format(date));
            orderDetailTitle.setText(info.getTitle());
            orderDetailContent.setText(info.getIntroduction());
            ImageLoader.loadImage(info.getProduct_image_url(), orderDetailImg);
            // divide(100) is exact, since dividing by 100 always terminates; setScale(2,
            // ROUND_DOWN) then pads or truncates to two places, e.g. 100000 gives "￥1000.00" and
            // 12345 gives "￥123.45".
            BigDecimal inv_money = new BigDecimal(info.getInv_money());
            inv_money = inv_money.divide(hundred);
            orderInvestment.setText("￥" + inv_money.setScale(2, BigDecimal.ROUND_DOWN));
            // The term is shown as a number followed by a months suffix.
            orderDeadline.setText(info.getInv_time() + "个月");
            orderEarningMode.setText(info.getNote());
            // A date-only format is shared by the due date and the back date.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy.MM.dd");
            Date date1 = new Date(info.getFinish_time());
            orderDueDate.setText(simpleDateFormat1.format(date1));
            Date date2 = new Date(info.getClear_time());
            backDate.setText(simpleDateFormat1.format(date2));
            // The constant is compared first, so a null status just falls through; any value other
            // than "0", "3" or "4" leaves the label and the express section as the layout defines
            // them.
            if ("0".equals(info.getOrderstatus())) {
                expressLayout.setVisibility(View.GONE);
                orderState.setTextColor(AppUtil.parseHexColor("#FF5B45"));
                orderState.setText("待配送");
            } else if ("3".equals(info.getOrderstatus())) {
                // Only status "3" shows the express section and fills in its company and tracking
                // number.
                expressLayout.setVisibility(View.VISIBLE);
                orderExpressage.setText(info.getExpress_company());
                trackingNumber.setText(info.getExpress_code());
                orderState.setTextColor(AppUtil.parseHexColor("#333333"));
                orderState.setText("已配送");
            } else if ("4".equals(info.getOrderstatus())) {
                expressLayout.setVisibility(View.GONE);
                orderState.setTextColor(AppUtil.parseHexColor("#333333"));
                orderState.setText("已结算");
            }
        } else if (getIntent().getParcelableExtra("bean") instanceof calendar_beanv2.InvestorsExpBean.InvestorsOpensBean.ExpectProjectSendOpenBean) {
            final calendar_beanv2.InvestorsExpBean.InvestorsOpensBean.ExpectProjectSendOpenBean info = getIntent().getParcelableExtra("bean");
            orderName.setText(info.getContract_name());
            orderPhone.setText(info.getPhone());
            orderDetails.setText(info.getAddress() + info.getAddress_detail());
            orderNumber.setText(info.getOrderid());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd     HH:mm:ss");
            Date date = new Date(info.getInsert_time());
            orderTime.setText(simpleDateFormat.format(date));
            orderDetailTitle.setText(info.getTitle());
            orderDetailContent.setText(info.getIntroduction());
            ImageLoader.loadImage(info.getProduct_image_url(), orderDetailImg);
            BigDecimal inv_money = new BigDecimal(info.getInv_money());
            inv_money = inv_money.divide(hundred);
            orderInvestment.setText("￥" + inv_money.setScale(2, BigDecimal.ROUND_DOWN));
            orderDeadline.setText(info.getInv_time() + "个月");
            orderEarningMode.setText(info.getNote());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy.MM.dd");
            Date date1 = new Date(info.getFinish_time());
            orderDueDate.setText(simpleDateFormat1.format(date1));
            Date date2 = new Date(info.getClear_time());
            backDate.setText(simpleDateFormat1.format(date2));
            if ("0".equals(info.getOrderstatus())) {
                expressLayout.setVisibility(View.GONE);
                orderState.setTextColor(AppUtil.parseHexColor("#FF5B45"));
                orderState.setText("待配送");
            } else if ("3".equals(info.getOrderstatus())) {
                expressLayout.setVisibility(View.VISIBLE);
                orderExpressage.setText(info.getExpress_company());
                trackingNumber.setText(info.getExpress_code());
                orderState.setTextColor(AppUtil.parseHexColor("#333333"));
                orderState.setText("已配送");
            } else if ("4".equals(info.getOrderstatus())) {
                expressLayout.setVisibility(View.GONE);
                orderState.setTextColor(AppUtil.parseHexColor("#333333"));
                orderState.setText("已结算");
            }
            // Looks up the same view that onCreate already assigned, so the listener below lands
            // on that row.
            contractLayout = findViewById(R.id.heto);
            //  合同
            contractLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.openUrl("api.example/html5/exp/contract?id=" +
                            info.getInvest_id());
                }
            });
        }
    }

}
