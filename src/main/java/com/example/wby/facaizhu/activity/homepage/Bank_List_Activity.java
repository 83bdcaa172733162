/*
 * Lists banks fetched from the server in a recycler with dividers and a loading view until data
 * arrives. The "hehe" extra picks the mode: "9" only titles the screen for viewing limits, while
 * "10" titles it for choosing a bank and makes each row return its bank to the caller. The request
 * starts in onCreate, and its callback fills the adapter or shows the error view.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.bean.bank_bean;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

public class Bank_List_Activity extends BaseActivity {

    private EasyRecyclerView bankList;

    private recycler_Adapter adapter;
    private Intent intent;

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bank_list);

        intent = getIntent();

        TextView he = (TextView) findViewById(R.id.he);
        ImageButton back = (ImageButton) findViewById(R.id.earn_detail_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Any other or missing "hehe" value leaves the title from the layout.
        if (intent != null && "9".equals(intent.getStringExtra("hehe"))) {
            he.setText("查看限额");
        } else if (intent != null && "10".equals(intent.getStringExtra("hehe"))) {
            he.setText("选择银行");
        }



        bankList = (EasyRecyclerView) findViewById(R.id.bank_list);


        bankList.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        adapter = new recycler_Adapter(12);
        DividerDecoration itemDecoration = new DividerDecoration(AppUtil.getColor2(R.color.line), 1);
        itemDecoration.setDrawLastItem(false);
        bankList.addItemDecoration(itemDecoration);
        // setAdapterWithProgress keeps the progress view showing until the adapter receives items
        // from the callback below.
        bankList.setAdapterWithProgress(adapter);

        // Posts to /Views/getBankList with an empty parameter string; the callback either fills
        // the list or shows the error view.
        HttpUtils.getInstance().postParameters("/Views/getBankList", "", new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.debug("wby", "银行信息:" + response);

                final bank_bean bankBean = JsonUtil.parseJson(response, bank_bean.class);

                adapter.addAll(bankBean.getBanks());
                adapter.notifyDataSetChanged();


                // The click listener is attached only in mode "10" and only after the banks have
                // loaded; in any other mode tapping a row does nothing.
                if (intent != null && "10".equals(intent.getStringExtra("hehe"))) {


                    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // This local intent shadows the field and carries the tapped bank's
                            // name, its id as a string and its icon URI back to the caller with
                            // result code 211 before the screen closes.
                            Intent intent = new Intent();
                            intent.putExtra("yh", bankBean.getBanks().get(position).getBankName());
                            intent.putExtra("id", "" + bankBean.getBanks().get(position).getId());
                            intent.putExtra("icon", bankBean.getBanks().get(position).getBankUri());
                            setResult(211, intent);
                            finish();

                        }
                    });

                }



            }

            // On failure the recycler switches to its error view and no listener is attached.
            @Override
            public void onFailure() {
                bankList.showError();
            }
        });
    }
}
