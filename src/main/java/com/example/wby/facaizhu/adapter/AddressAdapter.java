/*
 * Shows address entries as rows from the address_item layout, with name, phone and full address,
 * and switches each row between a selection mark and edit controls. The delete, edit and
 * default-address views in every row share one ItemClickListener, and each carries its row
 * position as a tag so the listener can report which entry was tapped. The public editMode flag is
 * read on every bind, so a mode change reaches a row only when that row is next bound.
 */
package com.example.wby.facaizhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.Address;
import com.example.wby.facaizhu.util.ViewHolder;

import java.util.List;

public class AddressAdapter extends BaseListAdapter<Address.MUsersAddressesBean> {
    public boolean editMode = false;

    private ItemClickListener listener;
    private int index;
    public AddressAdapter(Context context, List<Address.MUsersAddressesBean> items,ItemClickListener listener,int index) {
        super(context, items, R.layout.address_item);
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void convert(ViewHolder holder, Address.MUsersAddressesBean item) {
        holder.setText2(R.id.item_name, item.getContractName());
        holder.setText2(R.id.item_phone, (String) item.getPhoneOpen());
        // Address and detail are joined with no separator between them.
        holder.setText2(R.id.item_address_detail, item.getAddress()+item.getAddressDetail());
        RelativeLayout editLayout = holder.getView(R.id.item_edit_layout);
        RelativeLayout isds = holder.getView(R.id.isdefault_layout);
        TextView delBtn = holder.getView(R.id.item_del_btn);
        TextView editBtn = holder.getView(R.id.item_edit_btn);
        ImageView xz_img = holder.getView(R.id.xuanzhong_img);
        delBtn.setOnClickListener(listener);
        // Tags are set again on every bind because a reused row view would otherwise keep the
        // position of the entry it showed before.
        delBtn.setTag(holder.getPosition());
        editBtn.setOnClickListener(listener);
        editBtn.setTag(holder.getPosition());
        isds.setOnClickListener(listener);
        isds.setTag(holder.getPosition());


        // Type "0" marks the default address; INVISIBLE rather than GONE keeps the badge's space
        // in the layout.
        if ("0".equals(item.getType())) {
            holder.getView(R.id.default_address_item).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.default_address_item).setVisibility(View.INVISIBLE);
        }
        if(editMode==false){
            editLayout.setVisibility(View.GONE);
            xz_img.setVisibility(View.VISIBLE);

        }else{
            editLayout.setVisibility(View.VISIBLE);
            xz_img.setVisibility(View.GONE);
        }
        if(item.isChecked()){
            holder.setImageResource2(R.id.xuanzhong_img,R.drawable.xuanzhe_icon);
        }else{
            holder.setImageResource2(R.id.xuanzhong_img,R.drawable.weixuanzhe_icon);
        }
    }

    // The clicked view's tag holds the item position
    public abstract static class ItemClickListener implements View.OnClickListener {
        /**
         * Receives the position taken from the tag together with the tapped view, so one
         * implementation can tell the delete, edit and default views apart.
         */
        public abstract void onItemClick(int position, View v);

        @Override
        public void onClick(View v) {
            onItemClick((Integer) v.getTag(), v);
        }
    }
}
