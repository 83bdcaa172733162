/*
 * Lets a model object supply the text a picker shows for it.
 */
package com.bigkoo.pickerview.model;

public interface PickerViewData {

    /**
     * 返回用于显示的文字
     */
    String getPickerViewText();
}
