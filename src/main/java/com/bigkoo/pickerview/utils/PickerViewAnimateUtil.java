/*
 * Maps a gravity and an enter-or-exit flag to a slide animation resource id; only Gravity.BOTTOM
 * has animations, so callers must treat -1 as none.
 */
package com.bigkoo.pickerview.utils;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

public class PickerViewAnimateUtil {

    /**
     * 获取动画
     *
     * @param gravity 从哪个方向进出
     * @param anim true是进 false是出
     * @return 动画资源id，其他方向返回-1
     */
    public static int getAnimationResource(int gravity, boolean anim) {
        // The 0 never survives, because the switch's default branch assigns -1.
        int animId = 0;
        switch (gravity) {
            case Gravity.BOTTOM:
                animId = anim ? R.anim.slide_in_bottom :
                        R.anim.slide_out_bottom;
                break;
            default:
                animId =-1;
                break;
        }
        return animId;
    }
}
