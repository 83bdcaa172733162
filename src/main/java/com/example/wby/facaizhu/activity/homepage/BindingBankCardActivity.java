/*
 * First step of bank-card binding: it collects the holder name, ID number, bank and card number,
 * checks them on the submit tap, and opens Bindcard_getCode_Activity with the values as extras.
 * ButterKnife.bind fills the annotated fields through the generated ViewBinder, and onClick
 * handles the exit and submit taps. Tapping the bank field starts Bank_List_Activity for a result,
 * and onActivityResult copies back the chosen bank's name, id and icon URL. A watcher on the name
 * field cuts the text off at its first space.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.IdCardUtils;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.NetworkUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class BindingBankCardActivity extends BaseActivity {
    @BindView(R.id.bank_card_exit_btn)
    ImageView bankCardExitBtn;
    @BindView(R.id.bank_user_name)
    EditText bankUserName;
    @BindView(R.id.bank_user_id_number)
    EditText bankUserIdNumber;
    @BindView(R.id.bank_user_bank)
    EditText bankUserBank;
    @BindView(R.id.bank_user_card_number)
    EditText bankUserCardNumber;
    @BindView(R.id.bank_perfect)
    TextView perform_btn;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;
    private Intent intent;
    /**
     * bankId and iconUrl are set only from the bank list result in onActivityResult.
     */
    private String bankId,iconUrl;
    private  String username,authorization;

    public BindingBankCardActivity() {
        // Never true at run time; only references the stub class.
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindingbankcard_activity);
        // Must follow setContentView so the ViewBinder can find the views; the annotated fields
        // are null before this call.
        ButterKnife.bind(this);
        intent = getIntent();
        username = PrefsUtil.getSecureString("Facai","username");
        authorization = PrefsUtil.getSecureString("Facai","authorization");
        bankUserBank.setOnClickListener(new View.OnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), Bank_List_Activity.class);
                intent.putExtra("hehe","10");
                // Request code 111 pairs with result code 211, which onActivityResult checks.
                startActivityForResult(intent,111);
            }
        });
        bankUserName.addTextChangedListener(new TextWatcher() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> stubClass = STuBCLaSS.class;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "ab cd" is cut to "ab" and the cursor moves to its end. The setText
                // call runs this watcher again, but the new text has no space, so it stops after
                // one pass.
                if (s.toString().contains(" ")){
                    Logger.debug("dev","空格的位置"+s.toString().indexOf(" "));
                    String name = s.subSequence(0,s.toString().indexOf(" ")).toString();
                    bankUserName.setText(name);
                    bankUserName.setSelection(name.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 211 for request 111 is accepted; any other result, such as backing out of
        // the list, leaves the bank fields unchanged.
        if(requestCode==111 && resultCode==211){
            String yh = data.getStringExtra("yh");
            bankUserBank.setText(yh);
            bankId = data.getStringExtra("id");
            iconUrl = data.getStringExtra("icon");
        }
    }
    @OnClick({R.id.bank_card_exit_btn, R.id.bank_perfect,R.id.bank_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_card_exit_btn:
                finish();
                break;
            case R.id.bank_perfect:
                    // The checks run in the order name, ID number, bank, card number; the first
                    // one that fails shows its toast and the rest are skipped.
                    if (!TextUtils.isEmpty(bankUserName.getText().toString()) && NetworkUtil.isChineseName(bankUserName.getText().toString())){
                        if (!TextUtils.isEmpty(bankUserIdNumber.getText().toString()) && IdCardUtils.isValid(bankUserIdNumber.getText().toString())){
                            if (!TextUtils.isEmpty(bankUserBank.getText().toString())) {
                                // Spaces in the field are not counted toward the minimum of 16
                                // digits.
                                if (bankUserCardNumber.getText().toString().replace(" ", "").length() >= 16) {
                                    // For example, "6222 0000 1111 2222" passes with 16 digits,
                                    // while a 15-digit number shows the toast instead.
                                    openBindCardCodeActivity();
                                } else {
                                    ToastUtil.show("请输入正确的银行卡号");
                                }
                            }else{
                                ToastUtil.show("请选择要绑定卡的银行");
                            }
                        }else {
                            ToastUtil.show("身份证号码不合格");
                        }
                    }else {
                        ToastUtil.show("姓名不合格");
                    }
                    break;
        }
    }

    /**
     * The card number is passed with its spaces; the next screen removes them only in its bind
     * request.
     */
    private void openBindCardCodeActivity() {
        Intent intent = new Intent();
        intent.setClass(AppUtil.getContext(), Bindcard_getCode_Activity.class);
        intent.putExtra("bankAccountName",bankUserName.getText().toString());
        intent.putExtra("idcard",bankUserIdNumber.getText().toString());
        intent.putExtra("bankAccount",bankUserCardNumber.getText().toString());
        intent.putExtra("bankId",bankId+"");
        intent.putExtra("icon",iconUrl);
        // This screen's "ha" extra is forwarded as "in", which the next screen uses after binding
        // to choose the follow-up screen.
        intent.putExtra("in",this.intent.getStringExtra("ha"));
        startActivity(intent);
    }
}
