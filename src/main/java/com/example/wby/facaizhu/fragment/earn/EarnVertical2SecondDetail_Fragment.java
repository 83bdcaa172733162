/*
 * Shows one product's investment records: a count line, up to three stacked avatars and a paged
 * list of investors. createView reads the product from the "bean" argument, binds the list to an
 * adapter over the shared investors list and registers a load-more listener. initViews then resets
 * to page 1 and fetches the first page. Both requests hit the same endpoint with parameters from
 * buildParams, and both append results to investors before notifying the adapter. Because
 * initViews reads product, it depends on createView having run first.
 */
package com.example.wby.facaizhu.fragment.earn;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.bean.earn_record_list_bean;
import com.example.wby.facaizhu.bean.earn_record_list_bean.InvestorsBean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.CustListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EarnVertical2SecondDetail_Fragment extends BaseFragment {

    private ProgressBar loadingBar;
    private TextView investorCountText;
    private ImageView thirdIcon, secondIcon, firstIcon;
    private CustListView investorList;
    private AutoRelativeLayout investorCountLayout;
    private AutoRelativeLayout emptyView;
    /**
     * Reused for every request: buildParams clears and refills it, and each caller turns it into a
     * JSON string at once, so one request's values cannot leak into the next.
     */
    private HashMap params = new HashMap();
    /**
     * 1-based page index; set to 1 by initViews and raised by one per load-more attempt.
     */
    private int currentPage;
    /**
     * Backing list shared by reference with investorAdapter, so rows reach the screen by appending
     * here and then calling notifyDataSetChanged.
     */
    private ArrayList<InvestorsBean> investors = new ArrayList();
    private InvestorAdapter investorAdapter;
    /**
     * Divisor that turns the raw copies value into the amount shown in each row.
     */
    private BigDecimal hundred = new BigDecimal(100);
    private earn_bean.ProductBean product;

    public EarnVertical2SecondDetail_Fragment() {

    }

    /**
     * The page size "10" must match the threshold of 10 in both success handlers, where a page
     * with fewer rows is taken as the last one. If product is null, getId throws.
     */
    private HashMap buildParams() {
        params.clear();
        params.put("pageSize", "10");
        params.put("currentPage", "" + currentPage);
        params.put("productid", product.getId());
        return params;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(AppUtil.getContext(), R.layout.earn_detail_vertical2_secondtab, null);
        thirdIcon = (ImageView) view.findViewById(R.id.third_icon);
        secondIcon = (ImageView) view.findViewById(R.id.second_icon);
        firstIcon = (ImageView) view.findViewById(R.id.first_icon);
        investorCountText = (TextView) view.findViewById(R.id.person);
        loadingBar = (ProgressBar) view.findViewById(R.id.yo);
        investorList = (CustListView) view.findViewById(R.id.custlist);
        investorCountLayout = (AutoRelativeLayout) view.findViewById(R.id.rl_invsnum);
        emptyView = (AutoRelativeLayout) view.findViewById(R.id.empty_view);
        product = getArguments().getParcelable("bean");
        investorList.setDividerHeight(0);
        investorList.setDivider(null);
        investorList.setCacheColorHint(AppUtil.getColor2(R.color.trans));
        investorAdapter = new InvestorAdapter(investors);
        investorList.setAdapter(investorAdapter);
        investorList.setOnLoadingListener(new CustListView.OnLoadingListener() {

            @Override
            public void onLoadMore() {
                // The page number is raised before the request so buildParams asks for the next
                // page; after the first page (1) this requests page 2.
                currentPage++;
                Logger.debug("jdoe", "翻页" + currentPage);
                HttpUtils.getInstance().postParameters("/Views/getProInvestors", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
                    @Override
                    public void onFailure() {
                        // The page was not loaded, so the next load-more asks for it again.
                        currentPage--;
                    }

                    @Override
                    public void onSuccess(String response) {
                        earn_record_list_bean bean = JsonUtil.parseJson(response, earn_record_list_bean.class);
                        Logger.info("rroe", "投资记录vipRate:" + response);
                        // An empty page ends paging: finishLoadMore is called and a "no more"
                        // toast is shown.
                        if (bean.getInvestors().size() == 0) {
                            investorList.finishLoadMore();
                            ToastUtil.show("没有更多了");
                        } else if (bean.getInvestors().size() < 10) {
                            investors.addAll(bean.getInvestors());
                            investorAdapter.notifyDataSetChanged();
                            investorList.finishLoadMore();
                            ToastUtil.show("没有更多了");
                        } else {
                            // A full page of 10 is appended and paging stays open for the next
                            // load-more.
                            investors.addAll(bean.getInvestors());
                            investorAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        return view;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        Logger.debug("jdoe","kj::"+product.getId());
        // Paging restarts from page 1 and the list is emptied so the first page is not appended
        // after stale rows.
        currentPage = 1;
        investors.clear();
        HttpUtils.getInstance().postParameters("/Views/getProInvestors", AppUtil.mapToJsonString(buildParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // On failure only the spinner is hidden; the list and empty view keep their state.
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                Logger.debug("jdoe", "呵呵" + response);
                earn_record_list_bean bean = JsonUtil.parseJson(response, earn_record_list_bean.class);
                Logger.debug("jdoe","list长度"+bean.getInvestors().size());
                loadingBar.setVisibility(View.GONE);
                String prefix = "已有";
                String suffix = "人投资";
                // The count is the response's total, not the page length; a count of 42 renders as
                // 已有42人投资 with 42 in the red-orange font.
                String investorCount = bean.getCount() + "";
                investorCountText.setText(Html.fromHtml(prefix + "<font color='#ff5b45'>" + investorCount + "</font>" + suffix));
                // Avatars follow list order, so index 0 goes to firstIcon; alphas 255, 170 and 85
                // give full, two-thirds and one-third opacity.
                if (bean.getInvestors().size() >= 3) {
                    ImageLoader.loadCircleImage(bean.getInvestors().get(2).getUserPhoto(), thirdIcon);
                    ImageLoader.loadCircleImage(bean.getInvestors().get(1).getUserPhoto(), secondIcon);
                    ImageLoader.loadCircleImage(bean.getInvestors().get(0).getUserPhoto(), firstIcon);
                    // setImageAlpha exists from API 16; older devices fall back to the int
                    // setAlpha.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        firstIcon.setImageAlpha(255);
                        secondIcon.setImageAlpha(170);
                        thirdIcon.setImageAlpha(85);
                    } else {
                        firstIcon.setAlpha(255);
                        secondIcon.setAlpha(170);
                        thirdIcon.setAlpha(85);
                    }
                } else if (bean.getInvestors().size() == 2) {
                    ImageLoader.loadCircleImage(bean.getInvestors().get(1).getUserPhoto(), secondIcon);
                    ImageLoader.loadCircleImage(bean.getInvestors().get(0).getUserPhoto(), firstIcon);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        firstIcon.setImageAlpha(255);
                        secondIcon.setImageAlpha(170);
                    } else {
                        firstIcon.setAlpha(255);
                        secondIcon.setAlpha(170);
                    }
                } else if (bean.getInvestors().size() == 1) {
                    ImageLoader.loadCircleImage(bean.getInvestors().get(0).getUserPhoto(), firstIcon);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        firstIcon.setImageAlpha(255);
                    } else {
                        firstIcon.setAlpha(255);
                    }
                } else {
                    // No investors on the first page, so all three avatar slots are hidden.
                    thirdIcon.setVisibility(View.GONE);
                    secondIcon.setVisibility(View.GONE);
                    firstIcon.setVisibility(View.GONE);
                }
                // A second branch on the same size picks the list content and which of list, count
                // row and empty view are visible.
                if (bean.getInvestors().size() == 0) {
                    investorList.finishLoadMore();
                    ToastUtil.show("没有更多了");
                    // An empty first page swaps in the empty view and hides both the list and the
                    // count row.
                    emptyView.setVisibility(View.VISIBLE);
                    investorList.setVisibility(View.GONE);
                    investorCountLayout.setVisibility(View.GONE);
                } else if (bean.getInvestors().size() < 10) {
                    investors.addAll(bean.getInvestors());
                    investorAdapter.notifyDataSetChanged();
                    investorList.finishLoadMore();
                    ToastUtil.show("没有更多了");
                    emptyView.setVisibility(View.GONE);
                    investorList.setVisibility(View.VISIBLE);
                    investorCountLayout.setVisibility(View.VISIBLE);
                } else {
                    investors.addAll(bean.getInvestors());
                    investorAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    investorList.setVisibility(View.VISIBLE);
                    investorCountLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Holds the fragment's investors list itself, not a copy, so getCount and getItem reflect
     * whatever the fragment has appended.
     */
    class InvestorAdapter extends BaseAdapter {
        private List<InvestorsBean> investors;

        public InvestorAdapter(List<InvestorsBean> investors) {
            this.investors = investors;
        }

        @Override
        public int getCount() {
            return investors.size();
        }

        @Override
        public Object getItem(int position) {
            return investors.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; items have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated, its child views cached in a ViewHolder kept as the tag, and
            // scaled by AutoUtils once; recycled rows reuse the holder and skip the lookups.
            if (convertView == null) {
                convertView = View.inflate(AppUtil.getContext(), R.layout.earn_detail_vertical2_secondtab_item, null);
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.imageview);
                holder.phone = (TextView) convertView.findViewById(R.id.phone);
                holder.number = (TextView) convertView.findViewById(R.id.number);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.vipLayout = (AutoLinearLayout) convertView.findViewById(R.id.ll_vipjx);
                holder.addEarnText = (TextView) convertView.findViewById(R.id.tv_addearn);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.loadCircleImage(investors.get(position).getUserPhoto(), holder.avatar);
            // Amount is copies / 100 truncated to two decimals: 12345 gives 123.45, 100 gives
            // 1.00, 5 gives 0.05. Dividing by 100 always terminates, so divide without a scale
            // does not throw.
            BigDecimal b = new BigDecimal(investors.get(position).getCopies());
            b = b.divide(hundred);
            b = b.setScale(2, BigDecimal.ROUND_DOWN);
            holder.number.setText("" + b);
            holder.phone.setText(investors.get(position).getUsernameHide());
            // insertTime is read as epoch milliseconds and shown as year.month.day with dots, in
            // the device time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String date = sdf.format(new Date(investors.get(position).getInsertTime()));
            holder.time.setText(date);
            // Both branches set visibility because rows are recycled: a row last used for a VIP
            // investor must hide the badge again when the rate is 0.
            if (investors.get(position).getVipRate() == 0) {
                holder.vipLayout.setVisibility(View.GONE);
            } else {
                holder.vipLayout.setVisibility(View.VISIBLE);
                holder.addEarnText.setText("加息" + investors.get(position).getVipRate() + "%");
            }
            return convertView;
        }

    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    class ViewHolder {
        public ImageView avatar;
        public TextView phone;
        public TextView number;
        public TextView time;
        public AutoLinearLayout vipLayout;
        public TextView addEarnText;
    }
}
