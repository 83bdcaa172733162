/*
 * Lets the user pick at most one coupon from a list passed in by the caller, and reports the pick
 * back through the activity result. The list arrives as the "oh" parcelable extra and fills an
 * EasyRecyclerView adapter. A tap on a card toggles it, and the pending pick is tracked in the
 * "tempcardid" preference and in selectedCardId and selectedType. Only the finish button commits:
 * it turns selectedType into a result code, attaches the chosen coupon as "kk", and writes or
 * clears the saved "cardid" preference. Back and the back icon drop the pending pick and leave
 * "cardid" as it was.
 */
package com.example.wby.facaizhu.activity.earn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.homepage.Explain_Activity;
import com.example.wby.facaizhu.adapter.complex_card_Adapter;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

public class Earn_card extends BaseActivity {
    private EasyRecyclerView recyclerView;
    private complex_card_Adapter cardAdapter;
    /**
     * onCreate replaces this empty list with the "oh" extra. Only elements of the three coupon
     * bean types respond to taps.
     */
    private ArrayList coupons = new ArrayList();
    /**
     * 1 = CouponsBean picked, 2 = CouponInterestsBean, 3 = CouponCapitalBean. The finish button
     * turns this value into the result code.
     */
    private int selectedType = 0;  // 0只是初始化
    /**
     * Reused across taps, so each new pick overwrites "kk". A deselect leaves the last extra in
     * place, but type 0 finishes with setResult(30) and does not send this intent.
     */
    private Intent resultIntent = new Intent();
    /**
     * Id of the pending pick, or empty when nothing is picked. It starts as the saved "cardid".
     */
    private String selectedCardId = "";
    TextView finishButton;
    ImageView backButton;
    @Override
    public void onBackPressed() {
        // No setResult call here, so the caller gets the default canceled result. Only the
        // temporary pick is dropped.
        PrefsUtil.remove("Facai", "tempcardid");
        finish();
    }
    // 接收数据，适配卡片，设置点击
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent get = getIntent();
        coupons = get.getParcelableArrayListExtra("oh");
        setContentView(R.layout.earn_cardcanuse);
        selectedCardId = PrefsUtil.getString2("Facai", "cardid", "");
        // Seeding "tempcardid" with the saved id means a tap on the already saved card counts as a
        // deselect, not as a new pick.
        PrefsUtil.putString("Facai", "tempcardid", selectedCardId);//初始值为已选择的cardid
        finishButton = (TextView) findViewById(R.id.finish);
        backButton = (ImageView) findViewById(R.id.back);
        //马上使用
        ((TextView) (findViewById(R.id.use))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), Explain_Activity.class);
                Earn_card.this.startActivity(intent);

            }
        });
        //设置可使用卡列表
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        cardAdapter = new complex_card_Adapter(4, Earn_card.this);
        recyclerView.setAdapterWithProgress(cardAdapter);
        //适配器赋值
        cardAdapter.addAll(coupons);
        cardAdapter.notifyDataSetChanged();
        //卡片选择监听器
        cardAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The three branches differ only in bean type and in the selectedType they set. A
                // tap compares the card's id with "tempcardid": equal means deselect, anything
                // else selects. Example: saved "cardid" is A; tapping A removes "tempcardid",
                // empties selectedCardId and sets type 0, while tapping a CouponsBean B stores B
                // in "tempcardid", puts B in "kk" and sets type 1.
                if (coupons.get(position) instanceof user.CouponsBean) {
                    if (PrefsUtil.getString2("Facai", "tempcardid", "").equals(((user.CouponsBean) coupons.get(position)).getId())) {
                        PrefsUtil.remove("Facai", "tempcardid");
                        selectedCardId = "";
                        selectedType = 0;
                    } else {
                        selectedCardId = ((user.CouponsBean) coupons.get(position)).getId();
                        PrefsUtil.putString("Facai", "tempcardid", selectedCardId);
                        resultIntent.putExtra("kk", (user.CouponsBean) coupons.get(position));
                        selectedType = 1;
                    }
                    // Redraws the cards after "tempcardid" has changed.
                    cardAdapter.notifyDataSetChanged();
                }
                if (coupons.get(position) instanceof user.CouponInterestsBean) {
                    if (PrefsUtil.getString2("Facai", "tempcardid", "").equals(((user.CouponInterestsBean) coupons.get(position)).getId())) {
                        PrefsUtil.remove("Facai", "tempcardid");
                        selectedCardId = "";
                        selectedType = 0;
                    } else {
                        selectedCardId = ((user.CouponInterestsBean) coupons.get(position)).getId();
                        PrefsUtil.putString("Facai", "tempcardid", selectedCardId);
                        resultIntent.putExtra("kk", (user.CouponInterestsBean) coupons.get(position));
                        selectedType = 2;
                    }
                    cardAdapter.notifyDataSetChanged();
                }

                if (coupons.get(position) instanceof user.CouponCapitalBean) {
                    if (PrefsUtil.getString2("Facai", "tempcardid", "").equals(((user.CouponCapitalBean) coupons.get(position)).getId())) {
                        PrefsUtil.remove("Facai", "tempcardid");
                        selectedType = 0;
                        selectedCardId = "";
                    } else {
                        selectedCardId = ((user.CouponCapitalBean) coupons.get(position)).getId();
                        PrefsUtil.putString("Facai", "tempcardid", selectedCardId);
                        resultIntent.putExtra("kk", (user.CouponCapitalBean) coupons.get(position));
                        selectedType = 3;
                    }
                    cardAdapter.notifyDataSetChanged();
                }
            }
        });
        //完成选择
        finishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // selectedType starts at 0 even when "cardid" is set. Finishing without tapping a
                // card keeps the saved choice, as selectedCardId still holds it.
                switch (selectedType) {
                    // Example: a tap that deselected the saved card A leaves selectedCardId empty,
                    // so "cardid" is removed.
                    case 0:
                        setResult(30);
                        if (selectedCardId.equals("")) {
                            PrefsUtil.remove("Facai", "cardid");
                        }
                        PrefsUtil.remove("Facai", "tempcardid");
                        break;
                    // Result codes by bean type: 50 for CouponsBean, 40 for CouponInterestsBean,
                    // 10 for CouponCapitalBean, and 30 when nothing new was picked.
                    case 1:
                        setResult(50, resultIntent);
                        PrefsUtil.putString("Facai", "cardid", selectedCardId);
                        break;
                    case 2:
                        setResult(40, resultIntent);
                        PrefsUtil.putString("Facai", "cardid", selectedCardId);
                        break;
                    case 3:
                        setResult(10, resultIntent);
                        PrefsUtil.putString("Facai", "cardid", selectedCardId);
                        break;

                }
                finish();
            }
        });
        // Shares onBackPressed, so the icon and the system back key behave the same.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
