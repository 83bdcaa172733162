// Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo.pickerview), written from
// AddaddressActivity's calls: up to three linked wheels in a bar that slides up over the bottom of the
// activity's content. Built on the library pieces under src/main/java/com/bigkoo/pickerview (the array
// wheel adapter, the slide animation util, the item-selected listener).
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.utils.PickerViewAnimateUtil;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Context context;
    private final ViewGroup decorContent;
    private final View rootView;
    private final View contentContainer;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    private boolean linkage;
    private OnOptionsSelectListener onOptionsSelectListener;
    private boolean dismissing;

    public OptionsPickerView(Context context) {
        this.context = context;
        decorContent = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = LayoutInflater.from(context).inflate(R.layout.pickerview_options, decorContent, false);
        contentContainer = rootView.findViewById(R.id.pickerview_content);
        wheel1 = (WheelView) rootView.findViewById(R.id.options1);
        wheel2 = (WheelView) rootView.findViewById(R.id.options2);
        wheel3 = (WheelView) rootView.findViewById(R.id.options3);
        View.OnClickListener dismissOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        rootView.setOnClickListener(dismissOnClick);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(dismissOnClick);
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOptionsSelectListener != null) {
                    onOptionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
                }
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        ((TextView) rootView.findViewById(R.id.tvTitle)).setText(title);
    }

    /**
     * With linkage, options2.get(i) lists the second wheel under item i of the first, and
     * options3.get(i).get(j) the third wheel under item j of that; choosing on one wheel refills the
     * wheels after it. Without linkage, the wheels show options2.get(0) and options3.get(0).get(0).
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        this.linkage = linkage;
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        wheel1.setAdapter(new ArrayWheelAdapter<T>(options1));
        if (linkage) {
            wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Picking on the first wheel always sends the second and third wheels back to
                    // their first item in this stub. The library instead keeps the second wheel's
                    // current position, and moves it down to the last item when the new list is
                    // shorter.
                    showOptions(index, 0, 0);
                }
            });
            wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Likewise the third wheel restarts at 0 in this stub, where the library keeps
                    // its position and clamps it to the new list.
                    showOptions(wheel1.getCurrentItem(), index, 0);
                }
            });
        }
        showOptions(0, 0, 0);
    }

    private void showOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        if (items2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<T>(items2.get(linkage ? option1 : 0)));
            wheel2.setCurrentItem(option2);
        }
        if (items3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<T>(linkage ? items3.get(option1).get(option2) : items3.get(0).get(0)));
            wheel3.setCurrentItem(option3);
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        showOptions(option1, option2, option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        onOptionsSelectListener = listener;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorContent.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        Animation slideOut = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        contentContainer.startAnimation(slideOut);
        decorContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorContent.removeView(rootView);
                dismissing = false;
            }
        }, slideOut.getDuration());
    }
}
