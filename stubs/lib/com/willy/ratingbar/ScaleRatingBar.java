/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar, not served by any registry): extends
 * android.widget.RatingBar, which already does the real work (setRating/getRating,
 * setNumStars and touch input); the real library's scale animation is left out.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
