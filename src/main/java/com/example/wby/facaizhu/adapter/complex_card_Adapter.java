/*
 * Chooses a row holder for each card in a mixed list from the item's class and the adapter's mode.
 * getViewType maps the class to a type, and OnCreateViewHolder maps type and mode to a holder:
 * mode 4 uses the earn holders for three kinds, mode 1 the v1 holders, some of which get the
 * activity, and any other mode the v2 holders, whose trial money holder also gets the mode. A
 * combination with no holder throws InvalidParameterException.
 */
package com.example.wby.facaizhu.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.wby.facaizhu.bean.card_bean;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.viewholder.cardbjqViewHolderv1;
import com.example.wby.facaizhu.viewholder.cardbjqViewHolderv2;
import com.example.wby.facaizhu.viewholder.cardjxqViewHolderv1;
import com.example.wby.facaizhu.viewholder.cardjxqViewHolderv2;
import com.example.wby.facaizhu.viewholder.cardxjqViewHolderv1;
import com.example.wby.facaizhu.viewholder.cardxjqViewHolderv2;
import com.example.wby.facaizhu.viewholder.cardxstyqViewHolderv1;
import com.example.wby.facaizhu.viewholder.cardxstyqViewHolderv2;
import com.example.wby.facaizhu.viewholder.earn_cardbjqViewHolderv1;
import com.example.wby.facaizhu.viewholder.earn_cardjxqViewHolderv1;
import com.example.wby.facaizhu.viewholder.earn_cardxjqViewHolderv1;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * Card lists. Mode 1 is the unused list, 2 the used and 3 the expired list (card_bean kinds plus
 * an Integer placeholder for the trial money); mode 4 is the coupon choice of the buy page
 * (user kinds). View types: 0 cash, 1 interest, 2 capital, 3 trial money.
 */
public class complex_card_Adapter extends RecyclerArrayAdapter<Object> {

    private int mode;
    private Activity activity;

    /**
     * The activity is the base adapter's context and is also kept for the mode 1 holders.
     */
    public complex_card_Adapter(int mode, Activity activity) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public int getViewType(int position) {
        Object item = getItem(position);
        // The card_bean and user kinds map to the same types, so a list of either set shares the
        // mapping.
        if (item instanceof card_bean.CouponBean || item instanceof user.CouponsBean) {
            return 0;
        }
        if (item instanceof card_bean.CouponInterestsBean || item instanceof user.CouponInterestsBean) {
            return 1;
        }
        if (item instanceof card_bean.CouponCapitalBean || item instanceof user.CouponCapitalBean) {
            return 2;
        }
        if (item instanceof Integer) {
            return 3;
        }
        // Any other class gives -1, which no case handles, so OnCreateViewHolder throws for it.
        return -1;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 4 has no case 3, so an Integer item in mode 4 reaches the throw.
        if (mode == 4) {
            switch (viewType) {
                case 0:
                    return new earn_cardxjqViewHolderv1(parent);
                case 1:
                    return new earn_cardjxqViewHolderv1(parent);
                case 2:
                    return new earn_cardbjqViewHolderv1(parent);
            }
        } else if (mode == 1) {
            switch (viewType) {
                case 0:
                    return new cardxjqViewHolderv1(parent, activity);
                case 1:
                    return new cardjxqViewHolderv1(parent, activity);
                case 2:
                    return new cardbjqViewHolderv1(parent, activity);
                case 3:
                    return new cardxstyqViewHolderv1(parent);
            }
        } else {
            // Used for modes 2, 3 and every mode other than 1 and 4; for example mode 3 with an
            // Integer item creates cardxstyqViewHolderv2(parent, 3).
            switch (viewType) {
                case 0:
                    return new cardxjqViewHolderv2(parent);
                case 1:
                    return new cardjxqViewHolderv2(parent);
                case 2:
                    return new cardbjqViewHolderv2(parent);
                case 3:
                    return new cardxstyqViewHolderv2(parent, mode);
            }
        }
        // Reached whenever the chosen switch has no matching case, including type -1.
        throw new InvalidParameterException();
    }
}
