/*
 * Builds a collapsible info card. buildView inflates the layout, fills in the title, intro, rule
 * and up to seven icon/description rows, then measures the footer and collapses it to height 0. A
 * click whose view id is ll_root calls toggle, which animates the footer height between 0 and the
 * measured height over 300 ms and swaps the arrow drawable when the animation ends. A static set
 * shared by all instances tracks the expanded cards, so opening one card first collapses the
 * others. buildView must run before any click or toggle, because toggle uses the fields it sets.
 */
package com.example.wby.facaizhu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 可扩张的功能描述信息
 *
 */
public class ExpandableInfoView implements View.OnClickListener{
    TextView titleView,introView,ruleView;

    /**
     * Each array has seven slots, filled in buildView; index i of iconViews pairs with index i of
     * descViews, and the two are shown or hidden together.
     */
    private TextView[] iconViews;
    private TextView[] descViews;
    private View arrowView;


    /**
     * Starts false, so a freshly built card is collapsed; toggle flips it before starting the
     * animation, so the end listener reads the new state.
     */
    private boolean expanded;
    private LinearLayout footer;
    private int footerHeight;//展开后的高度
    private LinearLayout.LayoutParams footerParams;

    //已经展开的item
    static HashSet<ExpandableInfoView> expandedItems=new HashSet<>();

    //设置打开和关闭
    private void toggle(){
        ValueAnimator animator;
        // Collapsing runs from the full measured height down to 0, for example 240 to 0 px, and
        // drops this card from the shared set.
        if(expanded){
            expanded=false;
            animator=ValueAnimator.ofInt(footerHeight,0);
            expandedItems.remove(this);

        }else {
            expanded=true;
            animator=ValueAnimator.ofInt(0,footerHeight);
            // Before this card is added, each card already in the set is toggled closed, and that
            // inner toggle removes it from the set.
            for(ExpandableInfoView item:expandedItems){
                item.toggle();//直接将已经展开的关闭掉,关掉之后，已展开的数据就被清空
                Logger.log("dev","随便");
            }
            expandedItems.add(this);
        }

        // Each frame writes the animated integer into the footer's height and reapplies the
        // params, so the footer is laid out again at that height.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value= (int) valueAnimator.getAnimatedValue();
                footerParams.height=value;
                footer.setLayoutParams(footerParams);
            }
        });

        //动画监听器，动画结束，改变里面的图片
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // expanded was already flipped when toggle started, so this picks the drawable for
                // the state the footer has just reached.
                if(expanded){
                    arrowView.setBackgroundResource(R.drawable.gengduo_close);
                }else {
                    arrowView.setBackgroundResource(R.drawable.gengduo_open);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }
   private int measureFooterHeight(){
       // measure(0,0) passes UNSPECIFIED specs for width and height, so the footer reports its
       // natural height with no limit from a parent; children set to GONE take no space.
       footer.measure(0,0);

       return footer.getMeasuredHeight();
   }


    public ExpandableInfoView(){}

    /**
     * descs must not be null, since its size is read below; a null intro or rule hides that text
     * view instead of setting its text.
     */
    public View buildView(String title, String intro,String rule, ArrayList<String> descs){
        View v= AppUtil.inflateView(R.layout.include_expandable_info);

        footer=v.findViewById(R.id.ll_footer);
        arrowView=v.findViewById(R.id.arrow);
        titleView=v.findViewById(R.id.tit);
        introView=v.findViewById(R.id.tv_introduce);
        ruleView=v.findViewById(R.id.tv_rule);

        titleView.setText(title);

        if(intro!=null){
            introView.setText(intro);
        }else{
            introView.setVisibility(View.GONE);
        }
        if(rule!=null){
            ruleView.setText(rule);
        }else{
            ruleView.setVisibility(View.GONE);
        }

        //底部展开的图标
        iconViews=new TextView[7];
        iconViews[0]=v.findViewById(R.id.ll_icon1);
        iconViews[1]=v.findViewById(R.id.ll_icon2);
        iconViews[2]=v.findViewById(R.id.ll_icon3);
        iconViews[3]=v.findViewById(R.id.ll_icon4);
        iconViews[4]=v.findViewById(R.id.ll_icon5);
        iconViews[5]=v.findViewById(R.id.ll_icon6);
        iconViews[6]=v.findViewById(R.id.ll_icon7);
        //底部展开的文字，存进数组，方便添加描述
       descViews=new TextView[7];
        descViews[0]=v.findViewById(R.id.ll_des1);
        descViews[1]=v.findViewById(R.id.ll_des2);
        descViews[2]=v.findViewById(R.id.ll_des3);
        descViews[3]=v.findViewById(R.id.ll_des4);
        descViews[4]=v.findViewById(R.id.ll_des5);
        descViews[5]=v.findViewById(R.id.ll_des6);
        descViews[6]=v.findViewById(R.id.ll_des7);


        // The listener sits on the inflated root view; onClick only toggles when that view's id is
        // ll_root.
        v.setOnClickListener(this);
        //离开窗口时从已展开集合中移除，重新附加时如果仍展开则再加入
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if(expanded){
                    expandedItems.add(ExpandableInfoView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                expandedItems.remove(ExpandableInfoView.this);
            }
        });

        // Rows beyond the size of descs are hidden, and entries past the seventh are ignored; with
        // three descriptions, slots 0 to 2 show and slots 3 to 6 are GONE.
        for(int i=0;i<descViews.length;i++){
            if(i<descs.size()){
                descViews[i].setVisibility(View.VISIBLE);
                descViews[i].setText(descs.get(i));
                iconViews[i].setVisibility(View.VISIBLE);
            }else{//多出的描述和图标不显示
                descViews[i].setVisibility(View.GONE);
                iconViews[i].setVisibility(View.GONE);
            }
        }

        //因为图标和描述要改变，所以就先配置好底部信息，再测量与他们匹配好的footer高度
        footerHeight=measureFooterHeight();
        // The cast assumes the footer's parent is a LinearLayout; setting height 0 collapses the
        // footer at the start, matching expanded being false.
        footerParams= (LinearLayout.LayoutParams) footer.getLayoutParams();
        footerParams.height=0;

        footer.setLayoutParams(footerParams);
        return v;
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.ll_root){
            toggle();
        }
    }
}
