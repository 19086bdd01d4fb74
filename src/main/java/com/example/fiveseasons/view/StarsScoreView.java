/*
 * A horizontal row of a label and five star characters, holding a score from 0 to 5. Clicking a
 * star sets the score to that star's position. setScore is the only place that changes mScore and
 * recolours the stars, so the colours always match what getScoreValue returns.
 */
package com.example.fiveseasons.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One rating row: a label and five stars. Tapping a star scores 1 to 5; getScoreValue() gives the
 * score as text ("0" when nothing is chosen) and clearView() resets it.
 */
public class StarsScoreView extends LinearLayout {
    private final TextView mLabel;
    private final TextView[] mStars = new TextView[5];
    private int mScore = 0;

    public StarsScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLabel = new TextView(context);
        mLabel.setTextColor(Color.parseColor("#333333"));
        // The paddings here and on the stars are raw pixels, not dp.
        mLabel.setPadding(0, 0, 30, 0);
        addView(mLabel);
        for (int i = 0; i < mStars.length; i++) {
            // A final local is needed for the lambda. Star i scores i + 1.
            final int score = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(22);
            star.setPadding(6, 0, 6, 0);
            star.setOnClickListener(v -> setScore(score));
            mStars[i] = star;
            addView(star);
        }
        // The view starts unscored, with every star grey.
        setScore(0);
    }

    public void setTextView(String text) {
        mLabel.setText(text);
    }

    public String getScoreValue() {
        return String.valueOf(mScore);
    }

    public void clearView() {
        setScore(0);
    }

    private void setScore(int score) {
        mScore = score;
        // Stars below the score are orange and the rest grey. A score of 3 colours indices 0 to 2;
        // a score of 0 greys all five.
        for (int i = 0; i < mStars.length; i++) {
            mStars[i].setTextColor(Color.parseColor(i < score ? "#F5A623" : "#DDDDDD"));
        }
    }
}
