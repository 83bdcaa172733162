/*
 * EditText that regroups its digits into blocks of four separated by spaces, as for a bank card
 * number, on every text change. The watcher strips the spaces, rebuilds the grouped string, sets
 * it back and moves the cursor. ignoreChange makes the change caused by its own setText skip
 * reformatting.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class HPEditText extends EditText{

    /**
     * Set just before the internal setText and cleared by the nested callback that setText
     * triggers.
     */
    private boolean ignoreChange = false;
    private String formattedText = "";

    public HPEditText(Context context) {
        super(context);
        setBankCardTypeOn();
    }

    public HPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBankCardTypeOn();
    }

    public HPEditText(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        setBankCardTypeOn();
        if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
    }
    /**
     * Each call adds another watcher; the constructors call it once.
     */
    public void setBankCardTypeOn() {
        addTextChangedListener(new TextWatcher() {
            {
                if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
            }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreChange) {
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                    formattedText = "";

                    // For example, "123456789" becomes "1234 5678 9". Because the loop stops while
                    // i + 4 < length, the last group gets no trailing space: "12345678" becomes
                    // "1234 5678".
                    String inputStr = s.toString().replace(" ", "");

                    int i = 0;
                    for (; i + 4 < inputStr.length(); i += 4) {
                        formattedText += inputStr.substring(i, i + 4) + " ";
                    }
                    formattedText += inputStr.substring(i, inputStr.length());

                    // The cursor position is read from the text before it is replaced.
                    int cursorLocation = getSelectionStart();
                    setText(formattedText);
                    try {
                        /*
                         * Auto insert " " when input size reach multiple of 5
                         * ( ie. xxxx xxxx xxxx )
                         */
                        if (cursorLocation % 5 == 0 &&  before == 0) {
                            if (cursorLocation + 1 <= formattedText.length())
                                setSelection(cursorLocation + 1);
                            else
                                setSelection(formattedText.length());
                        }
                        // when one character was deleted
                        else if (before == 1 && cursorLocation < formattedText.length()) {
                            setSelection(cursorLocation);
                        }
                        else if (before == 0 && (cursorLocation <formattedText.length())) {
                            setSelection(cursorLocation);
                        }
                        else {
                            // Any other case places the cursor at the end.
                            setSelection(formattedText.length());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
}
