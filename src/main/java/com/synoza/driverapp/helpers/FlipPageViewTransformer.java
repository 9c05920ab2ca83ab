/*
 * Gives pager pages a flip animation. Each page is translated back to the visible left edge and
 * shown only within half a page of centre. It is scaled by its distance from centre and rotated
 * about the Y axis. All pages stack on one spot, and the rotation and visibility create the flip.
 */
package com.synoza.driverapp.helpers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipPageViewTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // total runs from 1 at centre to 0 one page away. For example, position 0.25 gives 0.75.
        float total = 1 - Math.abs(position);
        int distance = 12000;
        // A large camera distance keeps the Y rotation from warping the page with strong
        // perspective.
        view.setCameraDistance(distance);
        setVisibility(view, position);
        setTranslation(view);
        setSize(view, position, total);
        setRotation(view, position, total);
    }

    private void setVisibility(View view, float position) {
        if (position < 0.5 && position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void setTranslation(View view) {
        // The cast requires the page to be a direct child of a ViewPager.
        ViewPager viewPager = (ViewPager) view.getParent();

        int scroll = viewPager.getScrollX();

        int pageLeft = view.getLeft();
        // Subtracting the page's left edge from the scroll offset cancels its horizontal position,
        // so every page draws where the current page sits.
        float translation = scroll - pageLeft;

        view.setTranslationX(translation);
    }

    private void setSize(View view, float position, float total) {
        // Position 1 would give total 0. This branch keeps the scale at 1 instead of shrinking to
        // nothing.
        if (position == 0f || position == 1f) {
            view.setScaleY(1f);
            view.setScaleX(1f);
        } else {
            view.setScaleY(total);
            view.setScaleX(total);
        }
    }

    private void setRotation(View view, float position, float total) {
        if (position > 0) {
            // For example, position 0.25 gives total 0.75 and a rotation of -315 degrees, while
            // -0.25 gives +315. At position 0 the rotation is 360, a full turn.
            view.setRotationY((total+1) * -180);
        } else {
            view.setRotationY((total+1) * 180);
        }
    }

}
