/*
 * Shows three kinds of gift coupons in one recycler list, picking a view holder by coupon kind and
 * status. getViewType maps each item to one of six codes and OnCreateViewHolder turns each code
 * into its holder. Only the unused holders (codes 0, 2 and 4) receive the activity. A code that
 * has no holder makes OnCreateViewHolder throw, so a new status value needs a branch in both
 * methods.
 */
package com.example.wby.facaizhu.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.wby.facaizhu.bean.card_bean;
import com.example.wby.facaizhu.viewholder.cardbjqViewHolderv1;
import com.example.wby.facaizhu.viewholder.cardbjqViewHolderv2;
import com.example.wby.facaizhu.viewholder.cardjxqViewHolderv1;
import com.example.wby.facaizhu.viewholder.cardjxqViewHolderv2;
import com.example.wby.facaizhu.viewholder.cardxjqViewHolderv1;
import com.example.wby.facaizhu.viewholder.cardxjqViewHolderv2;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

public class GiftCardAdapter extends RecyclerArrayAdapter<Object> {
private Activity activity;
    public GiftCardAdapter(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    // View type by coupon kind and status; -1 when nothing matches
    @Override
    public int getViewType(int position) {

        // The first two coupon kinds compare status as strings and the third compares an int. For
        // example, a CouponCapitalBean with status "3" fails the first check, matches the second
        // and returns 5, which builds a cardbjqViewHolderv2.
        if(getItem(position)instanceof card_bean.CouponBean){
            if(((card_bean.CouponBean)getItem(position)).getStatus().equals("0")){
            return 0;
           }
            if(((card_bean.CouponBean)getItem(position)).getStatus().equals("2")||
                    ((card_bean.CouponBean)getItem(position)).getStatus().equals("3")){
                return 1;
            }

        }
        if(getItem(position)instanceof card_bean.CouponCapitalBean){
            if(((card_bean.CouponCapitalBean)getItem(position)).getStatus().equals("0")){
                return 4;
            }
            if(((card_bean.CouponCapitalBean)getItem(position)).getStatus().equals("2")||
                    ((card_bean.CouponCapitalBean)getItem(position)).getStatus().equals("3")){
                return 5;
            }
        }

        if(getItem(position) instanceof card_bean.CouponInterestsBean){
            // Status 1, or any value other than 0, 2 and 3, falls through to the final return.
            if(((card_bean.CouponInterestsBean)getItem(position)).getCouponstatus()==0){
                return 2;
            }
            if(((card_bean.CouponInterestsBean)getItem(position)).getCouponstatus()==2||
                    ((card_bean.CouponInterestsBean)getItem(position)).getCouponstatus()==3){
                return 3;
            }
        }
        return -1;
    }

    @Override
    public Object getItem(int position) {
        // This only delegates to the superclass and adds no behaviour.
        return super.getItem(position);
    }

    /**
     * Every viewType here must match a value from getViewType(int). Only the status-0 holders (0, 2, 4)
     * receive the activity.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        if(viewType==0){
            //现金券没使用
            baseViewHolder = new cardxjqViewHolderv1(parent,activity);
        } else if(viewType==1) {
            baseViewHolder = new cardxjqViewHolderv2(parent);
        }else if(viewType==4){
            //本金券未使用
            baseViewHolder = new cardbjqViewHolderv1(parent,activity);
        }else if(viewType==5){
            //本金券使用
            baseViewHolder = new cardbjqViewHolderv2(parent);
        }else if(viewType==2){
            baseViewHolder = new cardjxqViewHolderv1(parent,activity);
        }else if(viewType==3){
            baseViewHolder = new cardjxqViewHolderv2(parent);
        }else{
            // A -1 from getViewType ends here.
            throw new InvalidParameterException();
        }
        return baseViewHolder;
    }
}
